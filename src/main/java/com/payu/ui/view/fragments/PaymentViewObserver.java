/*
 * Forwards observed values to twenty-four static PaymentViewModel handlers, passing the view model
 * stored at construction and the value cast to the handler's type. The index fixed at construction
 * picks the case, so one instance serves one observed source. Indices 0 to 22 have explicit cases
 * and any other reaches the navigation event handler. The types used are raw ArrayList lists,
 * kotlin.Pair requests, String texts, Boolean flags, Event and, for the timer, Long.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/* LiveData observer that forwards values to PaymentViewModel */
public final class PaymentViewObserver implements Observer {
    /**
     * Several indices share a type, so the index, not the cast, decides the handler: Event appears
     * at 4, 6, 22 and the default, and ArrayList at 0, 8, 12 and 18.
     */
    public final int caseIndex;
    /**
     * Every handler receives this as its first argument.
     */
    public final PaymentViewModel viewModel;

    public PaymentViewObserver(PaymentViewModel paymentViewModel, int n) {
        this.caseIndex = n;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                PaymentViewModel.onOffersListChanged(this.viewModel, (ArrayList)object);
                break;
            }
            case 1: {
                // Cases 1, 3 and 21 all take kotlin.Pair. Swapping one of these indices calls the
                // wrong handler without any cast failure.
                PaymentViewModel.onBottomSheetRequested(this.viewModel, (kotlin.Pair)object);
                break;
            }
            case 2: {
                PaymentViewModel.onAmountTextChanged(this.viewModel, (String)object);
                break;
            }
            case 3: {
                PaymentViewModel.onDialogRequested(this.viewModel, (kotlin.Pair)object);
                break;
            }
            case 4: {
                PaymentViewModel.onToastEvent(this.viewModel, (Event)object);
                break;
            }
            case 5: {
                PaymentViewModel.onRetryVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 6: {
                PaymentViewModel.onRetryEvent(this.viewModel, (Event)object);
                break;
            }
            case 7: {
                // Index 7 expects a Long; an Integer tick value would throw at this cast, since
                // boxed types are not converted.
                PaymentViewModel.onTimerTick(this.viewModel, (Long)object);
                break;
            }
            case 8: {
                PaymentViewModel.onQuickOptionsListChanged(this.viewModel, (ArrayList)object);
                break;
            }
            case 9: {
                PaymentViewModel.onPayButtonStateChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 10: {
                PaymentViewModel.onToolbarTitleChanged(this.viewModel, (String)object);
                break;
            }
            case 11: {
                PaymentViewModel.onSavedCardsVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 12: {
                PaymentViewModel.onPaymentOptionsListChanged(this.viewModel, (ArrayList)object);
                break;
            }
            case 13: {
                PaymentViewModel.onLoaderVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 14: {
                PaymentViewModel.onProgressDialogVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 15: {
                PaymentViewModel.onOfferViewVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 16: {
                PaymentViewModel.onNetworkAvailabilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 17: {
                PaymentViewModel.onToolbarVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 18: {
                PaymentViewModel.onSavedOptionsListChanged(this.viewModel, (ArrayList)object);
                break;
            }
            case 19: {
                PaymentViewModel.onAmountDetailsVisibilityChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 20: {
                PaymentViewModel.onSessionExpiryChanged(this.viewModel, (Boolean)object);
                break;
            }
            case 21: {
                PaymentViewModel.onScreenRequested(this.viewModel, (kotlin.Pair)object);
                break;
            }
            case 22: {
                PaymentViewModel.onErrorEvent(this.viewModel, (Event)object);
                break;
            }
            default: {
                // Index 23 and any unlisted index take this branch, so the navigation handler also
                // receives values bound with a mistyped index.
                PaymentViewModel.onNavigationEvent(this.viewModel, (Event)object);
            }
        }
    }
}
