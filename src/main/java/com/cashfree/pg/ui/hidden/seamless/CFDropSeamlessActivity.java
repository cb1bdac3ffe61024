/*
 * Reads the order from the launching intent, builds one section per key in the payment modes
 * bundle, and turns each section's pay request into a network call queued on one background
 * executor. Each handler of the replies listener and of the reconciliation posts its text to the
 * status line through runOnUiThread. Leaving for a UPI app or a verification page sets pending,
 * and the next onResume clears it and asks once for the reconciled status.
 */
package com.cashfree.pg.ui.hidden.seamless;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

import androidx.activity.q;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.*;
import com.cashfree.pg.core.api.utils.*;
import com.cashfree.pg.core.hidden.network.*;
import com.cashfree.pg.core.hidden.network.request.*;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.payment.handler.*;
import com.cashfree.pg.core.hidden.payment.model.request.*;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ResponseListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.*;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;

import java.util.*;
import java.util.concurrent.*;

import org.json.*;

/**
 * The drop checkout. Extras: "payment_session_id", "environment", "order_amount", "upi_apps"
 * (CFUPIApp list), "payment_modes" (Bundle: "upi", "card", and "nb", "paylater", "wallet" with
 * their choices). A UPI app pays by intent with its package as UPI id, its errors and, on coming
 * back, its reconciled status show; replies show their status and open the page they give; pay
 * later and wallet choices go back to the caller as the result.
 */
