package com.payu.ui.model.adapters;

import android.view.View;

public final class TopBankAdapter {
    public static final class ViewHolder {
        public static void a(ViewHolder holder, TopBankAdapter adapter, View view) {
        }

        public static void b(ViewHolder holder, View bankView, View view) {
        }
    }
}
