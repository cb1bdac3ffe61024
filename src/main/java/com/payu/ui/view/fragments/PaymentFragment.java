/*
 * Builds the card form in code inside a ScrollView and wires it both ways. Going out, every text
 * change and every focus change of the five fields calls viewModel().checkCard with card() and a
 * code, and pay calls payCard. Coming back, the cardField, cardScheme and paymentState observers
 * call the static on... methods, which set errors, hints, lengths, focus, visibility and EMI text.
 * The toolTip view is shared: clicking an ⓘ or Offers shows the clicked view's tag in it.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.payu.base.models.BinBaseDetails;
import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/**
 * The card payment screen: card number, expiry, CVV, name and phone, with the EMI, offer, SI and
 * consent parts the view model turns on. Its observers show the view model's values in these
 * views; the view model checks the card as it is typed and as a field is left; pay hands the entered card to it.
 */
public final class PaymentFragment extends CheckoutFragment implements TextWatcher {
    TextView title, amount, cardIcon, cardType, valid, cardNumberError, expiryError, cvvError, nameError,
            phoneError, eligibilityError, bank, tenure, tenures, emiAmount, discount, balance, offer, si,
            consent, toolTip, progress, loader, saveCardInfo, cvvInfo;
    EditText cardNumber, expiry, cvv, name, phone;
    CheckBox saveCard;
    Button pay;
    LinearLayout emiView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        ScrollView scroll = new ScrollView(context);
        // The column goes inside the scroll view, and the scroll view is what this method returns.
        LinearLayout layout = add(scroll, new LinearLayout(context), null);
        Button close = add(layout, new Button(context), "✕"), back = add(layout, new Button(context), "←");
        title = text(layout, "Cards");
        amount = text(layout, "");
        cardNumber = add(layout, new EditText(context), "Card number");
        cardNumberError = text(layout, "");
        cardIcon = text(layout, "");
        cardType = text(layout, "");
        valid = text(layout, "✓");
        expiry = add(layout, new EditText(context), "Expiry (MM/YY)");
        expiryError = text(layout, "");
        cvv = add(layout, new EditText(context), "CVV");
        cvvError = text(layout, "");
        cvvInfo = add(layout, new Button(context), "ⓘ");
        name = add(layout, new EditText(context), "Name on card");
        nameError = text(layout, "");
        phone = add(layout, new EditText(context), "Mobile number");
        phoneError = text(layout, "");
        saveCard = add(layout, new CheckBox(context), "Save this card");
        saveCardInfo = add(layout, new Button(context), "ⓘ");
        toolTip = text(layout, "");
        offer = add(layout, new Button(context), "Offers");
        emiView = add(layout, new LinearLayout(context), null);
        bank = text(emiView, "");
        tenures = text(emiView, "");
        tenure = text(emiView, "");
        emiAmount = text(emiView, "");
        eligibilityError = text(emiView, "");
        balance = text(layout, "");
        discount = text(layout, "");
        si = text(layout, "Standing instruction: the card will be charged on schedule");
        consent = add(layout, new CheckBox(context), "I agree to the terms");
        pay = add(layout, new Button(context), "Pay");
        progress = text(layout, "Processing…");
        loader = text(layout, "Loading…");
        // The position in controls is the index PaymentClickListener gets: 0 close, 1 back, 2
        // save-card info, 3 pay, 4 offer, 5 CVV info.
        View[] controls = {close, back, saveCardInfo, pay, offer, cvvInfo};
        for (int i = 0; i < controls.length; i++) controls[i].setOnClickListener(new PaymentClickListener(this, i));
        EditText[] fields = {cardNumber, expiry, cvv, name, phone};
        for (int i = 0; i < fields.length; i++) {
            // Each field gets its own bit: card number 1, expiry 2, CVV 4, name 8, phone 16.
            int left = 1 << i;
            fields[i].setOnTouchListener(new TouchDispatchListener(0));
            // Gaining focus sends 0, as a keystroke does. Losing focus sends the field's bit, so
            // leaving the CVV sends 4.
            fields[i].setOnFocusChangeListener((field, focused) -> viewModel().checkCard(card(), focused ? 0 : left));
            // The fragment itself watches all five fields, so any edit, including one made by
            // setText, ends in afterTextChanged.
            fields[i].addTextChangedListener(this);
        }
        // These start hidden; the observers turn them on.
        for (View part : new View[] {valid, phone, phoneError, emiView, offer, si, consent, progress, loader}) show(part, false);
        // Default tooltips are set before the observers start. Each ⓘ keeps its description in its
        // tag, which toolTip shows on click.
        onCvvToolTipChanged(this, new ToolTipModel("ⓘ", "CVV: the 3 or 4 digits on the back of your card"));
        // Offers has no tooltip model, so its text goes straight into the tag.
        offer.setTag("Offers for this card are applied when you pay");
        onSaveCardToolTipChanged(this, new ToolTipModel("ⓘ", "A saved card is paid with its CVV alone next time"));
        observe(viewModel().cardField, i -> new CardFieldObserver(this, i));
        observe(viewModel().cardScheme, i -> new CardSchemeObserver(this, i));
        observe(viewModel().paymentState, i -> new PaymentStateObserver(this, i));
        return scroll;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    /**
     * Checks the whole card with code 0 after every edit in any field. The other two watcher
     * callbacks do nothing.
     */
    public void afterTextChanged(Editable s) { viewModel().checkCard(card(), 0); }

