/*
 * Dispatches observed values to thirty UpiFragment handlers, choosing one by the index given with
 * the fragment at construction and casting the value to the type that handler takes. Texts arrive
 * as String, colours as Integer, visibility and enabled flags as Boolean, and events as Event. One
 * case each carries a kotlin.Pair, a PaymentOption or ImageDetails. Cases 0 to 28 are explicit and
 * every other index falls to the pay button enabled handler, so no index value throws before the
 * cast. The index and fragment are final, so one instance serves one observed source.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.Event;

public final class InputFieldObserver implements Observer {
    /**
     * Must agree with the emitted type: index 1 fed an Integer colour works, while the same index
     * fed a String throws a ClassCastException.
     */
    public final int caseIndex;
    public final UpiFragment upiFragment;

    public InputFieldObserver(UpiFragment upiFragment, int n) {
        this.caseIndex = n;
        this.upiFragment = upiFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                UpiFragment.onVpaErrorChanged(this.upiFragment, (String)object);
                break;
            }
            case 1: {
                // Colour cases 1, 7, 10, 14 and 28 all take Integer, so exchanging two of them
                // calls the wrong colour handler with no cast error.
                UpiFragment.onVpaErrorColorChanged(this.upiFragment, (Integer)object);
                break;
            }
            case 2: {
                UpiFragment.onVpaFieldVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 3: {
                UpiFragment.onPhoneFieldVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 4: {
                UpiFragment.onNameVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 5: {
                UpiFragment.onPayButtonTextChanged(this.upiFragment, (String)object);
                break;
            }
            case 6: {
                UpiFragment.onPhoneErrorChanged(this.upiFragment, (String)object);
                break;
            }
            case 7: {
                UpiFragment.onPhoneErrorColorChanged(this.upiFragment, (Integer)object);
                break;
            }
            case 8: {
                UpiFragment.onHintVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 9: {
                UpiFragment.onNameTextChanged(this.upiFragment, (String)object);
                break;
            }
            case 10: {
                UpiFragment.onNameTextColorChanged(this.upiFragment, (Integer)object);
                break;
            }
            case 11: {
                UpiFragment.onHintChanged(this.upiFragment, (String)object);
                break;
            }
            case 12: {
                UpiFragment.onInfoVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 13: {
                UpiFragment.onOfferVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 14: {
                UpiFragment.onHintColorChanged(this.upiFragment, (Integer)object);
                break;
            }
            case 15: {
                UpiFragment.onConsentVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 16: {
                UpiFragment.onInfoTextChanged(this.upiFragment, (String)object);
                break;
            }
            case 17: {
                UpiFragment.onAppListVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 18: {
                UpiFragment.onDividerVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 19: {
                // Indices 19 and 20 both take Event, so which handler runs rests entirely on the
                // index.
                UpiFragment.onErrorEvent(this.upiFragment, (Event)object);
                break;
            }
            case 20: {
                UpiFragment.onNavigationEvent(this.upiFragment, (Event)object);
                break;
            }
            case 21: {
                // The value must be a kotlin.Pair instance, and only the handler reads it.
                UpiFragment.onFragmentRequested(this.upiFragment, (kotlin.Pair)object);
                break;
            }
            case 22: {
                UpiFragment.onVerifyButtonVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 23: {
                // Index 23 expects a PaymentOption; a null passes the cast.
                UpiFragment.onPaymentOptionChanged(this.upiFragment, (PaymentOption)object);
                break;
            }
            case 24: {
                UpiFragment.onHeaderVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 25: {
                UpiFragment.onVpaChanged(this.upiFragment, (String)object);
                break;
            }
            case 26: {
                UpiFragment.onLoaderVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 27: {
                // Index 27 expects an ImageDetails model.
                UpiFragment.onImageLoaded(this.upiFragment, (ImageDetails)object);
                break;
            }
            case 28: {
                UpiFragment.onVpaTextColorChanged(this.upiFragment, (Integer)object);
                break;
            }
            default: {
                // Index 29 and any int outside 0 to 28 reach this Boolean handler.
                UpiFragment.onPayButtonEnabledChanged(this.upiFragment, (Boolean)object);
            }
        }
    }
}
