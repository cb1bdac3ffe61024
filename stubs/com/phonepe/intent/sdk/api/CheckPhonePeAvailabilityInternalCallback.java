/* Stand-in for the payment-app intent SDK's callback of its availability check. */
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityInternalCallback {
    void onSuccess(boolean isAvailable, String responseCode);

    void onFailure(boolean isAvailable, String responseCode);
}
