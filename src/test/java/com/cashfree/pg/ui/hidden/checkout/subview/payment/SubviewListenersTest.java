/*
 * Drives the checkout subviews through clicks, focus and text under Robolectric, and checks what
 * they show, which intents they start and what StandInServer receives. The test itself is the
 * ChoiceEvents sink, so handed holds the last mode and choice a list view passed on. Views are
 * found by fixed child positions, so the tests depend on the layout order the views build. until
 * from ImageCachingTest waits for results that arrive asynchronously.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.cashfree.pg.image_caching.ImageCachingTest;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.StandInServer;
import start.DropCheckoutStart;

@RunWith(RobolectricTestRunner.class)
public class SubviewListenersTest implements PaymentModeView.ChoiceEvents {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The last "mode choice" pair handed over through payWithChoice.
     */
    private String handed;

    public void payWithChoice(String mode, String choice) { handed = mode + " " + choice; }

    /**
     * Counts from the end of body, so 1 is the last child and 2 the one before it.
     */
    private static View last(PaymentModeView view, int back) {
        return view.body.getChildAt(view.body.getChildCount() - back);
    }

    /**
     * True only if every view is visible, and also true when no views are given.
     */
    private static boolean visible(View... views) {
        return Arrays.stream(views).allMatch(view -> view.getVisibility() == View.VISIBLE);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String shown(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listModes() {
        List<String> items = List.of("a", "b", "c", "d", "e");
        for (PaymentModeView view : new PaymentModeView[] {new NetBankingView(context, items, this),
                new PayLaterView(context, items, this), new WalletView(context, items, this)}) {
            view.header.performClick();
            // The fifth row stays hidden until the checkbox second from the end is ticked.
            assertEquals(View.GONE, view.rows.get(4).getVisibility());
            ((CheckBox) last(view, 2)).setChecked(true);
            assertTrue(visible(view.body, view.rows.get(4)));
            view.rows.get(4).performClick();
            // Clicking the last child passes the chosen row on, which should both show "Selected:
            // e" and reach payWithChoice.
            last(view, 1).performClick();
            assertEquals("Selected: e", shown(view.body.getChildAt(0)));
            assertTrue(handed.endsWith(" e"));
        }
    }

    private static Intent opened(Activity activity) throws InterruptedException {
        Intent[] got = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the null check keeps the first
        // intent found instead of polling past it.
        ImageCachingTest.until(() -> got[0] != null || (got[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return got[0];
    }

    private static ViewGroup screen(Activity activity) {
        // Takes the content root, then its first child, then that child's first child, so any
        // change in the wrapping views shifts this path.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void upiAppOutcomeShowsOnComingBack() throws Exception {
        StandInServer.start();
        String recon = "[/pg/sdk/subscriptions/payments/reconciliations/app/sess-drop]", pending = "Payment PENDING";
        // Each run gives the environment, the session, the expected status line and the expected
        // GET paths; an empty session is expected to show the header error and send no
        // reconciliation GET.
        String[][] runs = {{"PRODUCTION", "sess-drop", pending, recon}, {"SANDBOX", "sess-drop", pending, recon},
                {"SANDBOX", "", "x-sub-session-id and x-api-version headers are required", "[]"}};
        for (String[] run : runs) {
            // Cleared for each run so that the GET check sees only that run's requests.
            StandInServer.requests.clear();
            Activity activity = DropCheckoutStart.start(run[0], run[1]);
            // Child 7 starts the UPI app flow.
            screen(activity).getChildAt(7).performClick();
            // An empty session opens no app, so no intent is waited for.
            if (!run[1].isEmpty()) {
                assertEquals("upi://mandate?vpa=in.bhim&ref=sess-drop", opened(activity).getDataString());
            }
            // Resuming triggers the outcome check, and the status line is child 1.
            ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
            ImageCachingTest.until(() -> shown(screen(activity).getChildAt(1)).equals(run[2]));
            assertEquals(run[3], StandInServer.requests.stream().filter(r -> r.method.equals("GET")).map(r -> r.path).toList().toString());
        }
    }

    @Test
    public void upiAndCardControlsPayThroughTheActivity() throws Exception {
        StandInServer.start();
        StandInServer.requests.clear();
        Activity activity = DropCheckoutStart.start("SANDBOX", "sess-drop");
        ViewGroup screen = screen(activity);
        UPIView upi = (UPIView) screen.getChildAt(2);
        upi.header.performClick();
        // Picking row 1 and then body child 3 opens the bank app with the mandate URI.
        upi.rows.get(1).performClick();
        upi.body.getChildAt(3).performClick();
        assertEquals("Selected: Bank UPI upi://mandate?vpa=in.bank&ref=sess-drop", shown(upi.body.getChildAt(0)) + " " + opened(activity).getDataString());
        ((CheckBox) last(upi, 3)).setChecked(true);
        // Typed after the checkbox third from the end is ticked, so the VPA payment is expected to
        // go through.
        upi.vpa.setText("a@upi");
        upi.vpaPay.performClick();
        // The body and the pay button are expected to stay visible while the pending status
        // appears.
        ImageCachingTest.until(() -> visible(upi.body, upi.vpaPay) && shown(screen.getChildAt(1)).equals("Payment PENDING"));

        CardView view = (CardView) screen.getChildAt(3);
        view.header.performClick();
        assertTrue(visible(view.body));
        TextView[] fields = {view.number, view.expiry, view.cvv};
        view.number.requestFocus();
        // Each field gets "12345" and focus moves on, but the error keeps naming the card number
        // while the number is still invalid, so errors are reported in field order.
        for (int i = 0; i < 3; i++) {
            fields[i].setText("12345");
            fields[(i + 1) % 3].requestFocus();
            assertEquals("Enter a valid card number", shown(view.error));
        }
        // With a valid number, the error moves on to the expiry, and then to the CVV.
        view.number.setText("4111111111111111");
        view.expiry.requestFocus();
        assertEquals("Enter the expiry as MM/YY", shown(view.error));
        view.expiry.setText("12/27");
        view.cvv.requestFocus();
        assertEquals("Enter the 3 or 4 digit CVV", shown(view.error));
        view.number.setText("");
        last(view, 1).performClick(); // checks first: nothing sent
        assertEquals("Enter a valid card number", shown(view.error));
        view.number.setText("4111111111111111");
        view.cvv.setText("123");
        last(view, 1).performClick();
        // A valid form is expected to open the session's authorization page.
        assertEquals("https://sandbox.cashfree.com/pg/sdk/subscriptions/authorize/sess-drop", opened(activity).getDataString());
        // Only one request is expected to carry a card number, which shows the blocked click sent
        // nothing.
        assertEquals(1, StandInServer.requests.stream().filter(r -> r.body.contains("\"number\"")).count());
    }

    @Test
    public void sdkAppRowStartsTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences preferences = context.getSharedPreferences("sdk", 0);
        // Maps the app's package to the activity class that is launched.
        preferences.edit().putString("in.bhim", "in.bhim.Pay").commit();
        rmqfk.c app = new rmqfk.c(new JSONObject().put("appName", "BHIM").put("packageName", "in.bhim"), new jmjou.a(new jmjou.c(preferences)));
        krrvc.b analytics = new krrvc.b();
        npzhg.a launcher = new npzhg.a(activity, analytics, Map.of("data", new JSONObject().put("redirectURL", "upi://pay")), List.of(app));
        ((ViewGroup) ((ViewGroup) launcher.d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The first row of launcher.d's content is clicked, and the start is expected to be
        // reported with the app's display name.
        assertEquals("SDK_UPI_APP_STARTED BHIM", analytics.sent.get(0).name + " " + analytics.sent.get(0).values.get("upiAppName"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Expected to be started for a result with request code 1234, the stored class as its
        // component and the redirect URL as its data.
        assertEquals("1234 in.bhim.Pay upi://pay", started.requestCode + " " + started.intent.getComponent().getClassName() + " " + started.intent.getDataString());
        // launcher.d is expected to stop showing once an app has been picked.
        assertFalse(launcher.d.isShowing());
    }
}
