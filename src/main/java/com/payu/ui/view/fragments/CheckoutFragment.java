package com.payu.ui.view.fragments;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * Base of the checkout's screens: each builds its views in code and registers its observers on the
 * shared view model's LiveData while its views exist.
 */
public abstract class CheckoutFragment extends Fragment {
    private final List<Runnable> removals = new ArrayList<>();

    PaymentViewModel viewModel() {
        return ((CheckoutActivity) getActivity()).viewModel;
    }

    /** Registers one observer on each LiveData of the list, in case order. */
    @SuppressWarnings("unchecked")
    void observe(MutableLiveData[] list, IntFunction<Observer> observerFor) {
        for (int i = 0; i < list.length; i++) {
            MutableLiveData data = list[i];
            Observer observer = observerFor.apply(i);
            data.observeForever(observer);
            removals.add(() -> data.removeObserver(observer));
        }
    }

    @Override
    public void onDestroyView() {
        removals.forEach(Runnable::run);
        removals.clear();
        super.onDestroyView();
    }

    /** Adds a text view to the screen's layout. */
    TextView text(LinearLayout parent, String text) {
        return SavedOptionsListAdapter.row(parent, text, null);
    }

    /** Adds a view: a layout stacks its children, a field gets its hint, a text view its text. */
    static <T extends View> T add(ViewGroup parent, T view, String text) {
        if (view instanceof LinearLayout) ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
        else if (view instanceof EditText) ((EditText) view).setHint(text);
        else if (view instanceof TextView) ((TextView) view).setText(text);
        if (parent != null) parent.addView(view);
        return view;
    }

    static void show(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** Shows the keyboard for the field, or hides it. */
    void keyboard(View field, Boolean visible) {
        InputMethodManager keyboard = getActivity().getSystemService(InputMethodManager.class);
        if (Boolean.TRUE.equals(visible)) keyboard.showSoftInput(field, 0);
        else keyboard.hideSoftInputFromWindow(field.getWindowToken(), 0);
    }

    /** Shows an event's message once. */
    void toast(Event<?> event) {
        Object message = event == null ? null : event.getContentIfNotHandled();
        if (message != null) {
            Toast.makeText(getActivity(), String.valueOf(message), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the screen that a request names (its first value is the screen). */
    void open(kotlin.Pair request) {
        if (request != null) {
            ((CheckoutActivity) getActivity()).show((Fragment) request.getFirst());
        }
    }
}
