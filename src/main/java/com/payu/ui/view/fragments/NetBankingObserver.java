/*
 * Forwards observed values to twenty-three NetBankingFragment handlers picked by the index fixed
 * at construction. Most cases cast the value to Boolean, String, Integer, Event or ImageDetails
 * before the call. Cases 6, 11, 14, 15 and 16 hand over the raw Object, leaving any type check to
 * the handler. Indices 0 to 21 are explicit and anything else goes to the pay button text handler.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.ui.viewmodel.Event;

public final class NetBankingObserver implements Observer {
    public final int caseIndex;
    public final NetBankingFragment netBankingFragment;

    public NetBankingObserver(NetBankingFragment netBankingFragment, int n) {
        this.caseIndex = n;
        this.netBankingFragment = netBankingFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                NetBankingFragment.onImageLoaded(this.netBankingFragment, (ImageDetails)object);
                break;
            }
            case 1: {
                NetBankingFragment.onSearchTextChanged(this.netBankingFragment, (String)object);
                break;
            }
            case 2: {
                NetBankingFragment.onPayButtonEnabledChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 3: {
                NetBankingFragment.onErrorVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 4: {
                NetBankingFragment.onNavigationEvent(this.netBankingFragment, (Event)object);
                break;
            }
            case 5: {
                NetBankingFragment.onBankListVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 6: {
                // No cast here, so this case cannot throw a ClassCastException itself; whatever
                // type the source emits reaches the handler as is.
                NetBankingFragment.onResultReceived(this.netBankingFragment, object);
                break;
            }
            case 7: {
                // Indices 7 and 8 both take Integer, a colour and a position; a swapped index
                // passes the cast and calls the other handler.
                NetBankingFragment.onTextColorChanged(this.netBankingFragment, (Integer)object);
                break;
            }
            case 8: {
                NetBankingFragment.onSelectedPositionChanged(this.netBankingFragment, (Integer)object);
                break;
            }
            case 9: {
                NetBankingFragment.onSearchVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 10: {
                NetBankingFragment.onProgressVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 11: {
                // Like case 6, the value passes through uncast.
                NetBankingFragment.onSelectedBankReceived(this.netBankingFragment, object);
                break;
            }
            case 12: {
                NetBankingFragment.onOfferVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 13: {
                NetBankingFragment.onKeyboardVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 14: {
                // Cases 14, 15 and 16 also forward the value uncast.
                NetBankingFragment.onBankListReceived(this.netBankingFragment, object);
                break;
            }
            case 15: {
                NetBankingFragment.onBankDownStatusReceived(this.netBankingFragment, object);
                break;
            }
            case 16: {
                NetBankingFragment.onOfferReceived(this.netBankingFragment, object);
                break;
            }
            case 17: {
                NetBankingFragment.onLoaderVisibilityChanged(this.netBankingFragment, (Boolean)object);
                break;
            }
            case 18: {
                NetBankingFragment.onErrorEvent(this.netBankingFragment, (Event)object);
                break;
            }
            case 19: {
                NetBankingFragment.onTitleChanged(this.netBankingFragment, (String)object);
                break;
            }
            case 20: {
                NetBankingFragment.onBankNameChanged(this.netBankingFragment, (String)object);
                break;
            }
            case 21: {
                NetBankingFragment.onErrorMessageChanged(this.netBankingFragment, (String)object);
                break;
            }
            default: {
                // Index 22 and any out-of-range index expect a String here.
                NetBankingFragment.onPayButtonTextChanged(this.netBankingFragment, (String)object);
            }
        }
    }
}
