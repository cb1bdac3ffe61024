package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.request.SubsUpiIntentNetworkRequest;
import com.cashfree.pg.core.hidden.payment.handler.BasePaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.network.ResponseListener;

import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs payment calls on its executor and hands their replies, as JSON, to the payment handler.
 */
public final class NetworkService {
    private final INetworkDetails networkDetails;
    private final ExecutorService executorService;

    public NetworkService(INetworkDetails networkDetails, ExecutorService executorService) {
        this.networkDetails = networkDetails;
        this.executorService = executorService;
    }

    public void makeSubsUpiIntentPaymentRequest(InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> request, BasePaymentHandler handler) {
        new SubsUpiIntentNetworkRequest(executorService).execute(request, networkDetails, new HandlerListener(handler));
    }

    /** A reply that is not a JSON object, a lost connection and no network all become errors. */
    private static final class HandlerListener implements ResponseListener {
        private final BasePaymentHandler handler;

        HandlerListener(BasePaymentHandler handler) {
            this.handler = handler;
        }

        private static JSONObject error(String message, String code) {
            return new JSONObject(java.util.Map.of("message", message, "code", code));
        }

        @Override
        public void onStart() {
            handler.onStart();
        }

        @Override
        public void onResponse(byte[] s) {
            try {
                handler.onResponse(new JSONObject(new String(s)));
            } catch (JSONException e) {
                handler.onError(error("reply is not a JSON object", "invalid_response"));
            }
        }

        @Override
        public void onError(byte[] s) {
            try {
                handler.onError(new JSONObject(new String(s)));
            } catch (JSONException e) {
                handler.onError(error(new String(s), "request_failed"));
            }
        }

        @Override
        public void onErrorAfterRetry() {
            handler.onError(error("could not reach the server", "network_error"));
        }

        @Override
        public void onNetworkNotConnected() {
            handler.onError(error("no network connection", "network_not_connected"));
        }
    }
}
