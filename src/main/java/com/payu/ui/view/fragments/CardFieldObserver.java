/*
 * Routes a single observed value to one of thirty PaymentFragment handlers, chosen by the index
 * fixed at construction. A caller creates one instance per value it watches, passing the fragment
 * and the index, and registers it as a raw androidx Observer. onChanged then casts the incoming
 * Object to the type that handler takes and calls the static handler with the stored fragment. The
 * index and fragment are final, so an instance never switches target. Indices 0 to 28 pick a named
 * handler and any other int falls to the default, so an index with no listed case never throws
 * here.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardType;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.viewmodel.Event;

public final class CardFieldObserver implements Observer {
    /**
     * Selects the handler in onChanged and must match the type of value the observed source emits,
     * because a mismatch surfaces as a ClassCastException at the cast, not at registration.
     */
    public final int caseIndex;
    /**
     * Passed as the first argument of every handler call, which is how the static handlers reach
     * the instance they update.
     */
    public final PaymentFragment fragment;

    /**
     * Argument order is fragment then index, the reverse of the field order; for example new
     * CardFieldObserver(f, 6) later routes an Integer to onCardNumberMaxLengthChanged with f.
     */
    public CardFieldObserver(PaymentFragment paymentFragment, int n) {
        this.caseIndex = n;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // A Java cast of null succeeds, so a null value reaches the handler unchanged, while a
        // non-null value of the wrong class throws before any handler runs.
        switch (this.caseIndex) {
            case 0: {
                PaymentFragment.onCardNumberErrorVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 1: {
                PaymentFragment.onExpiryErrorVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 2: {
                PaymentFragment.onCvvErrorVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 3: {
                PaymentFragment.onNameErrorVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 4: {
                PaymentFragment.onSaveCardVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 5: {
                PaymentFragment.onSaveCardCheckedChanged(this.fragment, (Boolean)object);
                break;
            }
            case 6: {
                // Indices 6 and 12 both take Integer, so swapping them calls the other length
                // handler with no cast error; a Long of the same number would fail the cast.
                PaymentFragment.onCardNumberMaxLengthChanged(this.fragment, (Integer)object);
                break;
            }
            case 7: {
                PaymentFragment.onCvvFieldVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 8: {
                PaymentFragment.onCvvToolTipChanged(this.fragment, (ToolTipModel)object);
                break;
            }
            case 9: {
                // Index 9 expects a Double; an Integer amount such as 500 would throw here rather
                // than be widened, since casting an Object does no numeric conversion.
                PaymentFragment.onAmountChanged(this.fragment, (Double)object);
                break;
            }
            case 10: {
                PaymentFragment.onSaveCardToolTipChanged(this.fragment, (ToolTipModel)object);
                break;
            }
            case 11: {
                PaymentFragment.onNameErrorChanged(this.fragment, (String)object);
                break;
            }
            case 12: {
                PaymentFragment.onCvvMaxLengthChanged(this.fragment, (Integer)object);
                break;
            }
            case 13: {
                PaymentFragment.onExpiryFieldVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 14: {
                PaymentFragment.onCardNumberHintChanged(this.fragment, (String)object);
                break;
            }
            case 15: {
                PaymentFragment.onExpiryHintChanged(this.fragment, (String)object);
                break;
            }
            case 16: {
                PaymentFragment.onNameFieldVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 17: {
                PaymentFragment.onCardIconVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 18: {
                PaymentFragment.onCvvHintChanged(this.fragment, (String)object);
                break;
            }
            case 19: {
                // The value must be a kotlin.Pair instance, and only the handler reads its content.
                PaymentFragment.onFragmentRequested(this.fragment, (kotlin.Pair)object);
                break;
            }
            case 20: {
                PaymentFragment.onPayButtonEnabledChanged(this.fragment, (Boolean)object);
                break;
            }
            case 21: {
                PaymentFragment.onProgressVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 22: {
                PaymentFragment.onNameHintChanged(this.fragment, (String)object);
                break;
            }
            case 23: {
                // Index 23 expects a CardType model value.
                PaymentFragment.onCardTypeChanged(this.fragment, (CardType)object);
                break;
            }
            case 24: {
                PaymentFragment.onOfferViewVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 25: {
                PaymentFragment.onEmiViewVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 26: {
                PaymentFragment.onTenureViewVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            case 27: {
                PaymentFragment.onErrorEvent(this.fragment, (Event)object);
                break;
            }
            case 28: {
                PaymentFragment.onSiViewVisibilityChanged(this.fragment, (Boolean)object);
                break;
            }
            // Reached by index 29 and by any int outside 0 to 28, including negatives, so a
            // mistyped index binds to the consent visibility handler instead of failing.
            default: {
                PaymentFragment.onConsentVisibilityChanged(this.fragment, (Boolean)object);
            }
        }
    }
}
