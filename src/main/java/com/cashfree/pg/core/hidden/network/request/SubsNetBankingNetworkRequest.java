/*
 * Sends a net banking subscription payment through the shared subscription POST flow. execute
 * registers the listener and the connectivity check. It then posts the request with the request's
 * own environment and the subscription headers from getHeaders, passing false for isRetryNeeded.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsNetBankingPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.ResponseListener;

import java.util.concurrent.ExecutorService;

public final class SubsNetBankingNetworkRequest extends SubsBaseNetworkRequest {
    public SubsNetBankingNetworkRequest(ExecutorService executorService) {
        super("SubsNetBankingNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(final InitiateSubsPaymentRequest<SubsNetBankingPaymentRequest> initiateSubsPaymentRequest, INetworkDetails networkDetails, final ResponseListener responseListener) {
        setResponseListener(responseListener);

        setNetworkChecks(networkDetails::checkConnection);
        // Calls the four-argument overload, the only one that accepts false for isRetryNeeded.
        execute(initiateSubsPaymentRequest, initiateSubsPaymentRequest.getEnvironment(), getHeaders(networkDetails), false);
    }

    @Override
    public String getDescription() {
        return "SubsNetBankingNetworkRequest";
    }
}
