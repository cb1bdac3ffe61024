/*
 * Sends an observed value to EmiFragment: index 0 expects an Event for the message event handler,
 * while any other index expects a String for the message text. A value of the other type throws at
 * the cast.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.Event;

public final class EmiMessageObserver implements Observer {
    public final int caseIndex;
    public final EmiFragment emiFragment;

    public EmiMessageObserver(EmiFragment emiFragment, int n) {
        this.caseIndex = n;
        this.emiFragment = emiFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                EmiFragment.onMessageEvent(this.emiFragment, (Event)object);
                break;
            }
            default: {
                EmiFragment.onMessageChanged(this.emiFragment, (String)object);
            }
        }
    }
}
