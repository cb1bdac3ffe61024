/*
 * Delegates touch events without holding a fragment: index 0 uses PaymentFragment.onFieldTouched
 * and any other index EmiFragment.onFieldTouched. The handler's boolean is returned, and under the
 * View.OnTouchListener contract true marks the event consumed.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int caseIndex;

    public TouchDispatchListener(int n) {
        this.caseIndex = n;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.caseIndex) {
            case 0: {
                return PaymentFragment.onFieldTouched(view, motionEvent);
            }
        }
        return EmiFragment.onFieldTouched(view, motionEvent);
    }
}
