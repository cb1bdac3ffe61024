package com.payu.ui.view.fragments;

public final class ErrorFragment extends CheckoutFragment {
}
