package com.payu.ui.view.fragments;

import static org.junit.Assert.*;
import static start.CheckoutStart.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.*;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.listeners.*;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {
    // Case value types: Boolean Integer Double String Tooltip fragment-rEquest sHeet eVent Go-event Card-type scheme(K)
    // List emi-Request emi-Option Payment-option biN-details; X (payment event): in the pay test.
    private static final String[] TYPES = {"BBBBBBIBTDTSIBSSBBSEBBSCBBBVBB", "SSSSKB", "IBBBBBBBBXVLHBBBRBSSSBSDGOPNBS"};

    /** The checkout of the customer's phone, with cards opened as the options screen opens them (but for a null mode). */
    private static CheckoutActivity cards(String phone, PaymentMode mode) {
        Intent intent = new Intent().putExtra("amount", "10.00").putExtra("key", "k1").putExtra("txnid", "t1").putExtra("options", "CARD");
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, intent.putExtra("phone", phone)).setup().get();
        if (mode != null) activity.viewModel.selectMode(mode);
        return activity;
    }

    private static final PaymentMode CARDS = new PaymentMode("Cards", PaymentType.CARD, null);

    @Test
    public void everyObserverCaseChangesTheScreen() {
        for (int list = 0; list < 3; list++) {
            for (int i = 0; i < TYPES[list].length(); i++) {
                if (TYPES[list].charAt(i) == 'X') continue;
                CheckoutActivity activity = cards("", CARDS);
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
    public void checksAndBinLookupKeepBadCardsAndPayAGoodOneToTheStandIn() throws Exception {
        CheckoutActivity activity = start("");
        PaymentFragment screen = screen(activity);
        screen.cvvInfo.performClick();
        assertTrue(screen.toolTip.isShown() && screen.toolTip.getText().toString().startsWith("CVV: the 3 or 4 digits"));
        assertEquals("VISA Credit card 3 1111 Name required false false", type(screen, "4111 1111 1111 1112", "13/29", "12", ""));
        assertEquals("VISA Credit card 3 0100 Name required false false", type(screen, "4111 1111 1111 1111", "01/20", "123", "Asha"));
        assertEquals("AMEX Debit card 4 0000 Name required true false", type(screen, "3782 822463 10005", "12/30", "1234", "Asha Rao"));
        activity.viewModel.paymentState[9].setValue(new Event<>(true)); // the payment event pays the same way
        // The stand-in masks the card it got; the bad cards never went.
        assertTrue(heard.toString(), await(2).toString().matches("\\[.*failure.*378282XXXXX0005.*, .*378282XXXXX0005.*]"));
        ((ViewGroup) screen.title.getParent()).getChildAt(0).performClick(); // close
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedCardIsListedNextTimeAndPaysWithItsCvvAloneTillDeleted() throws Exception {
        PaymentFragment screen = screen(start("98765"));
        screen.saveCard.setChecked(true);
        assertEquals("VISA Credit card 3 0000 Name required true true", type(screen, "4111 1111 1111 1111", "12/30", "123", "Asha"));
        await(1);
        CheckoutActivity next = cards("98765", null);
        for (String row : new String[] {"VISA 411111XXXXXX1111", "Pay with 411111XXXXXX1111"}) {
            for (int i = 0; i < 200 && next.viewModel.options[23].getValue() == null; i++) await(0);
            ArrayList<View> found = new ArrayList<>();
            next.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        screen = screen(next);
        assertEquals("VISA Credit card 3 0000 Name required true false", type(screen, screen.cardNumber.getText().toString(), "", "123", ""));
        assertTrue(!screen.expiry.isShown() && !screen.name.isShown() && await(2).get(1).toString().contains("411111XXXXXX1111")
                && !StandInServer.requests.get(StandInServer.requests.size() - 1).body.contains("ccnum"));
        for (int i = 0; i < 2; i++) next.viewModel.layer.deleteSavedOption((PaymentOption) next.viewModel.paymentState[26].getValue(), (gone, m) -> heard.add(gone));
        assertEquals("[true, false]", await(4).subList(2, 4).toString());
    }

    private static CheckoutActivity start(String phone) throws Exception {
        StandInServer.start();
        CheckoutActivity.listener = APP;
        heard.clear();
        return cards(phone, CARDS);
    }

    private static PaymentFragment screen(CheckoutActivity activity) {
        return (PaymentFragment) activity.getFragmentManager().findFragmentById(android.R.id.content + 1);
    }

    private static List<Object> await(int count) throws Exception {
        for (int i = 0; i == 0 || i < 200 && heard.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return heard;
    }

    /** Types a card (the bin lookup answering after its number), presses Pay and tells the scheme, type, CVV length, errors, Pay and save card. */
    private static String type(PaymentFragment screen, String... card) throws Exception {
        EditText[] fields = {screen.cardNumber, screen.expiry, screen.cvv, screen.name};
        for (int i = 0; i < 4; i++) {
            fields[i].setText(card[i]);
            for (int j = 0; j < 40 && i == 0; j++) await(0);
        }
        screen.pay.performClick();
        String out = screen.cardIcon.getText() + " " + screen.cardType.getText() + " " + ((InputFilter.LengthFilter) screen.cvv.getFilters()[0]).getMax() + " ";
        for (View error : new View[] {screen.cardNumberError, screen.expiryError, screen.cvvError, screen.nameError}) out += error.isShown() ? 1 : 0;
        return out + " " + screen.nameError.getText() + " " + screen.pay.isEnabled() + " " + screen.saveCard.isShown();
    }

    private static Object value(char type, int n) {
        EMIOption emi = new EMIOption();
        emi.setBankName("b" + n);
        switch (type) {
            case 'B': return n == 1;
            case 'I': return n + 2;
            case 'D': return n + 1.0;
            case 'T': return new ToolTipModel("t" + n, "d");
            case 'E': return n == 0 ? null : new kotlin.e(new Fragment(), null);
            case 'H': return new kotlin.e(new TextView(RuntimeEnvironment.getApplication()), "sheet " + n);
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