    /**
     * Number, expiry, CVV, name, in that order. Appending "" turns each Editable into a String,
     * and the phone is not part of the array.
     */
    private String[] card() { return new String[] {cardNumber.getText() + "", expiry.getText() + "", cvv.getText() + "", name.getText() + ""}; }

    /**
     * Only TRUE requests focus; false and null both clear it.
     */
    private static void focus(View field, Boolean focused) {
        if (Boolean.TRUE.equals(focused)) field.requestFocus();
        else field.clearFocus();
    }

    /**
     * One shared view: each click replaces its text with the clicked view's tag and shows it.
     */
    private static void toolTip(TextView info, View clicked) {
        info.setText(String.valueOf(clicked.getTag()));
        show(info, true);
    }

    static void onCardNumberErrorVisibilityChanged(PaymentFragment f, Boolean v) { show(f.cardNumberError, v); }
    static void onExpiryErrorVisibilityChanged(PaymentFragment f, Boolean v) { show(f.expiryError, v); }
    static void onCvvErrorVisibilityChanged(PaymentFragment f, Boolean v) { show(f.cvvError, v); }
    static void onNameErrorVisibilityChanged(PaymentFragment f, Boolean v) { show(f.nameError, v); }
    /**
     * The checkbox and its ⓘ are shown or hidden together.
     */
    static void onSaveCardVisibilityChanged(PaymentFragment f, Boolean v) { show(f.saveCard, v); show(f.saveCardInfo, v); }
    static void onSaveCardCheckedChanged(PaymentFragment f, Boolean v) { f.saveCard.setChecked(Boolean.TRUE.equals(v)); }

    /**
     * Replaces every filter on the field with one length limit, so 19 stops input at 19
     * characters.
     */
    static void onCardNumberMaxLengthChanged(PaymentFragment f, Integer length) {
        f.cardNumber.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    }

    static void onCvvFieldVisibilityChanged(PaymentFragment f, Boolean v) { show(f.cvv, v); show(f.cvvInfo, v); }

    /**
     * The title is what the ⓘ button shows, and the description waits in its tag until clicked.
     */
    static void onCvvToolTipChanged(PaymentFragment f, ToolTipModel toolTip) {
        f.cvvInfo.setText(toolTip.getTitle());
        f.cvvInfo.setTag(toolTip.getDescription());
    }

    static void onAmountChanged(PaymentFragment f, Double amount) { f.amount.setText(String.format("₹%.2f", amount)); }

    static void onSaveCardToolTipChanged(PaymentFragment f, ToolTipModel toolTip) {
        f.saveCardInfo.setText(toolTip.getTitle());
        f.saveCardInfo.setTag(toolTip.getDescription());
    }

    static void onNameErrorChanged(PaymentFragment f, String s) { f.nameError.setText(s); }

    static void onCvvMaxLengthChanged(PaymentFragment f, Integer length) {
        f.cvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    }

