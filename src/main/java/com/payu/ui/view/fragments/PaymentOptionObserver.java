/*
 * Dispatches observed values to thirty OptionsFragment handlers, selected by the index passed with
 * the fragment at construction. Each case casts the Object to the type its handler takes: Boolean
 * flags, String texts, an Integer position, Event, PaymentOption, kotlin.Pair or raw ArrayList
 * lists. Several indices share a type, Event for 1, 2, 7, 14 and 16 and ArrayList for 22, 23 and
 * 24. A wrong index among them calls the wrong handler instead of failing at the cast. Indices 0
 * to 28 are explicit and every other index reaches the pay button enabled handler.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

public final class PaymentOptionObserver implements Observer {
    public final int caseIndex;
    public final OptionsFragment optionsFragment;

    public PaymentOptionObserver(OptionsFragment optionsFragment, int n) {
        this.caseIndex = n;
        this.optionsFragment = optionsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                OptionsFragment.onListVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 1: {
                // Event cases cast only to the Event class, so whatever the Event wraps is not
                // checked here.
                OptionsFragment.onErrorEvent(this.optionsFragment, (Event)object);
                break;
            }
            case 2: {
                OptionsFragment.onPaymentEvent(this.optionsFragment, (Event)object);
                break;
            }
            case 3: {
                OptionsFragment.onHeaderVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 4: {
                OptionsFragment.onSearchTextChanged(this.optionsFragment, (String)object);
                break;
            }
            case 5: {
                OptionsFragment.onFragmentRequested(this.optionsFragment, (kotlin.Pair)object);
                break;
            }
            case 6: {
                OptionsFragment.onSavedOptionsVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 7: {
                OptionsFragment.onToastEvent(this.optionsFragment, (Event)object);
                break;
            }
            case 8: {
                OptionsFragment.onOtherOptionsVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 9: {
                OptionsFragment.onNoResultVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 10: {
                OptionsFragment.onKeyboardVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 11: {
                // Indices 11 and 12 both take a PaymentOption, one for selection and one for
                // update, and differ only by index.
                OptionsFragment.onOptionSelected(this.optionsFragment, (PaymentOption)object);
                break;
            }
            case 12: {
                OptionsFragment.onOptionUpdated(this.optionsFragment, (PaymentOption)object);
                break;
            }
            case 13: {
                OptionsFragment.onFooterVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 14: {
                OptionsFragment.onNavigationEvent(this.optionsFragment, (Event)object);
                break;
            }
            case 15: {
                // Index 15 expects an Integer position; for example a boxed 3 is passed as is, and
                // a null also passes the cast.
                OptionsFragment.onSelectedPositionChanged(this.optionsFragment, (Integer)object);
                break;
            }
            case 16: {
                OptionsFragment.onSelectionEvent(this.optionsFragment, (Event)object);
                break;
            }
            case 17: {
                OptionsFragment.onSelectionVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 18: {
                OptionsFragment.onBankDownVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 19: {
                OptionsFragment.onDividerVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 20: {
                OptionsFragment.onErrorMessageChanged(this.optionsFragment, (String)object);
                break;
            }
            case 21: {
                OptionsFragment.onEmptyViewVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 22: {
                // The raw ArrayList cast checks the list class only, not its elements.
                OptionsFragment.onOptionsListChanged(this.optionsFragment, (ArrayList)object);
                break;
            }
            case 23: {
                OptionsFragment.onSavedOptionsListChanged(this.optionsFragment, (ArrayList)object);
                break;
            }
            case 24: {
                OptionsFragment.onFilteredListChanged(this.optionsFragment, (ArrayList)object);
                break;
            }
            case 25: {
                OptionsFragment.onLoaderVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 26: {
                OptionsFragment.onSearchVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 27: {
                OptionsFragment.onOffersVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            case 28: {
                OptionsFragment.onTitleChanged(this.optionsFragment, (String)object);
                break;
            }
            default: {
                // Index 29 and any index outside 0 to 28 land here.
                OptionsFragment.onPayButtonEnabledChanged(this.optionsFragment, (Boolean)object);
            }
        }
    }
}
