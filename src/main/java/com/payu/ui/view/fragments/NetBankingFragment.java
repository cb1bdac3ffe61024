package com.payu.ui.view.fragments;

public final class NetBankingFragment extends CheckoutFragment {
}
