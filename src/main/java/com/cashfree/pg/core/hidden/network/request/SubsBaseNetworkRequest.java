/*
 * Base for the subscription payment requests that POST a converted body to the subscriptions
 * payment endpoint through an SSL-pinned POST API. Subclasses supply only an identifier and a
 * content type. Both execute overloads choose the URL from the environment and forward to
 * NetworkRequest.execute, passing an empty set as the last argument. getHeaders adds the stored
 * payment session ID and a fixed API version to the default headers.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.POSTApiWithSSLPin;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class SubsBaseNetworkRequest extends NetworkRequest {
    public SubsBaseNetworkRequest(final String identifier, final ContentType contentType, ExecutorService executorService) {
        super(identifier, contentType, new POSTApiWithSSLPin(), executorService);
    }

    /**
     * Passes true for isRetryNeeded; subclasses that need false call the four-argument overload
     * instead.
     */
    public void execute(IConversion conversion, CFSession.Environment environment, Map<String, String> headers) {
        execute(conversion, environment, headers, true);
    }

    @Override
    public String getDescription() {
        return getIdentifier();
    }

    public Map<String, String> getHeaders(INetworkDetails networkDetails) {
        // Both headers are put into whatever map getDefaultHeaders returns, so that map must be
        // mutable.
        Map<String, String> headers = networkDetails.getDefaultHeaders();
        headers.put("x-sub-session-id", CFPersistence.getInstance().getPaymentSessionID());
        headers.put("x-api-version", "2025-01-01");
        return headers;
    }

    public String getURL(CFSession.Environment environment) {
        // Any environment other than PRODUCTION, including null, selects the sandbox host.
        return (CFSession.Environment.PRODUCTION == environment) ?
                "https://api.cashfree.com/pg/sdk/subscriptions/payment/app" : "https://sandbox.cashfree.com/pg/sdk/subscriptions/payment/app";
    }

    public void execute(IConversion conversion, CFSession.Environment environment, Map<String, String> headers, boolean isRetryNeeded) {
        super.execute(
                getURL(environment),
                conversion,
                headers,
                isRetryNeeded,
                new HashSet<>()
        );
    }
}
