/*
 * Shared launcher for card and checkout tests. checkout starts the local server, clears heard,
 * installs a listener proxy and builds the checkout activity from fixed extras plus the given
 * modes and phone. Callbacks with one argument are recorded in heard, and calls with other
 * argument counts go to generateHash. await polls heard while idling the main looper. The start
 * test prints the options screen's texts and checks their order.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.payu.ui.model.listeners.*;
import com.payu.ui.view.activities.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.*;

/** Starts the checkout for 10.00 with UPI, cards, net banking and EMI and prints its options screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStart {
    /**
     * Static and shared by every test in the JVM; each checkout call clears it.
     */
    public static final List<Object> heard = new ArrayList<>();

    /** Starts the checkout of the modes for the phone's customer; its listener signs as the plugin stand-in does. */
    public static CheckoutActivity checkout(String options, String phone) throws Exception {
        server.StandInServer.start();
        heard.clear();
        // Other argument counts are passed as a HashMap and a hash listener to generateHash. Proxy
        // passes a null args array for methods without parameters.
        CheckoutActivity.listener = (PayUCheckoutProListener) Proxy.newProxyInstance(CheckoutStart.class.getClassLoader(),
                new Class<?>[] {PayUCheckoutProListener.class}, (proxy, method, args) -> args.length == 1 ? heard.add(args[0])
                        : new com.payubiz.payu_checkoutpro_flutter.c.Arguments().generateHash((HashMap<String, Object>) args[0], (PayUHashGenerationListener) args[1]));
        return Robolectric.buildActivity(CheckoutActivity.class, new Intent()
                .putExtra("amount", "10.00").putExtra("key", "smsplus").putExtra("txnid", "txn-10")
                .putExtra("productinfo", "Book").putExtra("firstname", "Asha").putExtra("email", "asha@example.com")
                .putExtra("phone", phone).putExtra("surl", "https://example.com/ok").putExtra("furl", "https://example.com/fail")
                .putExtra("options", options)).setup().get();
    }

    /** Idles the main looper till count things were heard. */
    public static List<Object> await(int count) throws Exception {
        // i == 0 forces at least one 25 ms sleep and idle, so await(0) is a single looper step.
        // The cap is 200 steps, about 5 s.
        for (int i = 0; i == 0 || i < 200 && heard.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return heard;
    }

    @Test
    public void start() throws Exception {
        CheckoutActivity activity = checkout("UPI,CARD,NB,EMI", "9876543210");
        // Waits up to 400 steps for options[22], the modes list, before reading the screen.
        for (int i = 0; i < 400 && activity.viewModel.options[22].getValue() == null; i++) await(0);
        String screen = Screen.texts(activity.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.startsWith("Amount: 10.00\nPayment options\n") && screen.contains(
                "\nAll payment options\nUPI\nCredit / Debit Cards\nNet Banking\nEMI\nPay\n"));
    }
}
