/*
 * Turns a caller's LinearLayout into a dialog shown at the bottom of the window. The message text
 * goes first and an action button last, the layout gets a white rounded background, and the dialog
 * is shown at once. The button gets no click here; callers set it through the public field.
 */
package com.payu.ui.model.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A rounded sheet at the bottom of the checkout: a message, the view, a button whose owner dismisses it. */
public final class RoundedCornerBottomSheet extends Dialog {
    public final Button button;

    public RoundedCornerBottomSheet(Activity activity, LinearLayout view, CharSequence message, String action) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText(message);
        button = new Button(activity);
        button.setText(action);
        view.setOrientation(LinearLayout.VERTICAL);
        // Index 0 puts the message above any children the layout already holds, such as a
        // PaySheet's terms, consent and pay rows.
        view.addView(text, 0);
        view.addView(button);
        GradientDrawable shape = new GradientDrawable();
        // -1 has every bit set, which as an ARGB int is opaque white.
        shape.setColor(-1);
        shape.setCornerRadius(32);
        view.setBackground(shape);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        // Shown from the constructor, so creating the sheet is enough to display it.
        show();
    }
}
