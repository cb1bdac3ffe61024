package com.payu.ui.view.fragments;

public final class OptionsFragment extends CheckoutFragment {
}
