package com.payu.ui.view.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.fragments.OptionsFragment;
import com.payu.ui.view.fragments.PaymentViewModel;

/**
 * The checkout: it takes the payment from its intent (extras amount, key, txnid and options, the
 * modes to offer, e.g. "UPI,CARD,NB,EMI"), creates the shared view model, asks the layer for the
 * payment options and shows the options screen; other screens come as the view model asks.
 */
public final class CheckoutActivity extends Activity {
    /** The app's checkout listener: it hears how the payment ended. Set it before starting the checkout. */
    public static PayUCheckoutProListener listener;
    public PaymentViewModel viewModel;
    public LinearLayout toolbar;
    public TextView amount, notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PayUPaymentParams params = new PayUPaymentParams();
        params.setAmount(intent.getStringExtra("amount"));
        params.setKey(intent.getStringExtra("key"));
        params.setTransactionId(intent.getStringExtra("txnid"));
        viewModel = new PaymentViewModel(this, params, intent.getStringExtra("options"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new LinearLayout(this);
        toolbar.setOrientation(LinearLayout.VERTICAL);
        amount = new TextView(this);
        notice = new TextView(this);
        notice.setVisibility(TextView.GONE);
        toolbar.addView(amount);
        toolbar.addView(notice);
        root.addView(toolbar);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        root.addView(content);
        setContentView(root);
        viewModel.layer.answers[2].setValue("Amount: " + params.getAmount());
        viewModel.layer.answers[10].setValue("Payment options");
        viewModel.fetchOptions();
        show(new OptionsFragment());
    }

    /** Shows a screen in place of the current one; back returns to the one before. */
    public void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content + 1, fragment)
                .addToBackStack(null).commit();
        getFragmentManager().executePendingTransactions();
    }

    public static void a(TextView label, CheckoutActivity activity, EditText input, View view) {
    }

    public static void a(CheckoutActivity activity, CompoundButton button, boolean isChecked) {
    }

    public static void a(CheckoutActivity activity, SodexoCardOption option, View view) {
    }

    public static void a(CheckoutActivity activity, PaymentOption option, View view) {
    }
}
