/*
 * Drives the checkout activity under Robolectric through a net-banking payment that fails, then
 * through the error screen's options, retry and close. A dynamic proxy implements the listener and
 * records each callback in heard as its method name joined to its first argument. await polls
 * heard so the main looper is idled only after the expected number of callbacks has arrived. feed
 * writes two different values into each LiveData of an array and asserts that the fingerprint
 * built by shown and tree changes. screen reads whatever fragment sits in the container with id
 * android.R.id.content + 1.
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
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NetBankingErrorTest {
    /**
     * Entries are the method name concatenated with the first argument, so onPaymentCancel called
     * with true is stored as "onPaymentCanceltrue".
     */
    final List<String> heard = new ArrayList<>();
    /**
     * value reads banks.get(0) and banks.get(1) for every kind it builds, so this list must hold
     * two options before feed runs.
     */
    final ArrayList<PaymentOption> banks = new ArrayList<>();
    CheckoutActivity a;

    @Test
    public void casesShowPickedBankPaysThenRetryAndClose() throws Exception {
        server.StandInServer.start();
        // The handler reads x[0], so every listener method the activity calls here must take at
        // least one argument.
        CheckoutActivity.listener = (PayUCheckoutProListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PayUCheckoutProListener.class}, (p, m, x) -> heard.add(m.getName() + x[0]));
        a = Robolectric.buildActivity(CheckoutActivity.class, new Intent().putExtra("amount", "1").putExtra("key", "k")
                .putExtra("txnid", "t").putExtra("options", "NB,CARD")).setup().get();
        // Each option uses the same string as bank name and code, so entry 0 carries bankcode
        // SBIB, which the payment assertion below expects.
        for (String c : "SBIB HDFC".split(" ")) {
            PaymentOption o = new PaymentOption();
            o.setBankName(c);
            o.setBankCode(c);
            o.setPaymentType(PaymentType.NB);
            banks.add(o);
        }
        a.viewModel.selectMode(new PaymentMode("NB", PaymentType.NB, banks));
        // Polls at most 100 times, each await(0) sleeping at least 50 ms and idling the looper,
        // until the bank screen's image has a drawable.
        for (int i = 0; i < 100 && ((NetBankingFragment) screen()).image.getDrawable() == null; i++) await(0);
        assertTrue(((NetBankingFragment) screen()).image.getDrawable() instanceof android.graphics.drawable.PictureDrawable);
        // Character i of the string picks the kind of value written to netBanking[i], so the
        // string's length sets how many entries are checked.
        feed(a.viewModel.netBanking, "MSBBGBSIIBBPBBLSSBVSSSS");
        NetBankingFragment nb = (NetBankingFragment) screen();
        ((ViewGroup) nb.banks.getChildAt(0)).getChildAt(1).performClick();
        nb.pay.performClick();
        // The failed payment must produce one callback before the error screen is inspected.
        await(1);
        // heard.get(0) is the assertion message, so a failure prints the recorded callback.
        assertTrue(heard.get(0), heard.get(0).contains("\"bankcode\":\"SBIB\"") && screen() instanceof ErrorFragment);
        ((ErrorFragment) screen()).options.getChildAt(0).performClick();
        assertTrue(screen() instanceof PaymentFragment);
        a.getFragmentManager().popBackStackImmediate();
        feed(a.viewModel.error, "BBBGKBBBLBSVBBBEBSBBSS");
        ((ErrorFragment) screen()).retry.performClick();
        // Retrying must produce a second callback before the test goes on.
        await(2);
        a.viewModel.selectOption(banks.get(1));
        a.getFragmentManager().popBackStackImmediate();
        ((ErrorFragment) screen()).close.performClick();
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so with a null name every back stack
        // entry is popped.
        a.getFragmentManager().popBackStackImmediate(null, 1);
        a.onBackPressed();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Entries 2 and 3 are printed through List.toString and followed by isFinishing, so one
        // string checks both cancel callbacks and that the activity is finishing.
        assertEquals("[onPaymentCanceltrue, onPaymentCanceltrue]true", heard.subList(2, 4) + "" + a.isFinishing());
    }

    /**
     * Waits at most 200 × 50 ms for n callbacks, then sleeps once more and runs posted main-thread
     * work. With n = 0 it only sleeps and idles.
     */
    void await(int n) throws Exception {
        for (int i = 0; i < 200 && heard.size() < n; i++) Thread.sleep(50);
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    Fragment screen() {
        return a.getFragmentManager().findFragmentById(android.R.id.content + 1);
    }

    /**
     * depth is the back stack size at the start. Any screen a value pushes is popped, so each
     * index starts from the same screen.
     */
    void feed(MutableLiveData[] live, String types) {
        int depth = a.getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < types.length(); i++) {
            char t = types.charAt(i);
            // Value 0 is applied before the snapshot, so the comparison sees only the change
            // caused by value 1.
            live[i].setValue(value(t, 0));
            String before = shown();
            live[i].setValue(value(t, 1));
            assertNotEquals("case " + i, before, shown());
            // A 'K' value, which is a Pair, is cleared afterwards so it does not stay in the
            // LiveData.
            if (t == 'K') live[i].setValue(null);
            if (a.getFragmentManager().getBackStackEntryCount() > depth) a.getFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * All ten candidates are built, and the one at t's position in "BIMGKVPLES" is returned. For
     * example, 'L' with n = 1 gives both banks, and 'E' gives ErrorResponse(1, "e1"). An unknown
     * letter gives index -1 and throws.
     */
    Object value(char t, int n) {
        return new Object[] {n == 1, n, new ImageDetails(n == 0 ? null : new ColorDrawable()), new Event<>(n == 0 ? null : new Fragment()),
                n == 0 ? null : new kotlin.Pair(new Fragment(), 0), new Event<>(n == 0 ? null : "m"), banks.get(n),
                new ArrayList<>(banks.subList(0, n + 1)), new ErrorResponse(n, "e" + n), "s" + n}["BIMGKVPLES".indexOf(t)];
    }

    String shown() {
        return ShadowToast.shownToastCount() + tree(a.getWindow().getDecorView())
                + Shadows.shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible();
    }

    /**
     * An ImageView contributes its drawable's toString, so a new drawable instance counts as a
     * change. Children are visited depth-first.
     */
    static String tree(View v) {
        String s = v.getVisibility() + "" + v.isEnabled() + (v instanceof ImageView ? ((ImageView) v).getDrawable() : "")
                + (v instanceof TextView ? ((TextView) v).getText() + "" + ((TextView) v).getCurrentTextColor() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += tree(((ViewGroup) v).getChildAt(i));
        return s;
    }
}
