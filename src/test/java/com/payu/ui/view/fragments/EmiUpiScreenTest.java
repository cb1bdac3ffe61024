/*
 * Robolectric tests for the EMI, UPI and related payment screens of CheckoutActivity. The first
 * test pushes a baseline value and then a changed value into each observed LiveData. It requires
 * the rendered view tree to change, and requires an event re-sent unchanged to leave the tree as
 * it is. The second test enters data and clicks through the UPI, EMI, wallet and pay-later screens
 * against the local server, and checks the listener call each screen produces. `open` builds a
 * fresh activity for a mode and returns the fragment it shows. `until` keeps idling the main
 * looper until a condition holds.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.*;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.lifecycle.MutableLiveData;
import com.payu.base.models.*;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EmiUpiScreenTest {
    // Case values: Boolean String Integer Double eVent Go-event rEquest Option emi-Request iMage List N(index) sTate
    private static final String[] TYPES = {"SSBBVODRBBBBBGEBBBOBBMSLNBBBS", "VS", "SIBBBSSIBSISBBIBSBBVGEBOBSBMIB", "BBSSBBBTB"};
    /**
     * Each entry is a listener method name followed by its first argument.
     */
    private final List<String> heard = new ArrayList<>();
    private CheckoutActivity activity;

    @Test
    public void everyObserverCaseChangesItsScreenAndEventsActOnce() throws Exception {
        // Lists 0 and 2 open a fresh checkout for EMI and UPI. Lists 1 and 3 reuse the screen
        // opened just before.
        for (int list = 0; list < 4; list++) {
            if (list % 2 == 0) open(list == 0 ? "EMI" : "UPI");
            PaymentViewModel vm = activity.viewModel;
            View root = activity.getWindow().getDecorView();
            for (int i = 0; i < TYPES[list].length(); i++) {
                MutableLiveData data = new MutableLiveData[][] {vm.emi, vm.emiMessage, vm.inputField, vm.viewState}[list][i];
                // The n = 0 value sets a baseline, so the n = 1 value below must change the
                // snapshot.
                data.setValue(value(TYPES[list].charAt(i), 0));
                String before = state(root);
                Object v = value(TYPES[list].charAt(i), 1);
                data.setValue(v);
                String after = state(root);
                assertNotEquals(list + ":" + i, before, after);
                // Re-sending the same Event must leave the screen unchanged, which is how the test
                // checks that events act only once.
                if (v instanceof Event) data.setValue(v);
                assertEquals(after, state(root));
                // Pair values are cleared after use, and the back stack is popped past two
                // entries, so fragments pushed by earlier entries do not pile up and hide later
                // changes.
                if (v instanceof kotlin.Pair) data.setValue(null);
                if (activity.getFragmentManager().getBackStackEntryCount() > 2) activity.getFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Test
    public void upiVerifiesAndPaysAndEmiPaysTheSecondTenure() throws Exception {
        UpiFragment upi = (UpiFragment) open("UPI");
        upi.vpa.setText("a@upi");
        upi.verify.performClick();
        until(() -> upi.name.getText().toString().equals("A") && upi.verified.isShown());
        upi.pay.performClick();
        // The failed payment's first argument must carry the verified VPA.
        until(() -> heard.size() == 1 && heard.get(0).matches("onPaymentFailure.*failure.*\"vpa\":\"a@upi\".*"));
        EmiFragment emi = (EmiFragment) open("EMI");
        emi.tenures.getChildAt(1).performClick();
        assertTrue(emi.tenures.getChildAt(1).isSelected());
        emi.expiry.setText("12/30");
        emi.pay.performClick();
        until(() -> heard.size() == 2 && heard.get(1).matches("onPaymentFailure.*\"bankcode\":\"EMI6\".*"));
        // Selecting item 2 replaces the fragment. The new one is fetched again by its container id
        // because the old `emi` reference no longer shows, and its payment is expected to carry
        // EMI12.
        activity.viewModel.selectOption(emi.adapter.getItem(2));
        ((EmiFragment) activity.getFragmentManager().findFragmentById(android.R.id.content + 1)).pay.performClick();
        until(() -> heard.size() > 2 && heard.get(2).contains("EMI12"));
        for (String mode : "WALLET,BNPL".split(",")) {
            NetBankingFragment nb = (NetBankingFragment) open(mode);
            // These modes reuse the net-banking screen, and none of its title, name or search hint
            // may contain bank wording.
            assertFalse(("" + nb.title.getText() + nb.name.getText() + nb.search.getHint()).contains("ank"));
            nb.banks.getChildAt(0).performClick();
            nb.pay.performClick();
            until(() -> heard.get(heard.size() - 1).contains("\"mode\":\"" + mode));
        }
    }

    private Fragment open(String mode) throws Exception {
        // Runs on every open. The listener is replaced each time but keeps appending to the same
        // `heard` list.
        server.StandInServer.start();
        CheckoutActivity.listener = (PayUCheckoutProListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PayUCheckoutProListener.class}, (p, m, a) -> heard.add(m.getName() + a[0]));
        activity = Robolectric.buildActivity(CheckoutActivity.class, new Intent().putExtra("amount", "10.00")
                .putExtra("key", "k").putExtra("txnid", "t1").putExtra("options", mode)).setup().get();
        // Waits for the options entry to load before looking for the mode's text on screen.
        until(() -> activity.viewModel.options[22].getValue() != null);
        ArrayList<View> found = new ArrayList<>();
        // The BNPL mode is labelled "Pay Later" on screen. The last matching view is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, mode.replace("BNPL", "Pay Later"), View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        return activity.getFragmentManager().findFragmentById(android.R.id.content + 1);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms (about five seconds), idling the main looper each round. The
        // final assert fails the test if the condition never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Object value(char type, int n) {
        EMIOption emi = new EMIOption();
        emi.setBankName("b" + n);
        emi.setMonths(n + 3);
        // n = 0 gives the baseline and n = 1 a changed value. For example, the Integer is
        // -16777216 for n = 0 and -16777215 for n = 1, and the list holds n + 1 copies of the EMI
        // option.
        Object[] values = {n == 1, "s" + n, n - 16777216, n + 1.0, new Event<>(n == 0 ? null : "m"), new Event<>(n == 0 ? null : new Fragment()),
                n == 0 ? null : new kotlin.Pair(new Fragment(), null), emi, new CalculateEmiRequest(1000, 3 + n, 12),
                new ImageDetails(n == 0 ? null : new ColorDrawable()), new ArrayList<>(Collections.nCopies(n + 1, emi)), n, PaymentState.values()[n]};
        // The letter's position picks the value, for example 'N' is at index 11 and gives n
        // itself.
        return values["BSIDVGEORMLNT".indexOf(type)];
    }

    private static String state(View v) {
        // Snapshot of toast count, soft-keyboard visibility, visibility, enabled and selected
        // state, drawable, and text, hint and colour for each view.
        String s = ShadowToast.shownToastCount() + "" + Shadows.shadowOf(v.getContext().getSystemService(InputMethodManager.class))
                .isSoftInputVisible() + v.getVisibility() + v.isEnabled() + v.isSelected() + (v instanceof ImageView ? ((ImageView) v).getDrawable() : "")
                + (v instanceof TextView ? ((TextView) v).getText() + "" + ((TextView) v).getHint() + ((TextView) v).getCurrentTextColor() : "");
        // Children are added depth-first, and the ")" closing each view marks where its subtree
        // ends, so a change in structure also changes the string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += state(((ViewGroup) v).getChildAt(i));
        return s + ")";
    }
}
