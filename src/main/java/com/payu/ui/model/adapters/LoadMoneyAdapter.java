package com.payu.ui.model.adapters;

import android.view.View;

public final class LoadMoneyAdapter {
    public static final class ViewHolder {
        public static void a(LoadMoneyAdapter adapter, ViewHolder holder, View view) {
        }
    }
}
