package com.payu.ui.view.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.ActionClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.checkoutpro.utils.CancelDialog;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.fragments.OptionsFragment;
import com.payu.ui.view.fragments.PaymentViewModel;
import com.payu.ui.view.fragments.RetrySheet;
import com.payu.ui.view.fragments.QuickPaySheet;
import com.payu.ui.view.fragments.olw.MealCardFragment;

/**
 * The checkout: it takes the payment from its intent (extras amount, key, txnid, productinfo, firstname,
 * email, phone, surl, furl and options, the modes to offer, e.g. "UPI,CARD,NB,EMI"), creates the shared
 * view model, asks the layer for the payment options and shows the options screen; other screens come as the view model asks.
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
        Bundle extras = intent.getExtras();
        params.setProductInfo(extras.getString("productinfo", ""));
        params.setFirstName(extras.getString("firstname", ""));
        params.setEmail(extras.getString("email", ""));
        params.setPhone(extras.getString("phone", ""));
        params.setSurl(extras.getString("surl", ""));
        params.setFurl(extras.getString("furl", ""));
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
        footer(root);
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

    /**
     * Below the screens: the consent that enables pay (CheckedChangeListener 4), a UPI ID that Verify hands on
     * (ActionClickListener 3), the quick options (PaymentClickListener 19: a meal card opens its wallet screen,
     * 20: another asks to pay with it). The notice opens its retry sheet; back on the first screen asks to cancel (CancelDialog).
     */
    private void footer(LinearLayout root) {
        notice.setOnClickListener(v -> new RetrySheet(this, notice.getText()));
        CheckBox consent = new CheckBox(this);
        consent.setText("I agree to the terms");
        consent.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
        root.addView(consent);
        EditText vpa = new EditText(this);
        vpa.setHint("UPI ID");
        root.addView(vpa);
        TextView verify = SavedOptionsListAdapter.row(root, "Verify", null);
        verify.setOnClickListener(new ActionClickListener(verify, this, vpa, 3));
        viewModel.viewState[2].observeForever(name -> verify.setText(name == null ? "Unknown UPI ID" : "Verified: " + name));
        LinearLayout quick = new LinearLayout(this);
        quick.setOrientation(LinearLayout.VERTICAL);
        root.addView(quick);
        viewModel.options[23].observeForever(modes -> {
            quick.removeAllViews();
            if (modes != null) for (PaymentMode mode : (Iterable<PaymentMode>) modes) for (PaymentOption o : mode.getOptionDetail())
                SavedOptionsListAdapter.row(quick, o.getBankName(), new PaymentClickListener(o instanceof SodexoCardOption ? 19 : 20, this, o));
        });
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 1) super.onBackPressed();
        else new CancelDialog(this).showCancelDialog(new PayUCheckoutProConfig(getIntent().getStringExtra("key"), true), viewModel);
    }

    public static void a(TextView label, CheckoutActivity activity, EditText input, View view) {
        label.setText("Verifying " + input.getText());
        activity.viewModel.verifyVpa(input.getText().toString());
    }

    public static void a(CheckoutActivity activity, CompoundButton button, boolean isChecked) {
        activity.viewModel.options[29].setValue(isChecked);
    }

    public static void a(CheckoutActivity activity, SodexoCardOption option, View view) {
        MealCardFragment wallet = new MealCardFragment();
        wallet.card = option;
        activity.show(wallet);
    }

    public static void a(CheckoutActivity activity, PaymentOption option, View view) {
        new QuickPaySheet(activity, option);
    }
}
