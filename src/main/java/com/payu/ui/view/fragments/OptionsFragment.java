/*
 * Builds the first checkout screen in code and lets the options and toggle observers drive it
 * through the static on... methods. Search text goes to viewModel().search, and the result takes
 * the place of the other modes. Picking has two steps: onOptionSelected stores and shows the
 * option, then pay sends it to selectOption. A payment event sends an option straight to
 * selectOption, and a selection event sends a mode to selectMode.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/**
 * The checkout's first screen: the title, the search row, the quick-pay (saved) options and the other
 * payment modes, with their loader, retry, notices and the pay button for a selected option.
 */
public final class OptionsFragment extends CheckoutFragment {
    private LinearLayout lists, saved, other;
    private TextView title, error, loader, retry, offers, bankDown, header, noResult, empty, selection, footer;
    private View divider, progress;
    private Button pay;
    private SearchViewHolder search;
    /**
     * The option pay will send. onOptionSelected sets it, and onOptionUpdated compares it by
     * reference.
     */
    private PaymentOption selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = getActivity();
        LinearLayout root = add(null, new LinearLayout(c), null);
        title = add(root, new TextView(c), "Payment options");
        error = add(root, new TextView(c), "");
        progress = add(root, new ProgressBar(c), null);
        loader = add(root, new TextView(c), "Loading payment options…");
        retry = add(root, new TextView(c), "Retry");
        // Retry goes to the view model. The view starts hidden, and the retry observer shows it.
        retry.setOnClickListener(v -> viewModel().retry());
        search = new SearchViewHolder(c);
        // Each time the holder runs this callback, the query's current text goes to the view
        // model. The callback returns null as its result.
        search.bind(() -> {
            viewModel().search(search.query.getText().toString());
            return null;
        });
        // The holder builds its own view, so it is added here by hand rather than through add.
        root.addView(search.view);
        offers = add(root, new TextView(c), "Offers available");
        bankDown = add(root, new TextView(c), "Some banks are facing downtime");
        lists = add(root, new LinearLayout(c), null);
        saved = add(lists, new LinearLayout(c), null);
        divider = add(lists, new View(c), null);
        header = add(lists, new TextView(c), "All payment options");
        other = add(lists, new LinearLayout(c), null);
        noResult = add(lists, new TextView(c), "No matching payment option");
        empty = add(lists, new TextView(c), "No payment options available");
        selection = add(root, new TextView(c), "");
        pay = add(root, new Button(c), "Pay");
        // Pay starts disabled, and only onPayButtonEnabledChanged turns it on.
        pay.setEnabled(false);
        // With nothing selected, a click does nothing.
        pay.setOnClickListener(v -> { if (selected != null) viewModel().selectOption(selected); });
        footer = add(root, new TextView(c), "Payments are secured");
        // These start hidden; the observers show them as state arrives.
        for (View v : new View[] {error, progress, loader, retry, offers, bankDown, noResult, empty, selection}) show(v, false);
        observe(viewModel().options, i -> new PaymentOptionObserver(this, i));
        observe(viewModel().toggle, i -> new ToggleObserver(this, i));
        return root;
    }

    static void onListVisibilityChanged(OptionsFragment f, Boolean v) { show(f.lists, v); }
    static void onErrorEvent(OptionsFragment f, Event e) { f.toast(e); }
    static void onPaymentEvent(OptionsFragment f, Event e) {
        Object option = e.getContentIfNotHandled();
        // The content must be a PaymentOption. It goes straight to selectOption, skipping selected
        // and the pay button.
        if (option != null) f.viewModel().selectOption((PaymentOption) option);
    }
    static void onHeaderVisibilityChanged(OptionsFragment f, Boolean v) { show(f.header, v); }
    static void onSearchTextChanged(OptionsFragment f, String s) { f.search.query.setText(s); }
    static void onFragmentRequested(OptionsFragment f, kotlin.Pair r) { f.open(r); }
    static void onSavedOptionsVisibilityChanged(OptionsFragment f, Boolean v) { show(f.saved, v); }
    static void onToastEvent(OptionsFragment f, Event e) { f.toast(e); }
    static void onOtherOptionsVisibilityChanged(OptionsFragment f, Boolean v) { show(f.other, v); }
    static void onNoResultVisibilityChanged(OptionsFragment f, Boolean v) { show(f.noResult, v); }
    static void onKeyboardVisibilityChanged(OptionsFragment f, Boolean v) { f.keyboard(f.search.query, v); }
    static void onOptionSelected(OptionsFragment f, PaymentOption o) {
        f.selected = o;
        // o must not be null here, since its bank name is read.
        f.selection.setText("Selected: " + o.getBankName());
        show(f.selection, true);
    }
    /** An option's details changed (e.g. its balance): the quick-pay list and the selection show them again. */
    static void onOptionUpdated(OptionsFragment f, PaymentOption o) {
        // Compared by reference, so only the very object now selected refreshes the selection
        // text.
        if (o == f.selected) onOptionSelected(f, o);
        // The saved list is read back from entry 23 of the view model's options rather than passed
        // in, and its rows are built again.
        onSavedOptionsListChanged(f, (ArrayList) f.viewModel().options[23].getValue());
    }
    static void onFooterVisibilityChanged(OptionsFragment f, Boolean v) { show(f.footer, v); }
    static void onNavigationEvent(OptionsFragment f, Event e) { Object s = e.getContentIfNotHandled(); if (s != null) f.open(new kotlin.Pair(s, null)); }
    static void onSelectedPositionChanged(OptionsFragment f, Integer p) {
        // Marks only the row whose index equals p. A p outside the rows, such as -1, clears every
        // mark.
        for (int i = 0; i < f.other.getChildCount(); i++) f.other.getChildAt(i).setSelected(i == p);
    }
    static void onSelectionEvent(OptionsFragment f, Event e) { Object m = e.getContentIfNotHandled(); if (m != null) f.viewModel().selectMode((PaymentMode) m); }
    static void onSelectionVisibilityChanged(OptionsFragment f, Boolean v) { show(f.selection, v); }
    static void onBankDownVisibilityChanged(OptionsFragment f, Boolean v) { show(f.bankDown, v); }
    static void onDividerVisibilityChanged(OptionsFragment f, Boolean v) { show(f.divider, v); }
    /**
     * A null message hides the error view; any other, even an empty one, shows it.
     */
    static void onErrorMessageChanged(OptionsFragment f, String s) { f.error.setText(s); show(f.error, s != null); }
    static void onEmptyViewVisibilityChanged(OptionsFragment f, Boolean v) { show(f.empty, v); }
    /**
     * A fresh adapter is made each time, so nothing carries over from the last list.
     */
    static void onOptionsListChanged(OptionsFragment f, ArrayList modes) { SavedOptionsListAdapter.fill(f.other, new OtherPaymentOptionsAdapter(modes)); }
    static void onSavedOptionsListChanged(OptionsFragment f, ArrayList modes) { SavedOptionsListAdapter.fill(f.saved, new SavedOptionsListAdapter(modes)); }
    /** The search's result takes the place of the modes. */
    static void onFilteredListChanged(OptionsFragment f, ArrayList modes) { onOptionsListChanged(f, modes); }
    static void onLoaderVisibilityChanged(OptionsFragment f, Boolean v) { show(f.loader, v); }
    static void onSearchVisibilityChanged(OptionsFragment f, Boolean v) { show(f.search.view, v); }
    static void onOffersVisibilityChanged(OptionsFragment f, Boolean v) { show(f.offers, v); }
    static void onTitleChanged(OptionsFragment f, String s) { f.title.setText(s); }
    static void onPayButtonEnabledChanged(OptionsFragment f, Boolean v) { f.pay.setEnabled(Boolean.TRUE.equals(v)); }
    static void onProgressVisibilityChanged(OptionsFragment f, Boolean v) { show(f.progress, v); }
    static void onRetryVisibilityChanged(OptionsFragment f, Boolean v) { show(f.retry, v); }
}