public final class CFDropSeamlessActivity extends Activity implements UPIView.UPIViewEvents, CardView.CardViewEvents,
        PaymentModeView.ChoiceEvents, InitiatePaymentListener, INetworkDetails, ISubsReconResponseListener {
    private static final String PLATFORM = "drop";
    /**
     * A single thread serves every request, so requests run in the order they are queued;
     * onDestroy shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private CFSession session;
    private TextView status;
    private CFSubscriptionCallbackUtil.CFSubscriptionCallback before;
    /**
     * Volatile because it is set in the payment callbacks, one of which hands its work to
     * runOnUiThread, and read in onResume on the main thread.
     */
    private volatile boolean pending;

    public static void o(String paymentSessionID) {
        CFPersistence.getInstance().setPaymentSessionID(paymentSessionID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent order = getIntent();
        // Environment.valueOf throws if the extra is missing or is not an exact constant name, so
        // callers must pass the enum name as written.
        session = new CFSession(order.getStringExtra("payment_session_id"), CFSession.Environment.valueOf(order.getStringExtra("environment")));
        executor.execute(new q(session.getPaymentSessionID(), 23));
        ArrayList<CFUPIApp> apps = (ArrayList<CFUPIApp>) order.getSerializableExtra("upi_apps");
        Bundle modes = order.getBundleExtra("payment_modes");
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(this);
        amount.setText("Amount: " + order.getStringExtra("order_amount"));
        screen.addView(amount);
        status = new TextView(this);
        screen.addView(status);
        // The value returned here is what onDestroy passes back to setCallback.
        before = CFSubscriptionCallbackUtil.setCallback(error -> status.setText(error.getMessage()));
        // Sections are always added in this fixed order, whatever order the bundle holds its keys
        // in; a missing key leaves its section out.
        if (modes.containsKey("upi")) {
            screen.addView(new UPIView(this, apps, this));
        }
        if (modes.containsKey("card")) {
            screen.addView(new CardView(this, this));
        }
        if (modes.containsKey("nb")) {
            screen.addView(new NetBankingView(this, modes.getStringArrayList("nb"), this));
        }
        if (modes.containsKey("paylater")) {
            screen.addView(new PayLaterView(this, modes.getStringArrayList("paylater"), this));
        }
        if (modes.containsKey("wallet")) {
            screen.addView(new WalletView(this, modes.getStringArrayList("wallet"), this));
        }
        UPISeamlessAdapter adapter = new UPISeamlessAdapter(apps, this);
        // The adapter rows are appended below all sections, and only when "upi" is present; apps
        // must then be non-null, as the UPIView constructor also requires.
        for (int i = 0; modes.containsKey("upi") && i < apps.size(); i++) {
            screen.addView(adapter.getView(i, null, screen));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(screen);
        setContentView(scroll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pending) {
            pending = false;
            // pending is cleared before the request, so each return from the app or page triggers
            // only one status request, and a later resume does not repeat it.
            SubsReconRequestHandler.GET(session, executor).execute(this, this);
        }
    }

    @Override
    public void onSuccess(SubsReconResponse response) {
        show("Payment " + response.getPaymentStatus());
    }

    @Override
    public void onFailure() {
        show("Could not get the payment status");
    }

    @Override
    protected void onDestroy() {
        executor.shutdown();
        CFSubscriptionCallbackUtil.setCallback(before);
        super.onDestroy();
    }

    @Override
    public void payWithApp(CFUPIApp app) {
        CFSubsUpiPayment payment = new CFSubsUpiPayment(session, new CFSubsUpi(app.getPackageName()), PLATFORM);
        CFSubsUpiIntentPaymentHandler.GET(payment, new NetworkService(this, executor)).initiatePayment(this);
    }

    @Override
    public void payWithVpa(String vpa) {
        new SubsUpiCollectNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session,
                new SubsUpiCollectPaymentRequest(new CFSubsUpi(vpa)), PLATFORM), this, replies);
    }

    @Override
    public void payWithCard(String number, String holderName, String expiryMonth, String expiryYear, String cvv) {
        new SubsCardNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session,
                new SubsCardPaymentRequest(number, holderName, expiryMonth, expiryYear, cvv), PLATFORM), this, replies);
    }

    @Override
    public void payWithChoice(String mode, String choice) {
        // Only net banking pays from here; for mode "paylater" with choice "X", the activity
        // finishes with RESULT_FIRST_USER and the extras payment_mode "paylater" and choice "X".
        if (mode.equals("nb")) {
            new SubsNetBankingNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session,
                    new SubsNetBankingPaymentRequest(choice), PLATFORM), this, replies);
            return;
        }
        setResult(RESULT_FIRST_USER, new Intent().putExtra("payment_mode", mode).putExtra("choice", choice));
        finish();
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Override
    public void onSubsUpiIntent(String upiId, String uri) {
        pending = true;
        // setPackage limits the intent to the app whose package came as upiId; startActivity
        // throws if no such app can handle the URI.
        startActivity(view(uri).setPackage(upiId));
    }

    @Override
    public void onSubsWebVerification() {
        pending = true;
        runOnUiThread(() -> startActivity(view(CFPersistence.getInstance().getURL())));
    }

    private final ResponseListener replies = new ResponseListener() {
        @Override
        public void onResponse(byte[] body) {
            JSONObject reply = reply(body);
            JSONObject data = reply.optJSONObject("data");
            runOnUiThread(() -> {
                status.setText("Payment " + reply.optString("payment_status"));
                // A reply with no data object, or with one that has no "url", only updates the
                // status.
                if (data != null && data.has("url")) {
                    startActivity(view(data.optString("url")));
                }
            });
        }

        @Override
        public void onError(byte[] body) {
            // Falls back to "Payment failed" when the body is not JSON or has no message.
            show(reply(body).optString("message", "Payment failed"));
        }

        @Override
        public void onErrorAfterRetry() {
            show("Could not reach the server");
        }

        @Override
        public void onNetworkNotConnected() {
            show("No network connection");
        }
    };

    @Override
    public Map<String, String> getDefaultHeaders() {
        return CFNetworkUtil.getHeaders(session);
    }

    @Override
    public boolean checkConnection() {
        return CFNetworkUtil.isConnected(this);
    }

    private void show(String text) {
        runOnUiThread(() -> status.setText(text));
    }

    /**
     * Bytes are decoded with the platform charset, which is UTF-8 on Android; an unparsable body
     * gives an empty object, so the optString calls return their defaults.
     */
    private static JSONObject reply(byte[] body) {
        try {
            return new JSONObject(new String(body));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
