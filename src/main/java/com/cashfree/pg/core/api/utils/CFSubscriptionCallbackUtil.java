package com.cashfree.pg.core.api.utils;

/**
 * Holds the app's subscription callback (if any) and hands it the outcome on the UI thread.
 */
public final class CFSubscriptionCallbackUtil {
    public interface CFSubscriptionCallback {
        void onFailure(CFErrorResponse response);
    }

    private static volatile CFSubscriptionCallback callback;

    /** Sets the callback and gives back the one it replaces. */
    public static CFSubscriptionCallback setCallback(CFSubscriptionCallback subscriptionCallback) {
        CFSubscriptionCallback before = callback;
        callback = subscriptionCallback;
        return before;
    }

    public static void sendOnFailure(CFErrorResponse response) {
        CFSubscriptionCallback target = callback;
        if (target != null) {
            ThreadUtil.runOnUIThread(() -> target.onFailure(response));
        }
    }
}