    static void onExpiryFieldVisibilityChanged(PaymentFragment f, Boolean v) { show(f.expiry, v); }
    static void onCardNumberHintChanged(PaymentFragment f, String s) { f.cardNumber.setHint(s); }
    static void onExpiryHintChanged(PaymentFragment f, String s) { f.expiry.setHint(s); }
    static void onNameFieldVisibilityChanged(PaymentFragment f, Boolean v) { show(f.name, v); }
    static void onCardIconVisibilityChanged(PaymentFragment f, Boolean v) { show(f.cardIcon, v); }
    static void onCvvHintChanged(PaymentFragment f, String s) { f.cvv.setHint(s); }
    static void onFragmentRequested(PaymentFragment f, kotlin.Pair request) { f.open(request); }
    static void onPayButtonEnabledChanged(PaymentFragment f, Boolean v) { f.pay.setEnabled(Boolean.TRUE.equals(v)); }
    static void onProgressVisibilityChanged(PaymentFragment f, Boolean v) { show(f.progress, v); }
    static void onNameHintChanged(PaymentFragment f, String s) { f.name.setHint(s); }
    /**
     * Only CC and DC have wording; any other type, or null, leaves the label blank.
     */
    static void onCardTypeChanged(PaymentFragment f, CardType type) { f.cardType.setText(type == CardType.CC ? "Credit card" : type == CardType.DC ? "Debit card" : ""); }
    static void onOfferViewVisibilityChanged(PaymentFragment f, Boolean v) { show(f.offer, v); }
    static void onEmiViewVisibilityChanged(PaymentFragment f, Boolean v) { show(f.emiView, v); }
    static void onTenureViewVisibilityChanged(PaymentFragment f, Boolean v) { show(f.tenure, v); }
    static void onErrorEvent(PaymentFragment f, Event event) { f.toast(event); }
    static void onSiViewVisibilityChanged(PaymentFragment f, Boolean v) { show(f.si, v); }
    static void onConsentVisibilityChanged(PaymentFragment f, Boolean v) { show(f.consent, v); }
    static void onCardNumberErrorChanged(PaymentFragment f, String s) { f.cardNumberError.setText(s); }
    static void onExpiryErrorChanged(PaymentFragment f, String s) { f.expiryError.setText(s); }
    static void onCvvErrorChanged(PaymentFragment f, String s) { f.cvvError.setText(s); }
    static void onPhoneErrorChanged(PaymentFragment f, String s) { f.phoneError.setText(s); }
    /**
     * Shows the enum constant's name, and null clears it.
     */
    static void onCardSchemeChanged(PaymentFragment f, CardScheme scheme) { f.cardIcon.setText(scheme == null ? "" : scheme.name()); }
    static void onCardDetailsValidityChanged(PaymentFragment f, Boolean v) { show(f.valid, v); }
    static void onPayButtonColorChanged(PaymentFragment f, Integer color) { f.pay.setBackgroundColor(color); }
    static void onCardNumberFocusChanged(PaymentFragment f, Boolean v) { focus(f.cardNumber, v); }
    static void onExpiryFocusChanged(PaymentFragment f, Boolean v) { focus(f.expiry, v); }
    static void onCvvFocusChanged(PaymentFragment f, Boolean v) { focus(f.cvv, v); }
    static void onNameFocusChanged(PaymentFragment f, Boolean v) { focus(f.name, v); }
    static void onPhoneFieldVisibilityChanged(PaymentFragment f, Boolean v) { show(f.phone, v); }
    static void onPhoneErrorVisibilityChanged(PaymentFragment f, Boolean v) { show(f.phoneError, v); }
    static void onBankViewVisibilityChanged(PaymentFragment f, Boolean v) { show(f.bank, v); }
    static void onEligibilityErrorVisibilityChanged(PaymentFragment f, Boolean v) { show(f.eligibilityError, v); }

    /** Pays with the entered card, once. */
    static void onPaymentEvent(PaymentFragment f, Event event) {
        // Pays only when the event has content not yet handled, and then does just what a pay
        // click does.
        if (event.getContentIfNotHandled() != null) {
            onPayClicked(f, f.pay);
        }
    }

    static void onToastEvent(PaymentFragment f, Event event) { f.toast(event); }

    static void onTenureListChanged(PaymentFragment f, ArrayList list) {
        StringBuilder text = new StringBuilder();
        for (Object option : list) {
            // Each tenure becomes one line: 6 months at 1712.5 gives "6 months  ₹1712.50". The
            // trim drops the last newline, and an empty list gives empty text.
            text.append(((EMIOption) option).getMonths()).append(" months  ₹")
                    .append(String.format("%.2f", ((EMIOption) option).getEmiAmount())).append('\n');
        }
        f.tenures.setText(text.toString().trim());
    }

    /**
     * Nothing is shown here; the pair goes to PaymentViewModel's static handler along with the
     * view model.
     */
    static void onBottomSheetRequested(PaymentFragment f, kotlin.Pair sheet) { PaymentViewModel.onBottomSheetRequested(f.viewModel(), sheet); }
    static void onBalanceViewVisibilityChanged(PaymentFragment f, Boolean v) { show(f.balance, v); }
    static void onToolTipVisibilityChanged(PaymentFragment f, Boolean v) { show(f.toolTip, v); }

