package com.payu.ui.view.fragments;

public final class EmiFragment extends CheckoutFragment {
}
