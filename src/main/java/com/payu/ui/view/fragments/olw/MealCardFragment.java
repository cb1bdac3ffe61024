/*
 * Builds a meal card's screen as four rows in a vertical layout, and the static a opens a PaySheet
 * for the pay row's choice.
 */
package com.payu.ui.view.fragments.olw;

import static com.payu.ui.model.adapters.SavedOptionsListAdapter.row;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.adapters.LoadMoneyAdapter;
import com.payu.ui.model.models.WalletCardData;
import com.payu.ui.view.customViews.PaySheet;
import com.payu.ui.view.customViews.BalanceSheet;
import com.payu.ui.view.fragments.PaymentViewModel;
import com.payu.ui.view.fragments.LeaveSheet;

/** A meal card's screen: the card (PaymentClickListener 26 picks it for the pay sheet), Balance, amounts to add, Back. */
public final class MealCardFragment extends Fragment {
    /**
     * Must be set before onCreateView runs, which reads it for the pay and balance rows.
     */
    public SodexoCardOption card;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        row(box, "Pay with " + card.getBankName(), new PaymentClickListener(26, this, new WalletCardData(card)));
        row(box, "Balance", v -> new BalanceSheet(getActivity(), card.getBalance()));
        // An empty row is created first and then given to LoadMoneyAdapter together with the
        // layout.
        new LoadMoneyAdapter(box, row(box, "", null));
        row(box, "Back", v -> new LeaveSheet(getActivity()));
        return box;
    }

    /**
     * Opens a PaySheet titled with the card's bank name; confirming looks up the view model from
     * the view the sheet passes back and selects data.card, not the fragment's own card field.
     */
    public static void a(MealCardFragment fragment, WalletCardData data, View view) {
        new PaySheet(fragment.getActivity(), data.card.getBankName(), v -> PaymentViewModel.of(v).selectOption(data.card));
    }
}
