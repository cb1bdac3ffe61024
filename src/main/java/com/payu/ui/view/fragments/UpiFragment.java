/*
 * Builds the UPI checkout screen in code as one vertical stack of labels, fields and buttons, and
 * binds it to the view model in two directions. Four controls get a ViewClickListener carrying
 * their array position, and the static on…Clicked handlers send the typed UPI id to payUpi or
 * verifyVpa, show the note, or cancel. Each of the other static handlers takes the fragment and
 * one value and sets a single view's text, colour, visibility or enabled flag, or opens a screen
 * or shows a toast. Observation of inputField and viewState starts only after every field has been
 * assigned.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.payu.base.models.ImageDetails;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.ui.viewmodel.Event;

/**
 * The UPI screen: a UPI id (VPA) to verify and pay; a saved UPI option names its VPA, the intent
 * state offers the UPI apps instead. ViewClickListener: pay (0), verify (1), info (2), close (3).
 */
public final class UpiFragment extends CheckoutFragment {
    /**
     * These are assigned only in onCreateView, and the static handlers read them, so no handler
     * may run before the view is built.
     */
    TextView title, vpaError, name, verified, verifying, hint, phoneError, info, note, apps, offer, consent, verify, pay, progress, loader;
    EditText vpa, phone;
    ImageView image;
    View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity supplies the context, so the fragment must be attached when its view is
        // created.
        Context c = getActivity();
        // The root is created with no parent and is returned at the end; every later view is
        // passed to add with it as the parent.
        LinearLayout l = add(null, new LinearLayout(c), null);
        // close is kept only as a local, so its sole hook is the listener bound at position 3.
        Button close = add(l, new Button(c), "✕");
        image = add(l, new ImageView(c), null);
        title = text(l, "UPI");
        vpa = add(l, new EditText(c), "UPI ID (name@bank)");
        hint = text(l, "");
        vpaError = text(l, "Unknown UPI ID");
        verify = add(l, new Button(c), "Verify");
        verifying = text(l, "Verifying…");
        name = text(l, "");
        verified = text(l, "✓ Verified");
        phone = add(l, new EditText(c), "Mobile number");
        phoneError = text(l, "");
        info = text(l, "ⓘ");
        note = text(l, "Approve the request in your UPI app");
        apps = text(l, "Pay with a UPI app");
        offer = text(l, "Offers");
        consent = add(l, new CheckBox(c), "I agree to the terms");
        divider = add(l, new View(c), null);
        pay = add(l, new Button(c), "Pay");
        progress = text(l, "Processing…");
        loader = text(l, "Loading…");
        // Each view's array position is the code given to its ViewClickListener (pay 0, verify 1,
        // info 2, close 3), so reordering this array changes which action each button triggers.
        View[] controls = {pay, verify, info, close};
        for (int i = 0; i < controls.length; i++) controls[i].setOnClickListener(new ViewClickListener(this, i));
        // These start hidden, while title, image, the VPA field, hint, verify, name, info, divider
        // and pay start shown until a handler changes them.
        for (View v : new View[] {vpaError, verifying, verified, phone, phoneError, note, apps, offer, consent, progress, loader}) show(v, false);
        observe(viewModel().inputField, i -> new InputFieldObserver(this, i));
        observe(viewModel().viewState, i -> new ViewStateObserver(this, i));
        return l;
    }

    static void onVpaErrorChanged(UpiFragment f, String s) { f.vpaError.setText(s); }
    static void onVpaErrorColorChanged(UpiFragment f, Integer c) { f.vpaError.setTextColor(c); }
    static void onVpaFieldVisibilityChanged(UpiFragment f, Boolean v) { show(f.vpa, v); }
    static void onPhoneFieldVisibilityChanged(UpiFragment f, Boolean v) { show(f.phone, v); }
    static void onNameVisibilityChanged(UpiFragment f, Boolean v) { show(f.name, v); }
    static void onPayButtonTextChanged(UpiFragment f, String s) { f.pay.setText(s); }
    static void onPhoneErrorChanged(UpiFragment f, String s) { f.phoneError.setText(s); }
    static void onPhoneErrorColorChanged(UpiFragment f, Integer c) { f.phoneError.setTextColor(c); }
    static void onHintVisibilityChanged(UpiFragment f, Boolean v) { show(f.hint, v); }
    static void onNameTextChanged(UpiFragment f, String s) { f.name.setText(s); }
    static void onNameTextColorChanged(UpiFragment f, Integer c) { f.name.setTextColor(c); }
    static void onHintChanged(UpiFragment f, String s) { f.hint.setText(s); }
    static void onInfoVisibilityChanged(UpiFragment f, Boolean v) { show(f.info, v); }
    static void onOfferVisibilityChanged(UpiFragment f, Boolean v) { show(f.offer, v); }
    static void onHintColorChanged(UpiFragment f, Integer c) { f.hint.setTextColor(c); }
    static void onConsentVisibilityChanged(UpiFragment f, Boolean v) { show(f.consent, v); }
    /**
     * The info text goes to the note line, not to the ⓘ label, which only has its visibility
     * toggled.
     */
    static void onInfoTextChanged(UpiFragment f, String s) { f.note.setText(s); }
    static void onAppListVisibilityChanged(UpiFragment f, Boolean v) { show(f.apps, v); }
    static void onDividerVisibilityChanged(UpiFragment f, Boolean v) { show(f.divider, v); }
    static void onErrorEvent(UpiFragment f, Event e) { f.toast(e); }
    /**
     * getContentIfNotHandled gives the content only once, so a redelivered event opens nothing;
     * the content is opened as the first half of a pair whose second half is null.
     */
    static void onNavigationEvent(UpiFragment f, Event e) { Object s = e.getContentIfNotHandled(); if (s != null) f.open(new kotlin.Pair(s, null)); }
    static void onFragmentRequested(UpiFragment f, kotlin.Pair r) { f.open(r); }
    static void onVerifyButtonVisibilityChanged(UpiFragment f, Boolean v) { show(f.verify, v); }
    /**
     * A null option clears the field; any other option puts its bank name in the field.
     */
    static void onPaymentOptionChanged(UpiFragment f, PaymentOption o) { f.vpa.setText(o == null ? "" : o.getBankName()); }
    static void onHeaderVisibilityChanged(UpiFragment f, Boolean v) { show(f.title, v); }
    static void onVpaChanged(UpiFragment f, String s) { f.vpa.setText(s); }
    static void onLoaderVisibilityChanged(UpiFragment f, Boolean v) { show(f.loader, v); }
    static void onImageLoaded(UpiFragment f, ImageDetails d) { f.image.setImageDrawable(d.getImage()); }
    static void onVpaTextColorChanged(UpiFragment f, Integer c) { f.vpa.setTextColor(c); }
    /**
     * Only Boolean.TRUE enables the button, so a null value disables it.
     */
    static void onPayButtonEnabledChanged(UpiFragment f, Boolean v) { f.pay.setEnabled(Boolean.TRUE.equals(v)); }
    static void onVpaErrorVisibilityChanged(UpiFragment f, Boolean v) { show(f.vpaError, v); }
    static void onPhoneErrorVisibilityChanged(UpiFragment f, Boolean v) { show(f.phoneError, v); }
    /**
     * This and onNameTextChanged write the same label, so whichever runs last decides the text.
     */
    static void onVerifiedNameChanged(UpiFragment f, String s) { f.name.setText(s); }
    static void onTitleChanged(UpiFragment f, String s) { f.title.setText(s); }
    static void onVerifyProgressVisibilityChanged(UpiFragment f, Boolean v) { show(f.verifying, v); }
    static void onVerifiedIconVisibilityChanged(UpiFragment f, Boolean v) { show(f.verified, v); }
    /**
     * The keyboard is shown or hidden for the VPA field only.
     */
    static void onKeyboardVisibilityChanged(UpiFragment f, Boolean v) { f.keyboard(f.vpa, v); }
    /**
     * States are compared by identity: INTENT shows the app list and hides the VPA field, and any
     * other state, null included, does the reverse.
     */
    static void onStateChanged(UpiFragment f, Object s) { show(f.apps, s == PaymentState.INTENT); show(f.vpa, s != PaymentState.INTENT); }
    static void onProgressVisibilityChanged(UpiFragment f, Boolean v) { show(f.progress, v); }

    /**
     * The field's current text is sent as it stands, with no check here, so only the pay button's
     * enabled state gates this call.
     */
    static void onPayClicked(UpiFragment f, View view) { f.viewModel().payUpi(f.vpa.getText().toString()); }
    /**
     * Sends the current field text, unchecked, to the view model for verification.
     */
    static void onVerifyClicked(UpiFragment f, View view) { f.viewModel().verifyVpa(f.vpa.getText().toString()); }
    /**
     * Only shows the note; nothing in this class hides it again after the initial hiding.
     */
    static void onInfoClicked(UpiFragment f, View view) { show(f.note, true); }
    /**
     * The close button only asks the view model to cancel.
     */
    static void onCloseClicked(UpiFragment f, View view) { f.viewModel().cancel(); }
}
