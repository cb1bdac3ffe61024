/*
 * Fetches the reconciliation result for the current subscription session and hands it to a
 * listener. GET builds a handler around a CFSession and a new SubsReconNetworkRequest on the given
 * executor. execute stores the caller's listener and registers this object as the request's
 * ResponseListener. A response body is parsed as JSON into a SubsReconResponse and passed to
 * onSuccess. An unparseable body, an error, or a missing network connection each end in onFailure.
 */
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.request.SubsReconNetworkRequest;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.network.ResponseListener;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class SubsReconRequestHandler implements ResponseListener {

    private final CFSession cfSession;
    private final SubsReconNetworkRequest subsReconNetworkRequest;
    private ISubsReconResponseListener subsReconResponseListener;

    private SubsReconRequestHandler(CFSession cfSession, ExecutorService executorService) {
        this.cfSession = cfSession;
        this.subsReconNetworkRequest = new SubsReconNetworkRequest(executorService);
    }

    public static SubsReconRequestHandler GET(CFSession cfSession, ExecutorService executorService) {
        return new SubsReconRequestHandler(cfSession, executorService);
    }

    public void cancel() {
        subsReconNetworkRequest.cancel();
    }

    public void execute(INetworkDetails networkDetails, ISubsReconResponseListener responseListener) {
        // Stored before the request goes out so the callbacks below can reach it; a later execute
        // replaces it.
        subsReconResponseListener = responseListener;
        subsReconNetworkRequest.execute(
                cfSession,
                networkDetails,
                this
        );
    }

    @Override
    public void onErrorAfterRetry() {
    }

    @Override
    public void onError(byte[] body) {
        // Without a listener, whether execute was never called or was given null, the failure is
        // dropped.
        if (subsReconResponseListener != null) {
            subsReconResponseListener.onFailure();
        }
    }

    /**
     * A body that is not a JSON object, or that SubsReconResponse.GET rejects, is logged as a
     * warning and reported to the listener as a failure.
     */
    @Override
    public void onResponse(byte[] body) {
        try {
            // new String(byte[]) decodes the body with the platform default charset before it is
            // parsed as JSON.
            SubsReconResponse subsReconResponse = SubsReconResponse.GET(new JSONObject(new String(body)));

            if (subsReconResponseListener != null) {
                subsReconResponseListener.onSuccess(subsReconResponse);
            }
        } catch (Exception e) {
            CFLoggerService.getInstance().w("SubsReconRequestHandler", "onResponseError : " + e);
            // Reuses the error path with a null body, since onError does not read the body.
            onError(null);
        }
    }

    @Override
    public void onNetworkNotConnected() {
        // Lost connectivity is reported to the listener exactly like a server error.
        onError(null);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRequestCancelled() {
    }
}
