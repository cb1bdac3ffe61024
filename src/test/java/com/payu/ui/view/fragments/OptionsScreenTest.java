/*
 * Tests the checkout's options screen under Robolectric. start builds a fresh activity before each
 * test and keeps its view model in vm. The listener proxy records each callback as a {name, first
 * argument} pair. The first test writes one value into each LiveData of options, toggle and
 * layer.answers; through feed and snapshot it asserts every value changes the rendered screen and
 * an Event sent twice acts once. The second test clicks rows and checks which LiveData receives
 * which option, then pays through the server started by StandInServer and inspects its recorded
 * requests. The third starts offline and retries.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import com.payu.base.models.*;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
    /**
     * Each entry is {method name, args[0]}, so a listener method with no arguments could not be
     * recorded.
     */
    private final List<Object[]> heard = new ArrayList<>();
    private CheckoutActivity activity;
    private PaymentViewModel vm;

    @Before
    public void start() {
        CheckoutActivity.listener = (PayUCheckoutProListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PayUCheckoutProListener.class}, (p, method, args) -> heard.add(new Object[] {method.getName(), args[0]}));
        // offlineFetch reuses this intent, and phone 9123 is expected in the recorded request
        // bodies.
        activity = Robolectric.buildActivity(CheckoutActivity.class, new Intent().putExtra("amount", "10.00")
                .putExtra("key", "k").putExtra("txnid", "t1").putExtra("options", "NB").putExtra("phone", "9123")).setup().get();
        vm = activity.viewModel;
    }

    @Test
    public void everyObserverCaseChangesTheScreenAndEventsActOnce() {
        PaymentOption bank = option("HDFC Bank", PaymentType.NB);
        ArrayList<PaymentMode> wallet = list(quick().get(3));
        // meal is the same SodexoCardOption object that is fed again as case 12.
        SodexoCardOption meal = (SodexoCardOption) wallet.get(0).getOptionDetail().get(0);
        // These lists and flags are set before the cases, so later values render against populated
        // rows.
        vm.options[22].setValue(list(mode("UPI", PaymentType.UPI), mode("EMI", PaymentType.EMI)));
        vm.options[23].setValue(wallet);
        vm.options[25].setValue(false);
        vm.toggle[1].setValue(false);
        // Value i is written to options[i], so inserting an entry would shift every later case
        // onto another LiveData.
        Object[] options = {false, new Event<>("Oops"), new Event<>(bank), false, "net", new kotlin.Pair(new UpiFragment(), null), false,
                new Event<>("Hi"), false, true, true, bank, meal, false, new Event<>(new EmiFragment()), 0,
                new Event<>(mode("UPI", PaymentType.UPI)), false, true, false, "Failed", true, list(mode("NB", PaymentType.NB)),
                quick(), list(), true, false, true, "Choose", true};
        for (int i = 0; i < options.length; i++) {
            // Case 12 feeds the meal object that is already shown. Changing its balance from 5.00
            // to 7.00 gives the screen something new to render.
            if (i == 12) meal.setBalance("7.00");
            feed(vm.options, i, options[i]);
        }
        feed(vm.toggle, 0, true);
        feed(vm.toggle, 1, true);
        Object[] answers = {list(), new kotlin.Pair(new TextView(activity), "Sheet"), "Amount: 20.00", new kotlin.Pair("T", "M"),
                new Event<>("Hey"), false, new Event<>(true), 60000L, list(quick().get(0)), false, "Title", false, list(mode("UPI", PaymentType.UPI)),
                true, false, true, false, false, list(bank), false, true, new kotlin.Pair(new ErrorFragment(), null),
                new Event<>(new ErrorResponse(1, "E")), new Event<>(new UpiFragment())};
        // Case 25 above left options[25] at true, and it is set back to false before the answers
        // run.
        vm.options[25].setValue(false);
        for (int i = 0; i < answers.length; i++) feed(vm.layer.answers, i, answers[i]);
    }

    /**
     * Fails if the value leaves the snapshot unchanged. It also fails if writing the same Event
     * again changes the snapshot, or if a non-Event snapshot is unstable when taken twice.
     */
    private void feed(MutableLiveData[] data, int i, Object value) {
        String before = snapshot();
        data[i].setValue(value);
        String after = snapshot();
        assertNotEquals("case " + i, before, after);
        if (value instanceof Event) data[i].setValue(value);
        assertEquals("case " + i + " again", after, snapshot());
        // A Pair written to options is cleared, and any screen left above the first back stack
        // entry is popped, so the next case starts from the options screen.
        if (data == vm.options && value instanceof kotlin.Pair) data[i].setValue(null);
        if (activity.getFragmentManager().getBackStackEntryCount() > 1) activity.getFragmentManager().popBackStackImmediate();
    }

    private String snapshot() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The latest dialog enters through its toString, so a newly shown dialog instance counts
        // as a change.
        return ShadowToast.shownToastCount() + " " + ShadowDialog.getLatestDialog() + shadowOf(keyboard).isSoftInputVisible()
                + tree(activity.getWindow().getDecorView());
    }

    private static String tree(View v) {
        // Children are wrapped in parentheses, so moving a view between parents changes the string
        // even when the flat contents match.
        StringBuilder s = new StringBuilder(v.getClass().getSimpleName() + v.getVisibility() + v.isEnabled() + v.isSelected()
                + v.isFocused() + (v instanceof TextView ? ((TextView) v).getText() : "") + "(");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(tree(((ViewGroup) v).getChildAt(i)));
        return s + ")";
    }

    @Test
    public void rowsOpenTheirScreensOrHandTheirOptionOn() throws Exception {
        StandInServer.start();
        ArrayList<PaymentMode> modes = list(mode("UPI", PaymentType.UPI), mode("Net Banking", PaymentType.NB, option("SBI", PaymentType.NB)));
        vm.layer.answers[12].setValue(modes);
        List<PaymentMode> q = quick();
        vm.options[23].setValue(q);
        vm.options[29].setValue(true);
        // Each row holds the text to click, the LiveData expected to hold the result, and the
        // exact object expected there, compared by identity. Row 2's expected value is null.
        Object[][] clicks = {{"Net Banking", vm.netBanking[14], modes.get(1).getOptionDetail()}, {"Add and verify", vm.inputField[23], null},
                {"a@upi", vm.inputField[23], first(q, 4)}, {"Pay with 2346", vm.paymentState[26], first(q, 0)}, {"HDFC Bank", vm.netBanking[11], first(q, 1)},
                {"All Pay Later options", vm.netBanking[14], q.get(2).getOptionDetail()}, {"LazyPay", vm.netBanking[11], first(q, 2)},
                {"Meal card: balance 5.00", vm.paymentState[26], first(q, 3)}, {"PhonePe", vm.netBanking[11], first(q, 6)},
                {"Pay another way", vm.netBanking[14], q.get(6).getOptionDetail()}};
        for (Object[] click : clicks) {
            String text = (String) click[0];
            // The "Pay with 2346" text only appears after the saved card row "HDFC 2346" is
            // selected, so that row is clicked first.
            if (text.equals("Pay with 2346")) find("HDFC 2346").performClick();
            find(text).performClick();
            // This is a substring test on one string. For the texts it contains, the click only
            // selects the option, so the "Selected:" label is checked and Pay is pressed.
            if ("Pay with 2346 HDFC Bank LazyPay PhonePe".contains(text)) {
                assertNotNull(find("Selected: " + ((PaymentOption) click[2]).getBankName()));
                find("Pay").performClick();
            }
            // Every click must leave the options screen. The pop below returns to it for the next
            // row.
            assertFalse(text, activity.getFragmentManager().findFragmentById(android.R.id.content + 1) instanceof OptionsFragment);
            assertSame(text, click[2], ((MutableLiveData) click[1]).getValue());
            activity.getFragmentManager().popBackStackImmediate();
        }
        find("Saved banks").performClick();
        // find ignores views that are not shown, so null means the HDFC Bank row is hidden, not
        // removed from the tree.
        assertNull(find("HDFC Bank"));
        find("Check balance").performClick();
        ((android.widget.EditText) ((ViewGroup) find("Search").getParent()).getChildAt(0)).setText("bank");
        find("Search").performClick();
        assertNotNull(find("Net Banking"));
        assertNull(find("UPI"));
        // Waits up to 10 s for the server to record a check_balance request caused by the click
        // above.
        for (int i = 0; i < 200 && StandInServer.requests.stream().noneMatch(r -> r.body.contains("check_balance")); i++) Thread.sleep(50);
        vm.payNetBanking("SBIB", PaymentType.NB);
        // The payment result reaches the listener on a posted task, so the looper is idled inside
        // the wait.
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("onPaymentFailure", heard.get(0)[0]);
        assertTrue(heard.get(0)[1].toString().contains("\"bankcode\":\"SBIB\""));
        // The string splits into two patterns. Each one must appear after phone=9123 in some
        // request body; "%3A" is the URL encoding of ':'.
        for (String sent : "check_balance&var1=k%3A9123,pg=NB".split(","))
            assertTrue(sent, StandInServer.requests.stream().anyMatch(r -> r.body.matches(".*phone=9123.*" + sent + ".*")));
        ShadowLooper.idleMainLooper();
        assertEquals(ErrorFragment.class, activity.getFragmentManager().findFragmentById(android.R.id.content + 1).getClass());
        assertEquals("Not paid: this stand-in server takes no payments", ((ErrorResponse) vm.error[15].getValue()).getErrorMessage());
    }

    @Test
    public void offlineFetch() throws Exception {
        StandInServer.start();
        var net = activity.getSystemService(ConnectivityManager.class);
        var on = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(CheckoutActivity.class, activity.getIntent().putExtra("txnid", "off")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.notice.isShown() && find("Loading payment options…") == null);
        activity.notice.performClick();
        shadowOf(net).setActiveNetworkInfo(on);
        ((com.payu.ui.model.widgets.RoundedCornerBottomSheet) ShadowDialog.getLatestDialog()).button.performClick();
        for (int i = 0; i < 200 && find("Net Banking") == null; i++, ShadowLooper.idleMainLooper()) Thread.sleep(50);
        assertFalse(activity.notice.isShown() || find("Net Banking") == null);
        assertEquals(1, StandInServer.requests.stream().filter(r -> r.body.contains("txnid=off")).count());
    }

    /**
     * findViewsWithText matches text as a case-insensitive substring. The filter keeps only exact,
     * shown matches inside the container with id content + 1, and the first is returned or null.
     */
    private View find(String text) {
        List<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content + 1).findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text) || !v.isShown());
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Positions matter: clicks use first(q, i) and q.get(i) by index, and entry 5 has no options.
     * Each call builds new objects, so identity checks must use the same returned list.
     */
    private static List<PaymentMode> quick() {
        SavedCardOption card = new SavedCardOption();
        card.setBankName("HDFC 2346");
        card.setCardNumber("2346");
        SodexoCardOption meal = new SodexoCardOption();
        meal.setBankName("Meal card");
        meal.setFetchedStatus(1);
        meal.setBalance("5.00");
        return list(mode("Cards", PaymentType.CARD, card), mode("Saved banks", PaymentType.NB, option("HDFC Bank", PaymentType.NB)),
                mode("Pay Later", PaymentType.BNPL, option("LazyPay", PaymentType.BNPL)), mode("Meals", PaymentType.SODEXO, meal),
                mode("Saved UPI", PaymentType.UPI, option("a@upi", PaymentType.UPI)), mode("New UPI", PaymentType.UPI),
                mode("Wallets", PaymentType.WALLET, option("PhonePe", PaymentType.WALLET)));
    }

    private static PaymentOption first(List<PaymentMode> modes, int i) {
        return modes.get(i).getOptionDetail().get(0);
    }

    private static PaymentMode mode(String name, PaymentType type, PaymentOption... options) {
        return new PaymentMode(name, type, list((Object[]) options));
    }

    /**
     * The bank code is the uppercased name, for example "HDFC BANK".
     */
    private static PaymentOption option(String name, PaymentType type) {
        PaymentOption option = new PaymentOption();
        option.setBankName(name);
        option.setBankCode(name.toUpperCase());
        option.setPaymentType(type);
        return option;
    }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> list(Object... items) {
        return new ArrayList<>((List<T>) Arrays.asList(items));
    }
}
