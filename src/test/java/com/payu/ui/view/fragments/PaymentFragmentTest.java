package com.payu.ui.view.fragments;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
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

    /** The checkout with cards opened as the options screen opens them. */
    private static CheckoutActivity cards() {
        Intent intent = new Intent().putExtra("amount", "10.00").putExtra("key", "k1").putExtra("txnid", "t1").putExtra("options", "CARD");
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        activity.viewModel.selectMode(new PaymentMode("Cards", PaymentType.CARD, null));
        return activity;
    }

    @Test
    public void everyObserverCaseChangesTheScreen() {
        for (int list = 0; list < 3; list++) {
            for (int i = 0; i < TYPES[list].length(); i++) {
                if (TYPES[list].charAt(i) == 'X') continue;
                CheckoutActivity activity = cards();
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
    public void payTakesTheCardToTheStandInAndItsUnpaidAnswerToTheListener() throws Exception {
        StandInServer.start();
        ArrayList<Object> heard = new ArrayList<>();
        CheckoutActivity.listener = new PayUCheckoutProListener() {
            public void onPaymentSuccess(Object response) { }
            public void onPaymentFailure(Object response) { heard.add(response); }
            public void onPaymentCancel(boolean isTxnInitiated) { }
            public void onError(ErrorResponse errorResponse) { }
            public void generateHash(HashMap<String, Object> map, PayUHashGenerationListener listener) { }
        };
        CheckoutActivity activity = cards();
        PaymentFragment screen = (PaymentFragment) activity.getFragmentManager().findFragmentById(android.R.id.content + 1);
        screen.cardNumber.setText("5123456789012346");
        screen.expiry.setText("12/30");
        screen.cvv.setText("123");
        screen.name.setText("Asha Rao");
        screen.cvvInfo.performClick();
        assertTrue(screen.toolTip.isShown() && screen.toolTip.getText().toString().startsWith("CVV: the 3 or 4 digits"));
        screen.pay.performClick();
        activity.viewModel.paymentState[9].setValue(new Event<>(true)); // the payment event pays the same way
        for (int i = 0; i < 200 && heard.size() < 2; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // The stand-in masks the card it got.
        assertTrue(heard.toString(), heard.size() == 2 && heard.get(1).toString().matches(".*failure.*512345XXXXXX2346.*"));
        ((ViewGroup) screen.title.getParent()).getChildAt(0).performClick(); // close
        assertTrue(activity.isFinishing());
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
