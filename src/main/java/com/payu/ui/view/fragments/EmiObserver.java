/*
 * Dispatches observed values to thirty EmiFragment handlers, using the index chosen at
 * construction to pick both the handler and the cast applied to the value. Creators bind one
 * instance per observed source, pairing the fragment with the index whose handler type matches
 * what that source emits. Values arrive as Object because the Observer is raw, so a type mismatch
 * only appears at runtime as a ClassCastException inside onChanged. Indices 0 to 28 have explicit
 * cases and everything else reaches the interest text handler.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.EMIOption;
import com.payu.base.models.ImageDetails;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

public final class EmiObserver implements Observer {
    /**
     * Fixed for the lifetime of the instance, so two sources needing different handlers need two
     * instances.
     */
    public final int caseIndex;
    public final EmiFragment emiFragment;

    public EmiObserver(EmiFragment emiFragment, int n) {
        this.caseIndex = n;
        this.emiFragment = emiFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                EmiFragment.onPhoneErrorChanged(this.emiFragment, (String)object);
                break;
            }
            case 1: {
                EmiFragment.onEligibilityMessageChanged(this.emiFragment, (String)object);
                break;
            }
            case 2: {
                EmiFragment.onTenureViewVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 3: {
                EmiFragment.onBankViewVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 4: {
                EmiFragment.onErrorEvent(this.emiFragment, (Event)object);
                break;
            }
            case 5: {
                // Index 5 expects EMIOption and 18 a PaymentOption; these are distinct model
                // types, so swapping the two indices throws at the cast rather than quietly
                // calling the wrong handler.
                EmiFragment.onEmiOptionChanged(this.emiFragment, (EMIOption)object);
                break;
            }
            case 6: {
                EmiFragment.onAmountChanged(this.emiFragment, (Double)object);
                break;
            }
            case 7: {
                // Index 7 hands the CalculateEmiRequest to the fragment as emitted.
                EmiFragment.onCalculateEmiRequested(this.emiFragment, (CalculateEmiRequest)object);
                break;
            }
            case 8: {
                EmiFragment.onProgressVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 9: {
                EmiFragment.onLoaderVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 10: {
                EmiFragment.onOfferVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 11: {
                EmiFragment.onKeyboardVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 12: {
                EmiFragment.onInfoVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 13: {
                EmiFragment.onNavigationEvent(this.emiFragment, (Event)object);
                break;
            }
            case 14: {
                // The kotlin.Pair cast checks only the Pair class, not its element types, so a
                // Pair with unexpected contents passes this point and any failure happens inside
                // the handler.
                EmiFragment.onFragmentRequested(this.emiFragment, (kotlin.Pair)object);
                break;
            }
            case 15: {
                EmiFragment.onDividerVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 16: {
                EmiFragment.onCardViewVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 17: {
                EmiFragment.onHeaderVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 18: {
                EmiFragment.onPaymentOptionChanged(this.emiFragment, (PaymentOption)object);
                break;
            }
            case 19: {
                EmiFragment.onConsentVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 20: {
                EmiFragment.onPayButtonEnabledChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 21: {
                EmiFragment.onImageLoaded(this.emiFragment, (ImageDetails)object);
                break;
            }
            case 22: {
                EmiFragment.onTitleChanged(this.emiFragment, (String)object);
                break;
            }
            case 23: {
                // Index 23 casts to a raw ArrayList, so the element type is not checked here and a
                // list of the wrong elements is passed through.
                EmiFragment.onTenureListChanged(this.emiFragment, (ArrayList)object);
                break;
            }
            case 24: {
                // Index 24 expects an Integer; for example a boxed 12 is forwarded unchanged.
                EmiFragment.onSelectedTenureChanged(this.emiFragment, (Integer)object);
                break;
            }
            case 25: {
                EmiFragment.onPhoneFieldVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 26: {
                EmiFragment.onPhoneErrorVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            case 27: {
                EmiFragment.onEligibilityVisibilityChanged(this.emiFragment, (Boolean)object);
                break;
            }
            default: {
                // Index 29 and any out-of-range index expect a String here.
                EmiFragment.onInterestTextChanged(this.emiFragment, (String)object);
            }
        }
    }
}
