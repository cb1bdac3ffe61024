package com.cashfree.pg.ui.hidden.seamless;

import android.app.Activity;

public final class CFDropSeamlessActivity extends Activity {
    public static void o(String value) {
    }
}
