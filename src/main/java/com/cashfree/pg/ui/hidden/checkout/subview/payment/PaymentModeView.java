/*
 * Base view for one payment mode: a vertical layout with a header and a body that starts hidden,
 * with the picked-choice label as the body's first child. Subclasses append widgets through add
 * and field, so the on-screen order follows the order of their constructor calls. List modes call
 * list once. pick stores the choice that payChoice later sends with the mode key, and nothing is
 * sent until a row has been picked.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.widget.*;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment mode of the drop checkout: a header that opens its body, rows to pick from and what
 * is picked. List modes show their top rows, the rest behind "Show all", and pay the picked choice.
 */
public abstract class PaymentModeView extends LinearLayout {
    public interface ChoiceEvents {
        void payWithChoice(String mode, String choice);
    }

    /**
     * Rows at index 4 and beyond stay hidden until "Show all" is checked; with 6 choices, rows 4
     * and 5 toggle.
     */
    private static final int TOP_ROWS = 4;
    final TextView header;
    final LinearLayout body;
    final List<TextView> rows = new ArrayList<>();
    private final TextView picked;
    private String mode;
    private ChoiceEvents choiceEvents;
    String choice;

    PaymentModeView(Context context, String title) {
        super(context);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setText(title);
        addView(header);
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        body.setVisibility(GONE);
        addView(body);
        picked = add(new TextView(context), "", null);
    }

    <T extends TextView> T add(T view, String text, OnClickListener listener) {
        view.setText(text);
        view.setOnClickListener(listener);
        body.addView(view);
        return view;
    }

    EditText field(String hint, OnFocusChangeListener listener) {
        EditText field = add(new EditText(getContext()), "", null);
        field.setHint(hint);
        field.setOnFocusChangeListener(listener);
        return field;
    }

    void list(String mode, List<String> choices, ChoiceEvents events, OnClickListener onHeader, OnClickListener onRow,
              CompoundButton.OnCheckedChangeListener onShowAll, OnClickListener onPay) {
        this.mode = mode;
        choiceEvents = events;
        header.setOnClickListener(onHeader);
        for (String item : choices) {
            rows.add(add(new TextView(getContext()), item, onRow));
        }
        add(new CheckBox(getContext()), "Show all", null).setOnCheckedChangeListener(onShowAll);
        add(new Button(getContext()), "Pay", onPay);
        // Applies the collapsed state at once, so a list with more than TOP_ROWS entries starts
        // with only its first four rows showing.
        showAll(false);
    }

    void toggle() {
        body.setVisibility(body.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    void pick(String item) {
        choice = item;
        picked.setText("Selected: " + item);
    }

    void showAll(boolean all) {
        // With four or fewer rows the loop does not run, and the checkbox changes nothing.
        for (int i = TOP_ROWS; i < rows.size(); i++) {
            rows.get(i).setVisibility(all ? VISIBLE : GONE);
        }
    }

    void payChoice() {
        if (choice != null) {
            choiceEvents.payWithChoice(mode, choice);
        }
    }

    static String text(TextView view) {
        return view.getText().toString();
    }
}
