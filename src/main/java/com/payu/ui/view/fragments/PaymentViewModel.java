package com.payu.ui.view.fragments;

import androidx.lifecycle.MutableLiveData;

/**
 * The checkout's shared view model. It holds the LiveData that each screen's observers watch, one
 * list per observer class in case order, and turns the checkout layer's answers into that state.
 */
public final class PaymentViewModel {
    public final MutableLiveData[] options = live(30), toggle = live(2), cardField = live(30),
            cardScheme = live(6), paymentState = live(30), emi = live(29), emiMessage = live(2),
            inputField = live(30), viewState = live(9), netBanking = live(23), error = live(23);

    private static MutableLiveData[] live(int count) {
        MutableLiveData[] list = new MutableLiveData[count];
        for (int i = 0; i < count; i++) {
            list[i] = new MutableLiveData<>();
        }
        return list;
    }
}
