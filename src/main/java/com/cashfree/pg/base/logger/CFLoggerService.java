package com.cashfree.pg.base.logger;

import android.util.Log;

/**
 * The SDK's logger; writes to the Android log.
 */
public final class CFLoggerService {
    private static final CFLoggerService INSTANCE = new CFLoggerService();

    public static CFLoggerService getInstance() {
        return INSTANCE;
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }
}
