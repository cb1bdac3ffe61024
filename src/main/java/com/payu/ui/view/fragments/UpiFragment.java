package com.payu.ui.view.fragments;

public final class UpiFragment extends CheckoutFragment {
}
