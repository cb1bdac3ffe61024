/*
 * Routes observed values to twenty-three ErrorFragment handlers, the choice fixed by the index
 * supplied with the fragment at construction. onChanged casts the incoming Object to the type the
 * chosen handler takes: Boolean for visibility and enabled flags, String for texts, and Event,
 * kotlin.Pair, ErrorResponse or raw ArrayList for the rest. It then calls the static handler with
 * the stored fragment. Indices 0 to 21 have their own case and any other index falls to the
 * options list handler.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

public final class ErrorObserver implements Observer {
    public final int caseIndex;
    public final ErrorFragment errorFragment;

    public ErrorObserver(ErrorFragment errorFragment, int n) {
        this.caseIndex = n;
        this.errorFragment = errorFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                ErrorFragment.onProgressVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 1: {
                ErrorFragment.onOptionsVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 2: {
                ErrorFragment.onHeaderVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 3: {
                // Indices 3 and 11 both take Event, so the cast cannot catch a mix-up between
                // navigation and error events; the wrong handler would simply run.
                ErrorFragment.onNavigationEvent(this.errorFragment, (Event)object);
                break;
            }
            case 4: {
                ErrorFragment.onFragmentRequested(this.errorFragment, (kotlin.Pair)object);
                break;
            }
            case 5: {
                ErrorFragment.onFooterVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 6: {
                ErrorFragment.onDividerVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 7: {
                ErrorFragment.onButtonEnabledChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 8: {
                // Index 8 and the default both cast to a raw ArrayList, so element types go
                // unchecked and swapping them is likewise not caught here.
                ErrorFragment.onSuggestionsListChanged(this.errorFragment, (ArrayList)object);
                break;
            }
            case 9: {
                ErrorFragment.onLoaderVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 10: {
                ErrorFragment.onTitleChanged(this.errorFragment, (String)object);
                break;
            }
            case 11: {
                ErrorFragment.onErrorEvent(this.errorFragment, (Event)object);
                break;
            }
            case 12: {
                ErrorFragment.onRetryVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 13: {
                ErrorFragment.onCloseVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 14: {
                ErrorFragment.onKeyboardVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 15: {
                // Index 15 expects an ErrorResponse model; a null passes the cast and reaches the
                // handler.
                ErrorFragment.onErrorResponse(this.errorFragment, (ErrorResponse)object);
                break;
            }
            case 16: {
                ErrorFragment.onIconVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 17: {
                ErrorFragment.onMessageChanged(this.errorFragment, (String)object);
                break;
            }
            case 18: {
                ErrorFragment.onTitleVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 19: {
                ErrorFragment.onMessageVisibilityChanged(this.errorFragment, (Boolean)object);
                break;
            }
            case 20: {
                ErrorFragment.onRetryTextChanged(this.errorFragment, (String)object);
                break;
            }
            case 21: {
                ErrorFragment.onCloseTextChanged(this.errorFragment, (String)object);
                break;
            }
            default: {
                // Index 22 and any unlisted index land here.
                ErrorFragment.onOptionsListChanged(this.errorFragment, (ArrayList)object);
            }
        }
    }
}
