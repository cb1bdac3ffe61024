/*
 * Builds the EMI screen in code inside a ScrollView and keeps it in step with the view model. The
 * emi and emiMessage observers call the static on... methods, which write into the views, the
 * shared adapter and option. A tenure arrives either whole, through onEmiOptionChanged, or as an
 * index into the adapter's list, and either way it ends up in option. The pay click sends that
 * option with the typed card fields to payEmi.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.payu.base.models.EMIOption;
import com.payu.base.models.ImageDetails;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.adapters.EmiTenuresAdapter;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/**
 * The EMI screen: the tenures (EmiTenuresAdapter rows) and the card that pays the chosen one.
 * EmiClickListener: pay (0), the chosen tenure (1: shows or hides the list), the bank (2: back to
 * choose another), info (3), close (4), change (5: the list again).
 */
public final class EmiFragment extends CheckoutFragment {
    LinearLayout tenures, card;
    TextView title, amount, bank, tenure, emi, interest, info, note, eligibility, phoneError, offer, consent, message, pay, progress, loader;
    EditText number, expiry, cvv, name, phone;
    ImageView image;
    View divider;
    /**
     * The tenure pay uses. It is null until a tenure arrives, and after that it holds the last one
     * onEmiOptionChanged set.
     */
    EMIOption option;
    /**
     * Holds the tenure list and the selected index. After either changes, the rows in tenures are
     * built again from it.
     */
    final EmiTenuresAdapter adapter = new EmiTenuresAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = getActivity();
        // The root column has no parent yet; it goes into the ScrollView at the end.
        LinearLayout l = add(null, new LinearLayout(c), null);
        Button close = add(l, new Button(c), "✕");
        image = add(l, new ImageView(c), null);
        title = text(l, "EMI");
        amount = text(l, "");
        bank = text(l, "");
        tenure = text(l, "Choose a tenure");
        Button change = add(l, new Button(c), "Change");
        tenures = add(l, new LinearLayout(c), null);
        emi = text(l, "");
        interest = text(l, "");
        info = text(l, "ⓘ");
        note = text(l, "Paid monthly with the bank's interest");
        card = add(l, new LinearLayout(c), null);
        number = add(card, new EditText(c), "Card number");
        expiry = add(card, new EditText(c), "Expiry (MM/YY)");
        cvv = add(card, new EditText(c), "CVV");
        name = add(card, new EditText(c), "Name on card");
        phone = add(l, new EditText(c), "Mobile number");
        phoneError = text(l, "");
        eligibility = text(l, "");
        offer = text(l, "Offers");
        consent = add(l, new CheckBox(c), "I agree to the terms");
        divider = add(l, new View(c), null);
        message = text(l, "");
        pay = add(l, new Button(c), "Pay");
        progress = text(l, "Processing…");
        loader = text(l, "Loading…");
        // The position in this array is the index EmiClickListener gets, so reordering it changes
        // the action each view runs.
        View[] controls = {pay, tenure, bank, info, close, change};
        for (int i = 0; i < controls.length; i++) controls[i].setOnClickListener(new EmiClickListener(this, i));
        // These stay hidden until the view model's observers turn them on.
        for (View v : new View[] {note, phone, offer, consent, progress, loader}) show(v, false);
        phone.setOnTouchListener(new TouchDispatchListener(1));
        observe(viewModel().emi, i -> new EmiObserver(this, i));
        observe(viewModel().emiMessage, i -> new EmiMessageObserver(this, i));
        ScrollView scroll = new ScrollView(c);
        scroll.addView(l);
        return scroll;
    }

    static void onPhoneErrorChanged(EmiFragment f, String s) { f.phoneError.setText(s); }
    static void onEligibilityMessageChanged(EmiFragment f, String s) { f.eligibility.setText(s); }
    static void onTenureViewVisibilityChanged(EmiFragment f, Boolean v) { show(f.tenures, v); }
    static void onBankViewVisibilityChanged(EmiFragment f, Boolean v) { show(f.bank, v); }
    static void onErrorEvent(EmiFragment f, Event e) { f.toast(e); }
    static void onEmiOptionChanged(EmiFragment f, EMIOption o) {
        f.option = o;
        // For example, 12 months at 13.5 with 1123.4 reads "12 months at 13.5%: ₹1123.40/month".
        // The rate keeps one decimal.
        f.tenure.setText(String.format("%d months at %.1f%%: ₹%.2f/month", o.getMonths(), o.getInterestRate(), o.getEmiAmount()));
    }
    static void onAmountChanged(EmiFragment f, Double a) { f.amount.setText(String.format("₹%.2f", a)); }
    static void onCalculateEmiRequested(EmiFragment f, CalculateEmiRequest q) {
        // The yearly percent becomes a monthly fraction (divided by 12 and by 100), and g is (1 +
        // r) to the power of the months. For example, 12000 at 12% over 12 months gives r = 0.01,
        // g ≈ 1.1268 and about ₹1066.18 a month.
        double r = q.getInterestRate() / 1200, g = Math.pow(1 + r, q.getMonths());
        // At a zero rate, g - 1 would be zero, so the amount is split evenly instead: 12000 over
        // 12 months is ₹1000.00.
        f.emi.setText(String.format("₹%.2f/month", r == 0 ? q.getAmount() / q.getMonths() : q.getAmount() * r * g / (g - 1)));
    }
    static void onProgressVisibilityChanged(EmiFragment f, Boolean v) { show(f.progress, v); }
    static void onLoaderVisibilityChanged(EmiFragment f, Boolean v) { show(f.loader, v); }
    static void onOfferVisibilityChanged(EmiFragment f, Boolean v) { show(f.offer, v); }
    static void onKeyboardVisibilityChanged(EmiFragment f, Boolean v) { f.keyboard(f.number, v); }
    static void onInfoVisibilityChanged(EmiFragment f, Boolean v) { show(f.info, v); }
    /**
     * Null content, as for an event already handled, opens nothing. The pair carries no second
     * part.
     */
    static void onNavigationEvent(EmiFragment f, Event e) { Object s = e.getContentIfNotHandled(); if (s != null) f.open(new kotlin.Pair(s, null)); }
    static void onFragmentRequested(EmiFragment f, kotlin.Pair r) { f.open(r); }
    static void onDividerVisibilityChanged(EmiFragment f, Boolean v) { show(f.divider, v); }
    static void onCardViewVisibilityChanged(EmiFragment f, Boolean v) { show(f.card, v); }
    static void onHeaderVisibilityChanged(EmiFragment f, Boolean v) { show(f.title, v); }
    static void onPaymentOptionChanged(EmiFragment f, PaymentOption o) {
        // A null option clears the bank name. An EMIOption also fills the tenure row and becomes
        // the option pay uses.
        f.bank.setText(o == null ? "" : o.getBankName());
        if (o instanceof EMIOption) onEmiOptionChanged(f, (EMIOption) o);
    }
    static void onConsentVisibilityChanged(EmiFragment f, Boolean v) { show(f.consent, v); }
    /**
     * A null value leaves pay disabled.
     */
    static void onPayButtonEnabledChanged(EmiFragment f, Boolean v) { f.pay.setEnabled(Boolean.TRUE.equals(v)); }
    static void onImageLoaded(EmiFragment f, ImageDetails d) { f.image.setImageDrawable(d.getImage()); }
    static void onTitleChanged(EmiFragment f, String s) { f.title.setText(s); }
    /**
     * A new list drops the old choice. Passing -1 redraws the rows with nothing selected but
     * leaves option as it was.
     */
    static void onTenureListChanged(EmiFragment f, ArrayList list) { f.adapter.items = list; onSelectedTenureChanged(f, -1); }
    /**
     * Index -1 means no tenure. An index of 0 or more picks that row's EMIOption from the adapter
     * and makes it the one pay uses.
     */
    static void onSelectedTenureChanged(EmiFragment f, Integer i) {
        f.adapter.selected = i;
        SavedOptionsListAdapter.fill(f.tenures, f.adapter);
        if (i >= 0) onEmiOptionChanged(f, f.adapter.getItem(i));
    }
    static void onPhoneFieldVisibilityChanged(EmiFragment f, Boolean v) { show(f.phone, v); }
    static void onPhoneErrorVisibilityChanged(EmiFragment f, Boolean v) { show(f.phoneError, v); }
    static void onEligibilityVisibilityChanged(EmiFragment f, Boolean v) { show(f.eligibility, v); }
    static void onInterestTextChanged(EmiFragment f, String s) { f.interest.setText(s); }
    static void onMessageEvent(EmiFragment f, Event e) { f.toast(e); }
    static void onMessageChanged(EmiFragment f, String s) { f.message.setText(s); }

    static void onPayClicked(EmiFragment f, View view) {
        // Without a chosen tenure the click does nothing. The card fields go as typed: number,
        // expiry, CVV, name.
        if (f.option != null) f.viewModel().payEmi(f.option, f.number.getText().toString(), f.expiry.getText().toString(),
                f.cvv.getText().toString(), f.name.getText().toString());
    }
    /**
     * Shows the list when it is hidden and hides it when it is shown.
     */
    static void onTenureClicked(EmiFragment f, View view) { show(f.tenures, f.tenures.getVisibility() != View.VISIBLE); }
    /**
     * Only pops this screen; the checkout stays open.
     */
    static void onBankClicked(EmiFragment f, View view) { f.getFragmentManager().popBackStack(); }
    static void onInfoClicked(EmiFragment f, View view) { show(f.note, true); }
    /**
     * Cancels through the view model, unlike the bank click, which only goes back.
     */
    static void onCloseClicked(EmiFragment f, View view) { f.viewModel().cancel(); }
    static void onChangeClicked(EmiFragment f, View view) { show(f.tenures, true); }

    static boolean onFieldTouched(View view, MotionEvent event) {
        // While the finger is down or moving, the parents may not take the gesture; the up event
        // lets them again. Returning false leaves the touch to the field itself.
        view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return false;
    }
}
