package com.payu.ui.view.fragments.olw;

import android.view.View;

import com.payu.ui.model.models.WalletCardData;

public final class d {
    public static void a(d fragment, WalletCardData card, View view) {
    }
}
