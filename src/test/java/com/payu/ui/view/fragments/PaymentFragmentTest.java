/*
 * Tests the card payment screen under Robolectric with checkout, await and heard from
 * CheckoutStart. cards opens the card mode as the options screen does. The first test writes two
 * values, chosen by a type letter per index in TYPES, into each LiveData of cardField, cardScheme
 * and paymentState, and asserts that state's window fingerprint changes. type fills the card
 * fields, presses Pay and reports what the screen shows. The other tests use it for validation,
 * paying through the local server, and saving a card then paying with it in a second checkout.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.*;
import static start.CheckoutStart.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.*;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {
    // Case value types: Boolean Integer Double String Tooltip fragment-rEquest sHeet eVent Go-event Card-type scheme(K)
    // List emi-Request emi-Option Payment-option biN-details; X (payment event): in the pay test.
    private static final String[] TYPES = {"BBBBBBIBTDTSIBSSBBSEBBSCBBBVBB", "SSSSKB", "IBBBBBBBBXVLHBBBRBSSSBSDGOPNBS"};

    /** The checkout with cards opened as the options screen opens them. */
    private static CheckoutActivity cards(String phone) throws Exception {
        CheckoutActivity activity = checkout("CARD", phone);
        activity.viewModel.selectMode(new PaymentMode("Cards", PaymentType.CARD, null));
        return activity;
    }

    @Test
    public void everyObserverCaseChangesTheScreen() throws Exception {
        for (int list = 0; list < 3; list++) {
            for (int i = 0; i < TYPES[list].length(); i++) {
                if (TYPES[list].charAt(i) == 'X') continue;
                // A new activity for each case keeps one case's state from leaking into the next.
                CheckoutActivity activity = cards("");
                PaymentViewModel model = activity.viewModel;
                MutableLiveData live = new MutableLiveData[][] {model.cardField, model.cardScheme, model.paymentState}[list][i];
                live.setValue(value(TYPES[list].charAt(i), 0));
                String before = state(activity.getWindow().getDecorView());
                live.setValue(value(TYPES[list].charAt(i), 1));
                assertNotEquals(list + ":" + i, before, state(activity.getWindow().getDecorView()));
            }
        }
    }

    @Test
    public void checksAndBinLookup() throws Exception {
        CheckoutActivity activity = cards("");
        PaymentFragment screen = screen(activity);
        screen.cvvInfo.performClick();
        assertTrue(screen.toolTip.isShown() && screen.toolTip.getText().toString().startsWith("CVV: the 3 or 4 digits"));
        // The six fields are scheme text, card type, CVV max length, four error slots and two
        // flags. Each slot is the first letter of the card, expiry, CVV or name error, or '-' when
        // hidden. Here month 13 fills the expiry slot, and the flags are Pay enabled and save card
        // shown.
        assertEquals("VISA Credit card 3 IIIN false false", type(screen, "4111 1111 1111 1112", "13/29", "12", ""));
        assertEquals("VISA Credit card 3 -I-- false false", type(screen, "4111 1111 1111 1111", "01/20", "123", "A"));
        assertEquals("AMEX Debit card 4 ---- true false", type(screen, "3782 822463 10005", "12/30", "1234", "A"));
        // await(2) below expects the Pay click and this event each to produce one callback, both
        // naming the masked card.
        activity.viewModel.paymentState[9].setValue(new Event<>(true)); // the payment event pays the same way
        // The stand-in masks the card it got.
        assertTrue(await(2).toString().matches("\\[.*failure.*378282XXXXX0005.*, .*378282XXXXX0005.*]"));
        activity.viewModel.selectMode(new PaymentMode("Cards", PaymentType.CARD, null)); // opened again: no scheme
        // screen must be fetched again because reopening the mode replaces the fragment.
        assertEquals("  3 IIIN false false", type(screen = screen(activity), "", "", "", ""));
        assertEquals("VISA Credit card 3 I--- false false", type(screen, "4111 1111 1111 116", "12/30", "123", "A"));
        assertEquals("DINR Debit card 3 ---- true false", type(screen, "3622 720627 1667", "12/30", "123", "A"));
        ((ViewGroup) screen.title.getParent()).getChildAt(0).performClick(); // close
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingACard() throws Exception {
        // The phone "9" makes the save card option show, as the last flag "true" in the next
        // result confirms.
        PaymentFragment screen = screen(cards("9"));
        screen.saveCard.performClick();
        assertEquals("VISA Credit card 3 ---- true true", type(screen, "4111 1111 1111 1111", "12/30", "123", "A"));
        await(1);
        CheckoutActivity next = checkout("CARD,SODEXO", "9");
        // Polls up to 80 steps for answers[8] before the options screen is searched.
        for (int i = 0; i < 80 && next.viewModel.layer.answers[8].getValue() == null; i++) await(0); // the balance keeps the saved card
        for (String row : "VISA 411111XXXXXX1111,Pay with 411111XXXXXX1111,I agree to the terms,Selected: VISA 411111XXXXXX1111".split(",")) {
            ArrayList<View> found = new ArrayList<>();
            for (int i = 0; i < 40 && found.isEmpty(); i++, await(0)) next.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
            ViewGroup parent = (ViewGroup) found.get(0).getParent(); // the options screen's Pay follows its selection
            // A "Selected" row clicks its next sibling, Pay. Every other text clicks the found
            // view itself.
            parent.getChildAt(parent.indexOfChild(found.get(0)) + (row.startsWith("Selected") ? 1 : 0)).performClick();
        }
        screen = screen(next);
        screen.cvv.setText("123");
        screen.pay.performClick();
        // Paying with the saved card hides expiry and name, and no recorded request carries the
        // masked number as ccnum.
        assertTrue(!screen.expiry.isShown() && !screen.name.isShown() && await(1).toString().contains("411111XXXXXX1111")
                && server.StandInServer.requests.stream().noneMatch(r -> r.body.contains("ccnum=411111X")));
        // Deleting the same saved option twice is expected to report true, then false. Index 0 of
        // heard is the payment callback, so the results are at 1 and 2.
        for (int i = 0; i < 2; i++) next.viewModel.layer.deleteSavedOption((PaymentOption) next.viewModel.paymentState[26].getValue(), (gone, m) -> heard.add(gone));
        assertEquals(List.of(true, false), await(3).subList(1, 3));
    }

    private static PaymentFragment screen(CheckoutActivity activity) {
        return (PaymentFragment) activity.getFragmentManager().findFragmentById(android.R.id.content + 1);
    }

    /** Types a card, presses Pay, tells scheme, type, CVV length, errors, Pay, save card. */
    private static String type(PaymentFragment s, String... card) throws Exception {
        TextView[] v = {s.cardNumber, s.expiry, s.cvv, s.name, s.cardNumberError, s.expiryError, s.cvvError, s.nameError};
        for (int i = 0; i < 4; i++) {
            v[i].setText(card[i]);
            // Only after the card number is entered does it wait up to 40 steps, letting the BIN
            // lookup settle before the other fields.
            for (int j = 0; j < 40 && i == 0; j++) await(0);
        }
        s.pay.performClick();
        // Reads the CVV's first filter as a LengthFilter; any other first filter would throw.
        String out = s.cardIcon.getText() + " " + s.cardType.getText() + " " + ((InputFilter.LengthFilter) s.cvv.getFilters()[0]).getMax() + " ";
        for (int i = 4; i < 8; i++) out += v[i].isShown() ? v[i].getText().charAt(0) : '-';
        return out + " " + s.pay.isEnabled() + " " + s.saveCard.isShown();
    }

    /**
     * n = 0 and n = 1 always give different values. For example, 'I' gives 2 or 3, 'E' gives null
     * or a Pair, 'L' gives an empty or one-item list, and unknown letters give "s0" or "s1".
     */
    private static Object value(char type, int n) {
        EMIOption emi = new EMIOption();
        emi.setBankName("b" + n);
        switch (type) {
            case 'B': return n == 1;
            case 'I': return n + 2;
            case 'D': return n + 1.0;
            case 'T': return new ToolTipModel("t" + n, "d");
            case 'E': return n == 0 ? null : new kotlin.Pair(new Fragment(), null);
            case 'H': return new kotlin.Pair(new TextView(RuntimeEnvironment.getApplication()), "sheet " + n);
            case 'V': return new Event<>(n == 0 ? null : "m");
            case 'G': return new Event<>(n == 0 ? null : new Fragment());
            case 'C': return CardType.values()[n];
            case 'K': return CardScheme.values()[n];
            case 'L': return new ArrayList<>(Collections.nCopies(n, emi));
            case 'R': return new CalculateEmiRequest(1000, 3 + n, 12);
            case 'O': case 'P': return emi;
            case 'N': return new BinBaseDetails(null, null, "b" + n);
            default: return "s" + n;
        }
    }

    /** What the screen shows: each view's visibility, enablement, focus, colour, text, hint, max length, check; toasts, dialog, keyboard. */
    private static String state(View view) {
        // Every node appends its visibility, enabled and focused flags and its ColorDrawable
        // colour, so a background colour change alone also counts.
        StringBuilder out = new StringBuilder().append(view.getVisibility()).append(view.isEnabled()).append(view.isFocused())
                .append(view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0);
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(((TextView) view).getHint());
            for (InputFilter filter : ((TextView) view).getFilters()) {
                out.append(((InputFilter.LengthFilter) filter).getMax());
            }
        }
        out.append(view instanceof Checkable && ((Checkable) view).isChecked());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(state(((ViewGroup) view).getChildAt(i)));
        }
        return out.append(ShadowToast.shownToastCount()).append(ShadowDialog.getLatestDialog())
                .append(shadowOf(view.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible()).toString();
    }
}
