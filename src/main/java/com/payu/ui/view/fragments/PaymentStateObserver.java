/*
 * Carries a further thirty PaymentFragment handlers, picked by the index fixed at construction,
 * and casts each value to the handler's type. Those types are Integer, Boolean, String, Double,
 * Event, raw ArrayList, kotlin.Pair and the EMIOption, PaymentOption, BinBaseDetails and
 * CalculateEmiRequest models. This class and the other PaymentFragment observers number their
 * cases independently, so an index means something only with its class. Index 9 here is the
 * payment event, while in the card field observer it is the amount. Indices 0 to 28 are explicit
 * and the rest go to the title handler.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.BinBaseDetails;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

public final class PaymentStateObserver implements Observer {
    public final int caseIndex;
    public final PaymentFragment fragment;

    public PaymentStateObserver(PaymentFragment paymentFragment, int n) {
        this.caseIndex = n;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                PaymentFragment.onPayButtonColorChanged(this.fragment, (Integer)object);
                break;
            }
            case 1: {
                // Indices 1 to 4 are focus flags for the card number, expiry, CVV and name fields;
                // exchanging two of them still passes the Boolean cast.
                PaymentFragment.onCardNumberFocusChanged(this.fragment, (Boolean)object);
                break;
            }
            case 2: {
                PaymentFragment.onExpiryFocusChanged(this.fragment, (Boolean)object);
                break;
            }
            case 3: {
                PaymentFragment.onCvvFocusChanged(this.fragment, (Boolean)object);
                break;
            }
            case 4: {
                PaymentFragment.onNameFocusChanged(this.fragment, (Boolean)object);
                break;
            }
            case 5: {
                PaymentFragment.onPhoneFieldVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 6: {
                PaymentFragment.onPhoneErrorVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 7: {
                PaymentFragment.onBankViewVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 8: {
                PaymentFragment.onEligibilityErrorVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 9: {
                PaymentFragment.onPaymentEvent(this.fragment, (Event)object);
                break;
            }
            case 10: {
                PaymentFragment.onToastEvent(this.fragment, (Event)object);
                break;
            }
            case 11: {
                PaymentFragment.onTenureListChanged(this.fragment, (ArrayList)object);
                break;
            }
            case 12: {
                // The Pair cast checks only the class, so the contents are left to the bottom
                // sheet handler.
                PaymentFragment.onBottomSheetRequested(this.fragment, (kotlin.Pair)object);
                break;
            }
            case 13: {
                PaymentFragment.onBalanceViewVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 14: {
                PaymentFragment.onToolTipVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 15: {
                PaymentFragment.onKeyboardVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 16: {
                PaymentFragment.onCalculateEmiRequested(this.fragment, (CalculateEmiRequest)object);
                break;
            }
            case 17: {
                PaymentFragment.onEmiDetailsVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 18: {
                PaymentFragment.onBankNameChanged(this.fragment, (String)object);
                break;
            }
            case 19: {
                PaymentFragment.onTenureTextChanged(this.fragment, (String)object);
                break;
            }
            case 20: {
                PaymentFragment.onEmiAmountTextChanged(this.fragment, (String)object);
                break;
            }
            case 21: {
                PaymentFragment.onDiscountVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 22: {
                PaymentFragment.onCardNumberChanged(this.fragment, (String)object);
                break;
            }
            case 23: {
                // Index 23 expects a Double; an Integer discount would throw, since the cast does
                // no numeric conversion.
                PaymentFragment.onDiscountAmountChanged(this.fragment, (Double)object);
                break;
            }
            case 24: {
                PaymentFragment.onNavigationEvent(this.fragment, (Event)object);
                break;
            }
            case 25: {
                PaymentFragment.onEmiOptionChanged(this.fragment, (EMIOption)object);
                break;
            }
            case 26: {
                PaymentFragment.onPaymentOptionChanged(this.fragment, (PaymentOption)object);
                break;
            }
            case 27: {
                // Index 27 expects a BinBaseDetails model; a null passes the cast.
                PaymentFragment.onBinDetailsChanged(this.fragment, (BinBaseDetails)object);
                break;
            }
            case 28: {
                PaymentFragment.onLoaderVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            default: {
                // Index 29 and any index outside 0 to 28 expect a String title.
                PaymentFragment.onTitleChanged(this.fragment, (String)object);
            }
        }
    }
}
