/*
 * makeSubsUpiIntentPaymentRequest sends the request with the shared network details on the held
 * executor and maps each listener outcome onto one handler call. Reply bodies become JSON objects
 * for onResponse. Error bodies go to onError as they are when they parse. Every other failure
 * becomes an onError object of message and code, built by error.
 */
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.request.SubsUpiIntentNetworkRequest;
import com.cashfree.pg.core.hidden.payment.handler.BasePaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.request.*;
import com.cashfree.pg.network.ResponseListener;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.*;

/**
 * Runs payment calls and hands their replies to the payment handler as JSON; failures are errors.
 */
public final class NetworkService {
    private final INetworkDetails networkDetails;
    private final ExecutorService executorService;

    public NetworkService(INetworkDetails networkDetails, ExecutorService executorService) {
        this.networkDetails = networkDetails;
        this.executorService = executorService;
    }

    private static JSONObject error(String message, String code) {
        // Map.of throws NullPointerException on a null message or code.
        return new JSONObject(Map.of("message", message, "code", code));
    }

    public void makeSubsUpiIntentPaymentRequest(InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> request, BasePaymentHandler handler) {
        new SubsUpiIntentNetworkRequest(executorService).execute(request, networkDetails, new ResponseListener() {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onResponse(byte[] body) {
                try {
                    // Bytes are decoded with the platform default charset; a body that is not a
                    // JSON object, such as an array, becomes invalid_response.
                    handler.onResponse(new JSONObject(new String(body)));
                } catch (JSONException e) {
                    handler.onError(error("reply is not a JSON object", "invalid_response"));
                }
            }

            @Override
            public void onError(byte[] body) {
                try {
                    handler.onError(new JSONObject(new String(body)));
                } catch (JSONException e) {
                    // A non-JSON error body, such as a plain-text page, is kept as the message
                    // under request_failed.
                    handler.onError(error(new String(body), "request_failed"));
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
        });
    }
}