    static void onKeyboardVisibilityChanged(PaymentFragment f, Boolean visible) {
        // The keyboard goes to whichever field has focus, or to the card number when none has.
        View field = f.getView().findFocus();
        f.keyboard(field == null ? f.cardNumber : field, visible);
    }

    /** Shows the monthly instalment: amount * r * (1 + r)^n / ((1 + r)^n - 1) at monthly rate r. */
    static void onCalculateEmiRequested(PaymentFragment f, CalculateEmiRequest request) {
        // For example, 10000 at 12% over 3 months gives a rate of 0.01, growth of 1.030301 and
        // about ₹3400.22 a month.
        double rate = request.getInterestRate() / 1200, growth = Math.pow(1 + rate, request.getMonths());
        // At a zero rate, growth - 1 would be zero, so the amount is split evenly instead: 9000
        // over 3 months is ₹3000.00.
        double emi = rate == 0 ? request.getAmount() / request.getMonths() : request.getAmount() * rate * growth / (growth - 1);
        f.emiAmount.setText(String.format("₹%.2f/month for %d months", emi, request.getMonths()));
    }

    static void onEmiDetailsVisibilityChanged(PaymentFragment f, Boolean v) { show(f.emiAmount, v); }
    static void onBankNameChanged(PaymentFragment f, String s) { f.bank.setText(s); }
    static void onTenureTextChanged(PaymentFragment f, String s) { f.tenure.setText(s); }
    static void onEmiAmountTextChanged(PaymentFragment f, String s) { f.emiAmount.setText(s); }
    static void onDiscountVisibilityChanged(PaymentFragment f, Boolean v) { show(f.discount, v); }
    /**
     * This setText also runs afterTextChanged, so the card is checked again with code 0.
     */
    static void onCardNumberChanged(PaymentFragment f, String s) { f.cardNumber.setText(s); }
    static void onDiscountAmountChanged(PaymentFragment f, Double discount) { f.discount.setText(String.format("Discount ₹%.2f", discount)); }

    /** Shows the screen the event names, once. */
    static void onNavigationEvent(PaymentFragment f, Event event) {
        Object screen = event.getContentIfNotHandled();
        if (screen != null) f.open(new kotlin.Pair(screen, null));
    }

    static void onEmiOptionChanged(PaymentFragment f, EMIOption option) {
        f.bank.setText(option.getBankName());
        // The rate is joined as a plain double, so 13.5 gives "6 months at 13.5%", while the
        // amount below is formatted.
        f.tenure.setText(option.getMonths() + " months at " + option.getInterestRate() + "%");
        f.emiAmount.setText(String.format("₹%.2f/month", option.getEmiAmount()));
    }

    /** A chosen option (e.g. a saved card) names the screen; opening cards from the options gives none. */
    static void onPaymentOptionChanged(PaymentFragment f, PaymentOption option) { f.title.setText(option == null ? "Cards" : option.getBankName()); }

    /**
     * Sets scheme, type and issuing bank together from one details object, reusing the handlers
     * that set scheme and type alone.
     */
    static void onBinDetailsChanged(PaymentFragment f, BinBaseDetails details) {
        onCardSchemeChanged(f, details.getCardScheme());
        onCardTypeChanged(f, details.getCardType());
        f.bank.setText(details.getIssuingBank());
    }

    static void onLoaderVisibilityChanged(PaymentFragment f, Boolean v) { show(f.loader, v); }
    static void onTitleChanged(PaymentFragment f, String s) { f.title.setText(s); }
    /**
     * Close cancels the checkout through the view model, while back only pops this screen.
     */
    static void onCloseClicked(PaymentFragment f, View view) { f.viewModel().cancel(); }
    static void onBackClicked(PaymentFragment f, View view) { f.getFragmentManager().popBackStack(); }
    static void onSaveCardInfoClicked(PaymentFragment f, View view) { toolTip(f.toolTip, view); }
    /**
     * Sends card() as typed, together with whether save card is ticked.
     */
    static void onPayClicked(PaymentFragment f, View view) { f.viewModel().payCard(f.card(), f.saveCard.isChecked()); }
    static void onOfferClicked(PaymentFragment f, View view) { toolTip(f.toolTip, view); }
    static void onCvvInfoClicked(PaymentFragment f, View view) { toolTip(f.toolTip, view); }

    /** Keeps the parent from scrolling while a finger is on a field; the field still takes the touch. */
    static boolean onFieldTouched(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return false;
    }
}
