/*
 * Builds the picking screen in code, taking its wording from the view model's listed array. The
 * netBanking observers fill the adapter's list and selected index, redraw the rows into banks, and
 * keep the picked PaymentOption in bank. Pay sends that option's code and type to payNetBanking.
 * Clicks reach the static on...Clicked methods through NetBankingClickListener.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.payu.base.models.*;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/** Net banking (also wallets, pay later): pay with the picked bank. Clicks: pay, bank (shows the list), info, close. */
public final class NetBankingFragment extends CheckoutFragment {
    LinearLayout banks;
    TextView title, name, result, down, offer, error, note, progress, loader;
    EditText search;
    Button pay;
    ImageView image;
    /**
     * The picked option. It is null until one is picked, and pay does nothing while it is null.
     */
    PaymentOption bank;
    /**
     * Entry 0 is the title and entry 1 the singular noun in the hints: "bank" gives "Search banks"
     * and "Choose a bank". The array needs at least two entries.
     */
    String[] listed;
    final TopBankAdapter adapter = new TopBankAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = getActivity();
        LinearLayout l = add(null, new LinearLayout(c), null);
        Button close = add(l, new Button(c), "✕"), info;
        image = add(l, new ImageView(c), null);
        listed = viewModel().listed;
        title = text(l, listed[0]);
        search = add(l, new EditText(c), "Search " + listed[1] + "s");
        banks = add(l, new LinearLayout(c), null);
        name = text(l, "Choose a " + listed[1]);
        down = text(l, "");
        offer = text(l, "");
        error = text(l, "");
        result = text(l, "");
        info = add(l, new Button(c), "ⓘ");
        note = text(l, "You pay on your " + listed[1] + "'s site");
        pay = add(l, new Button(c), "Pay");
        progress = text(l, "Processing…");
        loader = text(l, "Loading…");
        View[] controls = {pay, name, info, close};
        // The index is the position in controls: 0 pay, 1 the name row, 2 info, 3 close. The fixed
        // 4 must match the array's length.
        for (int i = 0; i < 4; i++) controls[i].setOnClickListener(new NetBankingClickListener(this, i));
        // These stay hidden until the view model shows them, or until info shows the note.
        for (View v : new View[] {note, offer, error, progress, loader}) show(v, false);
        observe(viewModel().netBanking, i -> new NetBankingObserver(this, i));
        return l;
    }

    static void onImageLoaded(NetBankingFragment f, ImageDetails d) { f.image.setImageDrawable(d.getImage()); }
    static void onSearchTextChanged(NetBankingFragment f, String s) { f.search.setText(s); }
    static void onPayButtonEnabledChanged(NetBankingFragment f, Boolean v) { f.pay.setEnabled(v); }
    static void onErrorVisibilityChanged(NetBankingFragment f, Boolean v) { show(f.error, v); }
    static void onNavigationEvent(NetBankingFragment f, Event e) { Object s = e.getContentIfNotHandled(); if (s != null) f.open(new kotlin.Pair(s, null)); }
    static void onBankListVisibilityChanged(NetBankingFragment f, Boolean v) { show(f.banks, v); }
    static void onResultReceived(NetBankingFragment f, Object o) { f.result.setText(o == null ? "" : o.toString()); }
    static void onTextColorChanged(NetBankingFragment f, Integer c) { f.name.setTextColor(c); }
    /**
     * Index -1 means nothing picked and leaves bank as it was. An index of 0 or more picks that
     * entry of the adapter's list.
     */
    static void onSelectedPositionChanged(NetBankingFragment f, Integer i) {
        f.adapter.selected = i;
        f.adapter.fill(f.banks);
        if (i >= 0) onSelectedBankReceived(f, f.adapter.banks.get(i));
    }
    static void onSearchVisibilityChanged(NetBankingFragment f, Boolean v) { show(f.search, v); }
    static void onProgressVisibilityChanged(NetBankingFragment f, Boolean v) { show(f.progress, v); }
    /**
     * Null clears the pick and puts the prompt back, such as "Choose a wallet".
     */
    static void onSelectedBankReceived(NetBankingFragment f, Object o) { f.bank = (PaymentOption) o; f.name.setText(o == null ? "Choose a " + f.listed[1] : f.bank.getBankName()); }
    static void onOfferVisibilityChanged(NetBankingFragment f, Boolean v) { show(f.offer, v); }
    static void onKeyboardVisibilityChanged(NetBankingFragment f, Boolean v) { f.keyboard(f.search, v); }
    /**
     * A new list redraws the rows with none selected.
     */
    static void onBankListReceived(NetBankingFragment f, Object o) { f.adapter.banks = (ArrayList) o; onSelectedPositionChanged(f, -1); }
    /**
     * A non-null status is shown after "Down: ", and null clears it.
     */
    static void onBankDownStatusReceived(NetBankingFragment f, Object o) { f.down.setText(o == null ? "" : "Down: " + o); }
    static void onOfferReceived(NetBankingFragment f, Object o) { f.offer.setText(o == null ? "" : o.toString()); }
    static void onLoaderVisibilityChanged(NetBankingFragment f, Boolean v) { show(f.loader, v); }
    static void onErrorEvent(NetBankingFragment f, Event e) { f.toast(e); }
    static void onTitleChanged(NetBankingFragment f, String s) { f.title.setText(s); }
    static void onBankNameChanged(NetBankingFragment f, String s) { f.name.setText(s); }
    static void onErrorMessageChanged(NetBankingFragment f, String s) { f.error.setText(s); }
    static void onPayButtonTextChanged(NetBankingFragment f, String s) { f.pay.setText(s); }

    /**
     * Needs a picked option. It sends only that option's code and payment type, not the option
     * itself.
     */
    static void onPayClicked(NetBankingFragment f, View v) { if (f.bank != null) f.viewModel().payNetBanking(f.bank.getBankCode(), f.bank.getPaymentType()); }
    static void onBankClicked(NetBankingFragment f, View v) { show(f.banks, f.banks.getVisibility() != View.VISIBLE); }
    static void onInfoClicked(NetBankingFragment f, View v) { show(f.note, true); }
    /**
     * Only pops this screen; it does not cancel the checkout.
     */
    static void onCloseClicked(NetBankingFragment f, View v) { f.getFragmentManager().popBackStack(); }
}
