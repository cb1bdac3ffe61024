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

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Starts the checkout for 10.00 with UPI, cards, net banking and EMI and prints its options screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStart {
    /** What the app's listener heard: each payment end. */
    public static final List<Object> heard = new ArrayList<>();
    /** The app's listener: it signs each hash string with an HMAC of the merchant secret. */
    public static final PayUCheckoutProListener APP = (PayUCheckoutProListener) Proxy.newProxyInstance(CheckoutStart.class.getClassLoader(),
            new Class<?>[] {PayUCheckoutProListener.class}, (proxy, method, args) -> {
                if (method.getName().equals("generateHash")) {
                    Map<?, ?> map = (Map<?, ?>) args[0];
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec("merchant-secret".getBytes(), "HmacSHA256"));
                    ((PayUHashGenerationListener) args[1]).onHashGenerated(new HashMap<>(Map.of((String) map.get("hashName"),
                            HexFormat.of().formatHex(mac.doFinal(map.get("hashString").toString().getBytes())))));
                } else heard.add(args[0]);
                return null;
            });

    @Test
    public void start() throws Exception {
        server.StandInServer.start();
        CheckoutActivity.listener = APP;
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, new Intent()
                .putExtra("amount", "10.00").putExtra("key", "smsplus").putExtra("txnid", "txn-10")
                .putExtra("productinfo", "Book").putExtra("firstname", "Asha").putExtra("email", "asha@example.com")
                .putExtra("phone", "9876543210").putExtra("surl", "https://example.com/ok").putExtra("furl", "https://example.com/fail")
                .putExtra("options", "UPI,CARD,NB,EMI")).setup().get();
        for (int i = 0; i < 200 && activity.viewModel.options[22].getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String screen = Screen.texts(activity.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.startsWith("Amount: 10.00\nPayment options\n") && screen.contains(
                "\nAll payment options\nUPI\nCredit / Debit Cards\nNet Banking\nEMI\nPay\n"));
    }
}
