/*
 * Builds the failure screen in code and lets the view model's error observers drive it through the
 * static on... methods, which set its texts and show or hide its parts. onOptionsListChanged makes
 * one button per PaymentMode, each carrying its mode as the view tag. Clicking one of these
 * buttons sends its mode to selectMode. Retry asks the view model again and leaves this screen,
 * while close cancels.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;

import com.payu.base.models.*;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/** What failed, suggestions and other options. Clicks: retry, close (leaves the checkout), another mode (opens its screen). */
public final class ErrorFragment extends CheckoutFragment {
    LinearLayout header, options, footer;
    TextView icon, title, message, suggestions, progress, loader;
    Button retry, close;
    View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = getActivity();
        LinearLayout l = add(null, new LinearLayout(c), null);
        header = add(l, new LinearLayout(c), null);
        icon = text(header, "⚠");
        title = text(header, "Payment failed");
        message = text(l, "");
        suggestions = text(l, "");
        divider = add(l, new View(c), null);
        options = add(l, new LinearLayout(c), null);
        footer = add(l, new LinearLayout(c), null);
        retry = add(footer, new Button(c), "Retry");
        close = add(footer, new Button(c), "Close");
        progress = text(l, "Processing…");
        loader = text(l, "Loading…");
        // The index picks the action: 0 retries, 1 closes, and 2 belongs to the option buttons
        // built later.
        retry.setOnClickListener(new ErrorClickListener(this, 0));
        close.setOnClickListener(new ErrorClickListener(this, 1));
        // Progress and loader start hidden until the view model shows them.
        show(progress, false);
        show(loader, false);
        observe(viewModel().error, i -> new ErrorObserver(this, i));
        return l;
    }

    static void onProgressVisibilityChanged(ErrorFragment f, Boolean v) { show(f.progress, v); }
    static void onOptionsVisibilityChanged(ErrorFragment f, Boolean v) { show(f.options, v); }
    static void onHeaderVisibilityChanged(ErrorFragment f, Boolean v) { show(f.header, v); }
    static void onNavigationEvent(ErrorFragment f, Event e) { Object s = e.getContentIfNotHandled(); if (s != null) f.open(new kotlin.Pair(s, null)); }
    static void onFragmentRequested(ErrorFragment f, kotlin.Pair r) { f.open(r); }
    static void onFooterVisibilityChanged(ErrorFragment f, Boolean v) { show(f.footer, v); }
    static void onDividerVisibilityChanged(ErrorFragment f, Boolean v) { show(f.divider, v); }
    static void onButtonEnabledChanged(ErrorFragment f, Boolean v) { f.retry.setEnabled(v); }
    /**
     * Each suggestion gets its own line, so two items become two lines. An empty list leaves the
     * text empty.
     */
    static void onSuggestionsListChanged(ErrorFragment f, ArrayList list) { f.suggestions.setText(TextUtils.join("\n", list)); }
    static void onLoaderVisibilityChanged(ErrorFragment f, Boolean v) { show(f.loader, v); }
    static void onTitleChanged(ErrorFragment f, String s) { f.title.setText(s); }
    static void onErrorEvent(ErrorFragment f, Event e) { f.toast(e); }
    static void onRetryVisibilityChanged(ErrorFragment f, Boolean v) { show(f.retry, v); }
    static void onCloseVisibilityChanged(ErrorFragment f, Boolean v) { show(f.close, v); }
    static void onKeyboardVisibilityChanged(ErrorFragment f, Boolean v) { f.keyboard(f.message, v); }
    /**
     * Only the message comes from the response. Title and buttons stay as their own observers left
     * them.
     */
    static void onErrorResponse(ErrorFragment f, ErrorResponse e) { f.message.setText(e.getErrorMessage()); }
    static void onIconVisibilityChanged(ErrorFragment f, Boolean v) { show(f.icon, v); }
    static void onMessageChanged(ErrorFragment f, String s) { f.message.setText(s); }
    static void onTitleVisibilityChanged(ErrorFragment f, Boolean v) { show(f.title, v); }
    static void onMessageVisibilityChanged(ErrorFragment f, Boolean v) { show(f.message, v); }
    static void onRetryTextChanged(ErrorFragment f, String s) { f.retry.setText(s); }
    static void onCloseTextChanged(ErrorFragment f, String s) { f.close.setText(s); }
    static void onOptionsListChanged(ErrorFragment f, ArrayList list) {
        // Old buttons go first, so sending the same list again does not add duplicates.
        f.options.removeAllViews();
        for (Object o : list) {
            // Every element must be a PaymentMode; anything else fails the cast.
            Button b = add(f.options, new Button(f.getActivity()), ((PaymentMode) o).getName());
            // The tag carries the mode to onOptionClicked, which reads it back from the clicked
            // view.
            b.setTag(o);
            b.setOnClickListener(new ErrorClickListener(f, 2));
        }
    }

    /**
     * The retry is asked first, and only then does this screen leave the back stack.
     */
    static void onRetryClicked(ErrorFragment f, View v) { f.viewModel().retry(); f.getFragmentManager().popBackStack(); }
    static void onCloseClicked(ErrorFragment f, View v) { f.viewModel().cancel(); }
    static void onOptionClicked(ErrorFragment f, View v) { f.viewModel().selectMode((PaymentMode) v.getTag()); }
}
