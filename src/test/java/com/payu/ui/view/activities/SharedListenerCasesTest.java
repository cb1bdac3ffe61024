/*
 * One Robolectric test opens the checkout with net-banking options and gives the view model a mode
 * with two options. It then clicks through a scripted list of steps. After each click it gathers
 * the listener method names, the latest toast and every visible text of the open dialog (or, if
 * none is showing, the activity), and asserts which expected texts appear or are absent.
 */
package com.payu.ui.view.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.payu.base.models.*;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Proxy;
import java.util.*;

/** Each com.payu.* case of the shared listeners, clicked in the running checkout: what shows after it (! = gone). */
@RunWith(RobolectricTestRunner.class)
public class SharedListenerCasesTest {
    /**
     * Listener method names are appended without separators, so a step can look for any one of
     * them as a substring.
     */
    private final StringBuilder heard = new StringBuilder();
    private CheckoutActivity a;

    @Test
    public void everyCaseActsOnItsControl() {
        // Every listener call is recorded only by its method name.
        CheckoutActivity.listener = (PayUCheckoutProListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PayUCheckoutProListener.class}, (p, m, x) -> heard.append(m.getName()));
        a = Robolectric.buildActivity(CheckoutActivity.class, new Intent().putExtra("amount", "1").putExtra("key", "k")
                .putExtra("txnid", "t").putExtra("options", "NB").putExtra("phone", "9")).setup().get();
        SodexoCardOption meal = new SodexoCardOption();
        PaymentOption bank = new PaymentOption();
        meal.setBankName("Meal");
        bank.setBankName("HDFC");
        // A single mode holding two options, whose bank names become the click targets "Meal" and
        // "HDFC".
        a.viewModel.options[23].setValue(new ArrayList<>(List.of(new PaymentMode("", null, new ArrayList<>(List.of(meal, bank))))));
        a.viewModel.options[25].setValue(false);
        ((TextView) walk("UPI ID", new StringBuilder())).setText("a@upi");
        // The back press happens before the script, so its first step can answer "Yes" and expect
        // onPaymentCancel.
        a.onBackPressed();
        // Steps are separated by commas. Within a step, the first part is the text to click and
        // each later part must appear in what shows, or must not appear if it starts with "!".
        // "|Pay|" matches only an enabled Pay control, because walk writes a disabled one as
        // "|Pay(off)|".
        for (String step : ("Yes>onPaymentCancel>!Cancel the,I agree to the terms>|Pay|,Verify>Verifying a@upi,HDFC>Pay with HDFC?,"
                + "Pay>Paying with HDFC>Save this card>!HDFC?,Meal>Pay with Meal,₹500>Add ₹500,Balance>Refresh,Refresh>!Refresh,"
                + "Back>Leave the wallet?,Leave>Save this card>!Leave,Meal>Pay with Meal,Pay with Meal>Close,Close>!Close,"
                + "Pay with Meal>|Pay(off)|,Terms>Terms: the card's balance pays.,I agree to the terms>|Pay|,Pay>Save this card>!Terms").split(",")) {
            String[] parts = step.split(">");
            walk(parts[0], new StringBuilder()).performClick();
            // Prefixing the listener names and the latest toast lets a step expect a callback or a
            // toast just like a visible text.
            StringBuilder shows = new StringBuilder(heard + ShadowToast.getTextOfLatestToast());
            walk("", shows);
            // The message carries the step and everything shown, so a failure shows the full
            // screen text.
            for (int i = 1; i < parts.length; i++) assertEquals(step + shows, !parts[i].startsWith("!"), shows.toString().contains(parts[i].replace("!", "")));
        }
    }

    /** Walks the open sheet, else the checkout: notes what shows, returns the last view showing the text (or hint). */
    private View walk(String text, StringBuilder shows) {
        // An open dialog or sheet takes priority, because the next click target is inside it while
        // it shows.
        Dialog d = ShadowDialog.getLatestDialog();
        return walk((d != null && d.isShowing() ? d.getWindow() : a.getWindow()).getDecorView(), text, shows);
    }

    /**
     * A view that is not VISIBLE hides its whole subtree from both the notes and the match. A
     * later match overrides an earlier one, so the last matching view in traversal order is
     * returned. If nothing matches, the result is null and the click in the loop fails with a
     * NullPointerException.
     */
    private static View walk(View v, String text, StringBuilder shows) {
        View found = null;
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            shows.append('|').append(t.getText()).append(t.isEnabled() ? "|" : "(off)|");
            if (text.equals(t.getText() + "") || text.equals(t.getHint() + "")) found = v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View last = walk(((ViewGroup) v).getChildAt(i), text, shows);
            if (last != null) found = last;
        }
        return found;
    }
}
