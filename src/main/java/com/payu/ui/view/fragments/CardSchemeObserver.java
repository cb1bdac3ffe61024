/*
 * Forwards an observed value to one of six PaymentFragment handlers picked by the index given at
 * construction, casting it to String, CardScheme or Boolean to match. Indices 0 to 3 carry error
 * texts, 4 the card scheme, and any other index the validity flag.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardScheme;

public final class CardSchemeObserver implements Observer {
    public final int caseIndex;
    public final PaymentFragment fragment;

    public CardSchemeObserver(PaymentFragment paymentFragment, int n) {
        this.caseIndex = n;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                PaymentFragment.onCardNumberErrorChanged(this.fragment, (String)object);
                break;
            }
            case 1: {
                PaymentFragment.onExpiryErrorChanged(this.fragment, (String)object);
                break;
            }
            case 2: {
                PaymentFragment.onCvvErrorChanged(this.fragment, (String)object);
                break;
            }
            case 3: {
                PaymentFragment.onPhoneErrorChanged(this.fragment, (String)object);
                break;
            }
            case 4: {
                PaymentFragment.onCardSchemeChanged(this.fragment, (CardScheme)object);
                break;
            }
            // Index 5 and any index outside 0 to 4 land here, and the value must then be a Boolean
            // or null.
            default: {
                PaymentFragment.onCardDetailsValidityChanged(this.fragment, (Boolean)object);
            }
        }
    }
}
