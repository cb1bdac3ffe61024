/*
 * Sends a UPI collect subscription payment through the shared subscription POST flow. execute
 * registers the listener and the connectivity check. It then posts the request with the request's
 * own environment and the subscription headers from getHeaders.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiCollectPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.ResponseListener;

import java.util.concurrent.ExecutorService;

public final class SubsUpiCollectNetworkRequest extends SubsBaseNetworkRequest {
    public SubsUpiCollectNetworkRequest(ExecutorService executorService) {
        super("SubsUpiCollectNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(final InitiateSubsPaymentRequest<SubsUpiCollectPaymentRequest> initiateSubsPaymentRequest, INetworkDetails networkDetails, final ResponseListener responseListener) {
        setResponseListener(responseListener);
        setNetworkChecks(networkDetails::checkConnection);

        // The three-argument overload passes true for isRetryNeeded, unlike the card and net
        // banking requests, which pass false.
        execute(initiateSubsPaymentRequest, initiateSubsPaymentRequest.getEnvironment(), getHeaders(networkDetails));
    }

    @Override
    public String getDescription() {
        return "SubsUpiCollectNetworkRequest";
    }
}
