/*
 * Issues a GET to the subscriptions reconciliation endpoint for one session. execute registers the
 * connectivity check and the listener. It reads the session ID from the headers that CFNetworkUtil
 * builds for the CFSession and appends that ID to an environment-specific URL. It sends only the
 * default headers, with null as the second argument.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.ResponseListener;

import java.util.concurrent.ExecutorService;

public class SubsReconNetworkRequest extends NetworkRequest {

    public SubsReconNetworkRequest(ExecutorService executorService) {
        super("SubsReconNetworkRequest", ContentType.APPLICATION_JSON, new GETApi(), executorService);
    }

    public void execute(
            CFSession cfSession,
            INetworkDetails networkDetails,
            ResponseListener responseListener
    ) {

        setNetworkChecks(networkDetails::checkConnection);
        setResponseListener(responseListener);

        // The x-request-id header supplies the session ID; if it is absent the value is null and
        // the URL ends in the text "null".
        String subsSessionId = CFNetworkUtil.getHeaders(cfSession).get("x-request-id");

        execute(
                getURL(cfSession.getCFEnvironment(), subsSessionId),
                null,
                networkDetails.getDefaultHeaders()
        );
    }

    @Override
    public String getDescription() {
        return "SubsReconNetworkRequest";
    }

    public String getURL(CFSession.Environment environment, String subsSessionId) {
        // Any environment other than PRODUCTION, including null, uses the sandbox host.
        return (CFSession.Environment.PRODUCTION == environment) ? "https://api.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/" + subsSessionId
                : "https://sandbox.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/" + subsSessionId;
    }
}
