/*
 * Drives a UPI intent subscription payment from the API call to the app hand-off. GET copies the
 * session, the UPI details and the source out of a CFSubsUpiPayment. initiatePayment logs an event
 * and asks NetworkService to send the intent request, with this handler as the callback. On
 * success the returned intent URI is stored in CFPersistence. In production the URI and the UPI ID
 * go to sendOnSubsUpiIntent on the UI thread; any other environment goes straight to web
 * verification. Errors become a CFErrorResponse, which is logged and sent to the subscription
 * failure callback.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData;

import org.json.JSONObject;

public final class CFSubsUpiIntentPaymentHandler extends BasePaymentHandler {
    private final CFSession cfSession;
    private final CFSubsUpi cfSubsUpi;

    private final NetworkService networkService;

    private CFSubsUpiIntentPaymentHandler(CFSession cfSession, CFSubsUpi cfSubsUpi, String platform, NetworkService networkService) {
        super(platform);
        this.cfSession = cfSession;
        this.cfSubsUpi = cfSubsUpi;
        this.networkService = networkService;
    }

    public static CFSubsUpiIntentPaymentHandler GET(CFSubsUpiPayment payment, NetworkService networkService) {
        return new CFSubsUpiIntentPaymentHandler(payment.getCfSession(), payment.getCfSubsUpi(), payment.getSource(), networkService);
    }

    private void handleOrderPayFailure(CFErrorResponse response) {
        CFSubscriptionCallbackUtil.sendOnFailure(response);
    }

    private void handleUpiIntentResponse(PaymentResponse paymentResponse) {
        // The cast holds because onResponse always builds its PaymentResponse with a
        // UPIIntentData.
        sendOnSubsUpiIntent(cfSubsUpi.getUpiID(), ((UPIIntentData) paymentResponse.getData()).getUri());
    }

    @Override
    public void initiatePayment(InitiatePaymentListener initiatePaymentListener) {
        // Kept in the inherited field, which is set before the request is sent.
        this.initiatePaymentListener = initiatePaymentListener;
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_INITIATED);
        networkService.makeSubsUpiIntentPaymentRequest(new InitiateSubsPaymentRequest<>(cfSession, new SubsUpiIntentPaymentRequest(cfSubsUpi), platform), this);
    }

    @Override
    public void onStart() {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_INITIATED);
    }

    @Override
    public void onError(JSONObject jsonObject) {
        // The error JSON is converted once, and the result feeds both the analytics payload and
        // the failure callback.
        CFErrorResponse cfErrorResponse = CFUtil.getResponseFromError(jsonObject);

        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE, CFUtil.getMapFromCFErrorResponse(cfErrorResponse));
        handleOrderPayFailure(cfErrorResponse);
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_SUCCESSFUL);
        PaymentResponse<UPIIntentData> paymentResponse = new PaymentResponse<>(jsonObject, new UPIIntentData());
        // The URI is persisted before the environment check, so it is stored on the sandbox path
        // too, even though that path never opens it here.
        CFPersistence.getInstance().storeURL(paymentResponse.getData().getUri());

        if (CFSession.Environment.PRODUCTION == cfSession.getCFEnvironment()) {
            // The hand-off is posted to the UI thread rather than run on the thread that delivers
            // this callback.
            ThreadUtil.runOnUIThread(
                    () -> handleUpiIntentResponse(paymentResponse)
            );
        } else {
            // Outside production no UPI app is opened; the verification event is logged before the
            // web verification flow starts.
            AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_SENT);
            sendOnSubsWebVerification();
        }
    }
}
