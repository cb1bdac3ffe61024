package com.cashfree.pg.ui.hidden.seamless;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.q;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.network.request.SubsCardNetworkRequest;
import com.cashfree.pg.core.hidden.network.request.SubsNetBankingNetworkRequest;
import com.cashfree.pg.core.hidden.network.request.SubsUpiCollectNetworkRequest;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsNetBankingPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiCollectPaymentRequest;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ResponseListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletView;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The drop checkout. Its intent carries the order: "payment_session_id", "environment" (a
 * CFSession.Environment name), "order_amount", "payment_modes" (a Bundle whose keys "upi", "card",
 * "nb", "paylater", "wallet" name the modes shown, the last three with their choices as string
 * lists) and "upi_apps" (an ArrayList of CFUPIApp). Payments go through the subscription payment
 * calls; their replies show on the screen.
 */
public final class CFDropSeamlessActivity extends Activity implements UPIView.UPIViewEvents, CardView.CardViewEvents,
        PaymentModeView.ChoiceEvents, InitiatePaymentListener, INetworkDetails {
    private static final String PLATFORM = "drop";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private CFSession session;
    private TextView status;

    /** Keeps the order's payment session for the payment calls; runs on the executor ahead of them. */
    public static void o(String paymentSessionID) {
        CFPersistence.getInstance().setPaymentSessionID(paymentSessionID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent order = getIntent();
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
        if (modes.containsKey("upi")) {
            UPISeamlessAdapter adapter = new UPISeamlessAdapter(apps, this);
            for (int i = 0; i < adapter.getCount(); i++) {
                screen.addView(adapter.getView(i, null, screen));
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(screen);
        setContentView(scroll);
    }

    /** For a UPI intent the app's package stands as the UPI id; it comes back with the URI to open. */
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

    /**
     * Net banking goes to its payment call. Pay later and wallets have no subscription payment call,
     * so their choice goes back to the app that started the checkout, which takes the payment on.
     */
    @Override
    public void payWithChoice(String mode, String choice) {
        if (mode.equals("nb")) {
            new SubsNetBankingNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session,
                    new SubsNetBankingPaymentRequest(choice), PLATFORM), this, replies);
            return;
        }
        setResult(RESULT_FIRST_USER, new Intent().putExtra("payment_mode", mode).putExtra("choice", choice));
        finish();
    }

    @Override
    public void onSubsUpiIntent(String upiId, String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(upiId));
    }

    @Override
    public void onSubsWebVerification() {
        runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CFPersistence.getInstance().getURL()))));
    }

    /** Shows the payment's status and opens the authorization page a card or bank payment gives. */
    private final ResponseListener replies = new ResponseListener() {
        @Override
        public void onResponse(byte[] s) {
            JSONObject reply = reply(s);
            JSONObject data = reply.optJSONObject("data");
            runOnUiThread(() -> {
                status.setText("Payment " + reply.optString("payment_status"));
                if (data != null && data.has("url")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("url"))));
                }
            });
        }

        @Override
        public void onError(byte[] s) {
            show(reply(s).optString("message", "Payment failed"));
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
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void show(String text) {
        runOnUiThread(() -> status.setText(text));
    }

    private static JSONObject reply(byte[] s) {
        try {
            return new JSONObject(new String(s));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
