/*
 * Launches the drop checkout activity under Robolectric with an order amount, a Bundle of payment
 * modes and two UPI apps, then checks that the screen shows the amount, each mode and each app
 * name in layout order.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the drop checkout with two UPI apps and all payment modes and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class DropCheckoutStart {
    public static Activity start(String environment, String session) {
        Bundle modes = new Bundle();
        // Each mode key maps to two names, for example "upi" to "upi-one" and "upi-two".
        for (String mode : new String[] {"upi", "card", "nb", "paylater", "wallet"}) {
            modes.putStringArrayList(mode, new ArrayList<>(List.of(mode + "-one", mode + "-two")));
        }
        ArrayList<CFUPIApp> apps = new ArrayList<>(List.of(new CFUPIApp("in.bhim", "BHIM"), new CFUPIApp("in.bank", "Bank UPI")));
        Intent order = new Intent(RuntimeEnvironment.getApplication(), CFDropSeamlessActivity.class)
                .putExtra("payment_session_id", session).putExtra("environment", environment)
                .putExtra("order_amount", "499.00").putExtra("payment_modes", modes).putExtra("upi_apps", apps);
        // setup() runs create, start and resume, so the views exist before the test reads them.
        return Robolectric.buildActivity(CFDropSeamlessActivity.class, order).setup().get();
    }

    @Test
    public void showsTheModesAndTheUpiApps() {
        // Texts are read from the content view only, so window decor is not included.
        String screen = Screen.texts(start("SANDBOX", "sess-drop").findViewById(android.R.id.content));
        System.out.print(screen);
        assertTrue(screen, screen.contains("Amount: 499.00\nUPI\nCard\nNet Banking\nPay Later\nWallet\nBHIM\nBank UPI\n"));
    }
}
