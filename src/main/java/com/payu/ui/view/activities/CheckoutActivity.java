package com.payu.ui.view.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.payu.ui.view.fragments.PaymentViewModel;

/** The checkout: it creates the shared view model and shows the screens that it asks for. */
public final class CheckoutActivity extends Activity {
    public PaymentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new PaymentViewModel();
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
    }

    /** Shows a screen in place of the current one; back returns to the one before. */
    public void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content + 1, fragment)
                .addToBackStack(null).commit();
        getFragmentManager().executePendingTransactions();
    }
}
