package com.payu.ui.view.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/**
 * The checkout's first screen: the title, the search row, the quick-pay (saved) options and the other
 * payment modes, with their loader, retry, notices and the pay button for a selected option.
 */
public final class OptionsFragment extends CheckoutFragment {
    private LinearLayout lists, saved, other;
    private TextView title, error, loader, retry, offers, bankDown, header, noResult, empty, selection, footer;
    private View divider;
    private ProgressBar progress;
    private Button pay;
    private SearchViewHolder search;
    private PaymentOption selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = box(context);
        title = text(root, "Payment options");
        error = hidden(root, "");
        progress = new ProgressBar(context);
        root.addView(progress);
        show(progress, false);
        loader = hidden(root, "Loading payment options…");
        retry = hidden(root, "Retry");
        retry.setOnClickListener(v -> viewModel().retry());
        search = new SearchViewHolder(context);
        search.bind(() -> {
            viewModel().search(search.query.getText().toString());
            return null;
        });
        root.addView(search.view);
        offers = hidden(root, "Offers available");
        bankDown = hidden(root, "Some banks are facing downtime");
        lists = box(context);
        root.addView(lists);
        saved = box(context);
        lists.addView(saved);
        divider = new View(context);
        lists.addView(divider);
        header = text(lists, "All payment options");
        other = box(context);
        lists.addView(other);
        noResult = hidden(lists, "No matching payment option");
        empty = hidden(lists, "No payment options available");
        selection = hidden(root, "");
        pay = new Button(context);
        pay.setText("Pay");
        pay.setEnabled(false);
        pay.setOnClickListener(v -> viewModel().selectOption(selected));
        root.addView(pay);
        footer = text(root, "Payments are secured");
        observe(viewModel().options, i -> new PaymentOptionObserver(this, i));
        observe(viewModel().toggle, i -> new ToggleObserver(this, i));
        return root;
    }

    private static LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        return box;
    }

    private TextView hidden(LinearLayout parent, String text) {
        TextView view = text(parent, text);
        view.setVisibility(View.GONE);
        return view;
    }

    static void onListVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.lists, visible);
    }

    static void onErrorEvent(OptionsFragment f, Event event) {
        f.toast(event);
    }

    /** Hands the event's option on to its payment, once. */
    static void onPaymentEvent(OptionsFragment f, Event event) {
        Object option = event.getContentIfNotHandled();
        if (option != null) f.viewModel().selectOption((PaymentOption) option);
    }

    static void onHeaderVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.header, visible);
    }

    static void onSearchTextChanged(OptionsFragment f, String text) {
        f.search.query.setText(text);
    }

    static void onFragmentRequested(OptionsFragment f, kotlin.e request) {
        f.open(request);
    }

    static void onSavedOptionsVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.saved, visible);
    }

    static void onToastEvent(OptionsFragment f, Event event) {
        f.toast(event);
    }

    static void onOtherOptionsVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.other, visible);
    }

    static void onNoResultVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.noResult, visible);
    }

    /** Shows the keyboard on the search field, or hides it. */
    static void onKeyboardVisibilityChanged(OptionsFragment f, Boolean visible) {
        InputMethodManager keyboard = (InputMethodManager) f.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible && f.search.query.requestFocus()) keyboard.showSoftInput(f.search.query, 0);
        else keyboard.hideSoftInputFromWindow(f.search.query.getWindowToken(), 0);
    }

    static void onOptionSelected(OptionsFragment f, PaymentOption option) {
        f.selected = option;
        f.selection.setText("Selected: " + option.getBankName());
        show(f.selection, true);
    }

    /** An option's details changed (e.g. its balance): the quick-pay list and the selection show them again. */
    static void onOptionUpdated(OptionsFragment f, PaymentOption option) {
        if (option == f.selected) onOptionSelected(f, option);
        onSavedOptionsListChanged(f, (ArrayList) f.viewModel().options[23].getValue());
    }

    static void onFooterVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.footer, visible);
    }

    /** Shows the screen the event names, once. */
    static void onNavigationEvent(OptionsFragment f, Event event) {
        Object screen = event.getContentIfNotHandled();
        if (screen != null) ((CheckoutActivity) f.getActivity()).show((Fragment) screen);
    }

    static void onSelectedPositionChanged(OptionsFragment f, Integer position) {
        for (int i = 0; i < f.other.getChildCount(); i++) {
            f.other.getChildAt(i).setSelected(i == position);
        }
    }

    /** Opens the event's mode, once. */
    static void onSelectionEvent(OptionsFragment f, Event event) {
        Object mode = event.getContentIfNotHandled();
        if (mode != null) f.viewModel().selectMode((PaymentMode) mode);
    }

    static void onSelectionVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.selection, visible);
    }

    static void onBankDownVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.bankDown, visible);
    }

    static void onDividerVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.divider, visible);
    }

    static void onErrorMessageChanged(OptionsFragment f, String message) {
        f.error.setText(message);
        show(f.error, message != null);
    }

    static void onEmptyViewVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.empty, visible);
    }

    static void onOptionsListChanged(OptionsFragment f, ArrayList modes) {
        SavedOptionsListAdapter.fill(f.other, new OtherPaymentOptionsAdapter(modes));
    }

    static void onSavedOptionsListChanged(OptionsFragment f, ArrayList modes) {
        SavedOptionsListAdapter.fill(f.saved, new SavedOptionsListAdapter(modes));
    }

    /** The search's result takes the place of the modes. */
    static void onFilteredListChanged(OptionsFragment f, ArrayList modes) {
        onOptionsListChanged(f, modes);
    }

    static void onLoaderVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.loader, visible);
    }

    static void onSearchVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.search.view, visible);
    }

    static void onOffersVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.offers, visible);
    }

    static void onTitleChanged(OptionsFragment f, String title) {
        f.title.setText(title);
    }

    static void onPayButtonEnabledChanged(OptionsFragment f, Boolean enabled) {
        f.pay.setEnabled(enabled);
    }

    static void onProgressVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.progress, visible);
    }

    static void onRetryVisibilityChanged(OptionsFragment f, Boolean visible) {
        show(f.retry, visible);
    }
}
