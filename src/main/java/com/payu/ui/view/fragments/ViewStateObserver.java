/*
 * Routes observed values to nine UpiFragment handlers selected by the index given with the
 * fragment at construction. Cases 0 to 6 cast to Boolean or String and case 7 forwards the raw
 * Object without a cast. Index 8 or any other value goes to the progress visibility handler as a
 * Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class ViewStateObserver implements Observer {
    public final int caseIndex;
    public final UpiFragment upiFragment;

    public ViewStateObserver(UpiFragment upiFragment, int n) {
        this.caseIndex = n;
        this.upiFragment = upiFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                UpiFragment.onVpaErrorVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 1: {
                UpiFragment.onPhoneErrorVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 2: {
                UpiFragment.onVerifiedNameChanged(this.upiFragment, (String)object);
                break;
            }
            case 3: {
                UpiFragment.onTitleChanged(this.upiFragment, (String)object);
                break;
            }
            case 4: {
                UpiFragment.onVerifyProgressVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 5: {
                UpiFragment.onVerifiedIconVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 6: {
                UpiFragment.onKeyboardVisibilityChanged(this.upiFragment, (Boolean)object);
                break;
            }
            case 7: {
                // Without a cast this case never fails here; checking the value's type is left to
                // the handler.
                UpiFragment.onStateChanged(this.upiFragment, object);
                break;
            }
            default: {
                UpiFragment.onProgressVisibilityChanged(this.upiFragment, (Boolean)object);
            }
        }
    }
}
