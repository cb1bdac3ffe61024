package com.cashfree.pg.core.api.utils;

import java.io.Serializable;

/**
 * A UPI app on the device: its package and its name.
 */
public final class CFUPIApp implements Serializable {
    private final String packageName;
    private final String displayName;

    public CFUPIApp(String packageName, String displayName) {
        this.packageName = packageName;
        this.displayName = displayName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
