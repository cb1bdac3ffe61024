package com.cashfree.pg.core.api.utils;

/**
 * Holds the app's subscription callback (if any) and hands it the outcome on the UI thread.
 */
public final class CFSubscriptionCallbackUtil {
    public interface CFSubscriptionCallback {
        void onFailure(CFErrorResponse response);
    }

    private static volatile CFSubscriptionCallback callback;

    public static void setCallback(CFSubscriptionCallback subscriptionCallback) {
        callback = subscriptionCallback;
    }

    public static void sendOnFailure(CFErrorResponse response) {
        CFSubscriptionCallback target = callback;
        if (target != null) {
            ThreadUtil.runOnUIThread(() -> target.onFailure(response));
        }
    }
}
