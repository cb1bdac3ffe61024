package com.payu.ui.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.payu.assetprovider.AssetProvider;
import com.payu.base.models.BinBaseDetails;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.QuickOptionsModel;
import com.payu.base.models.SavedCardOption;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.india.Interfaces.V2ApiResponseListener;
import com.payu.india.Model.binBaseDetails.BinBaseDetailsRequest;
import com.payu.india.Tasks.V2ApiTask;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.Event;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The checkout's shared view model. It holds the LiveData that each screen's observers watch, one
 * list per observer class in case order, hands payments to the checkout layer and turns the layer's
 * answers (its LiveData, watched by PaymentViewObserver) into that state. As the layer's listener it
 * passes each end of a payment on to the app's listener, and as the bin lookup's listener shows the card's details.
 */
public final class PaymentViewModel implements PayUCheckoutProListener, V2ApiResponseListener {
    public final MutableLiveData[] options = live(30), toggle = live(2), cardField = live(30),
            cardScheme = live(6), paymentState = live(30), emi = live(29), emiMessage = live(2),
            inputField = live(30), viewState = live(9), netBanking = live(23), error = live(23);
    public final PayUbizApiLayer layer;
    private final CheckoutActivity activity;
    private final String modes;
    private ArrayList<PaymentMode> shown;
    private PaymentType opened;
    private Runnable payment;
    /** What the net banking screen lists: its title and the name of one item. */
    String[] listed;
    /** A card number's digits by scheme; any other scheme has 16. */
    private static final Map<String, String> NUMBERS = Map.of("AMEX", "\\d{15}", "DINR", "\\d{14}", "MAES", "\\d{12,19}", "VISA", "\\d{13}|\\d{16}|\\d{19}");
    private String bin, digits;
    private String[] typed;
    private int left, amex;
    private SavedCardOption saved;

    /** A view model for the checkout of the params, offering the modes named (e.g. "UPI,CARD,NB,EMI"). */
    public PaymentViewModel(CheckoutActivity activity, PayUPaymentParams params, String modes) {
        this.activity = activity;
        this.modes = modes;
        layer = new PayUbizApiLayer(activity, params, this);
        for (int i = 0; i < layer.answers.length; i++) {
            layer.answers[i].observeForever(new PaymentViewObserver(this, i));
        }
    }

    private static MutableLiveData[] live(int count) {
        MutableLiveData[] list = new MutableLiveData[count];
        for (int i = 0; i < count; i++) {
            list[i] = new MutableLiveData<>();
        }
        return list;
    }

    /** The view model of the checkout that shows a view. */
    public static PaymentViewModel of(View view) {
        return ((CheckoutActivity) view.getContext()).viewModel;
    }

    /** Asks the layer for the payment modes; they arrive as PaymentViewObserver case 12. */
    public void fetchOptions() {
        options[25].setValue(true);
        layer.fetchPaymentOptions(modes, list -> {
            layer.answers[12].postValue(list);
            return Unit.INSTANCE;
        });
    }

    /** Shows the modes whose name holds the query (OptionsFragment 24), or the no-result view. */
    public void search(String query) {
        ArrayList<PaymentMode> found = new ArrayList<>();
        for (PaymentMode mode : shown == null ? found : shown) {
            if (mode.getName().toLowerCase().contains(query.toLowerCase())) found.add(mode);
        }
        options[9].setValue(found.isEmpty());
        options[24].setValue(found);
    }

    /** Opens the screen of a mode, handing it the mode's options (banks, tenures). */
    public void selectMode(PaymentMode mode) {
        open(mode.getType(), mode.getOptionDetail(), null);
    }

    /** Hands a chosen (saved) option to the screen that pays with it. */
    public void selectOption(PaymentOption option) {
        open(option.getPaymentType(), null, option);
    }

    // Wallets and pay-later providers are picked from a list by code like banks; meal cards are cards.
    private void open(PaymentType type, ArrayList<PaymentOption> list, PaymentOption option) {
        opened = type;
        CheckoutFragment screen;
        MutableLiveData icon = null;
        if (type == PaymentType.UPI) {
            screen = new UpiFragment();
            inputField[23].setValue(option);
            icon = inputField[27];
        } else if (type == PaymentType.EMI) {
            screen = new EmiFragment();
            if (list != null) emi[23].setValue(list);
            emi[24].setValue(-1);
            emi[18].setValue(option);
            icon = emi[21];
        } else if (type == PaymentType.NB || type == PaymentType.WALLET || type == PaymentType.BNPL) {
            screen = new NetBankingFragment();
            listed = type == PaymentType.NB ? new String[] {"Net Banking", "bank"} : type == PaymentType.WALLET
                    ? new String[] {"Wallets", "wallet"} : new String[] {"Pay Later", "pay-later provider"};
            if (list != null) netBanking[14].setValue(list);
            netBanking[8].setValue(-1);
            netBanking[11].setValue(option);
            icon = netBanking[0];
        } else {
            screen = new PaymentFragment();
            paymentState[26].setValue(option);
            saved = option instanceof SavedCardOption ? (SavedCardOption) option : null;
            left = 0;
            bin = null;
            scheme(new BinBaseDetails());
            paymentState[22].setValue(saved == null ? "" : saved.getCardNumber());
            cardField[13].setValue(saved == null);
            cardField[16].setValue(saved == null);
            cardField[4].setValue(saved == null && !layer.getPayUPaymentParams().getPhone().isEmpty());
        }
        if (icon != null) {
            String code = option == null || option.getBankCode() == null ? type.name() : option.getBankCode();
            AssetProvider.getImage(activity, "https://secure.payu.in/icons/" + code + ".svg", icon::setValue);
        }
        activity.show(screen);
    }

    /** Fetches a meal card's or wallet's balance; the modes come back as quick options (case 8). */
    public void checkBalance(PaymentType type) {
        Function1<Object, Unit> quick = model -> {
            layer.answers[8].postValue(((QuickOptionsModel) model).getQuickOptionsList());
            return Unit.INSTANCE;
        };
        if (type == PaymentType.SODEXO) layer.fetchSodexoMode(quick);
        else layer.fetchClosedLoopWalletBalance(quick);
    }

    /** Pays by card (number, expiry "MM/YY", CVV, name) that passes the checks, or by the saved card with its CVV; save stores the card. */
    public void payCard(String[] card, boolean save) {
        String[] date = (card[1] + "/").split("/", -1);
        if (checkCard(card, 15)) pay(() -> layer.payByCard(card[0].replace(" ", ""), date[0], date[1], card[2], card[3], save, saved));
    }

    /** Checks the card as typed: failing fields that were left (bits) show their error; six digits in ask for the bin details. */
    public boolean checkCard(String[] card, int leaving) {
        String number = card[0].replace(" ", "");
        boolean all = true;
        typed = card;
        left |= leaving;
        if (number.length() > 5 && !number.substring(0, 6).equals(bin)) new V2ApiTask("https://info.payu.in/v2/binBaseDetails", this)
                .execute(layer.getPayUPaymentParams().getKey(), new BinBaseDetailsRequest.Builder(bin = number.substring(0, 6)).setSource("sdk").build(), this);
        for (int i = 0; i < 4; i++) {
            boolean ok = saved != null && i != 2 || valid(i, i == 0 ? number : card[i], digits, amex);
            cardField[i].setValue(!ok && (left >> i & 1) > 0);
            (i < 3 ? cardScheme[i] : cardField[11]).setValue(new String[] {"Invalid card number", "Invalid expiry", "Invalid CVV", "Name required"}[i]);
            all &= ok;
        }
        cardScheme[5].setValue(all);
        cardField[20].setValue(all);
        return all;
    }

    /** Whether card field i (0 number, 1 expiry MM/YY, 2 CVV, 3 name) passes: the scheme's digits and Luhn sum, CVV 3 (4 for amex 1), a month not past. */
    static boolean valid(int i, String v, String digits, int amex) {
        int sum = 0;
        for (int j = 0; j < v.length(); j++) {
            int d = (v.charAt(v.length() - 1 - j) - '0') << (j & 1);
            sum += d > 9 ? d - 9 : d;
        }
        return i == 0 ? v.matches(digits) && sum % 10 == 0
                : i == 1 ? v.matches("(0[1-9]|1[0-2])/\\d\\d") && !YearMonth.of(2000 + Integer.parseInt(v.substring(3)), Integer.parseInt(v.substring(0, 2))).isBefore(YearMonth.now())
                : i == 2 ? v.matches("\\d{" + (3 + amex) + "}") : !v.trim().isEmpty();
    }

    @Override
    public void onV2ApiSuccess(String response) {
        scheme(new Gson().fromJson(new Gson().fromJson(response, com.google.gson.JsonObject.class).get("cardInformation"), BinBaseDetails.class));
        checkCard(typed, 0);
    }

    /** A failed lookup checks the card with the defaults of no scheme. */
    @Override
    public void onV2ApiError(String errorMessage) {
        scheme(new BinBaseDetails());
        checkCard(typed, 0);
    }

    /** Shows the bin details; the scheme sets the number's digits, its field's limit (the longest, with a space per four) and the CVV's length. */
    private void scheme(BinBaseDetails details) {
        paymentState[27].setValue(details);
        amex = details.getCardScheme() == CardScheme.AMEX ? 1 : 0;
        digits = NUMBERS.getOrDefault(String.valueOf(details.getCardScheme()), "\\d{16}");
        int longest = Integer.parseInt(digits.replaceAll(".*(\\d\\d)}", "$1"));
        cardField[6].setValue(longest + (longest - 1) / 4);
        cardField[12].setValue(3 + amex);
    }

    /** Pays by card in the EMI tenure that the option's bankCode names. */
    public void payEmi(PaymentOption tenure, String number, String expiry, String cvv, String name) {
        String[] date = (expiry + "/").split("/", -1);
        pay(() -> layer.payByEmi(tenure.getBankCode(), number, date[0], date[1], cvv, name));
    }

    public void payUpi(String vpa) {
        pay(() -> layer.payByUpi(vpa));
    }

    /** Pays with a bank, wallet or pay-later provider by code; a type of null is net banking. */
    public void payNetBanking(String bankCode, PaymentType type) {
        pay(() -> layer.payByNetBanking(bankCode, type == null ? "NB" : type.name()));
    }

    /** Asks who holds the VPA: the name goes to the UPI screen (ViewStateObserver 2, icon 5, error 0). */
    public void verifyVpa(String vpa) {
        layer.verifyVpa(vpa, name -> {
            viewState[2].postValue(name);
            viewState[5].postValue(name != null);
            viewState[0].postValue(name == null);
            return Unit.INSTANCE;
        });
    }

    /** Runs the last payment again, or the options fetch if nothing was paid yet. */
    public void retry() {
        if (payment == null) fetchOptions();
        else payment.run();
    }

    /** Leaves the checkout, telling the app's listener that the customer cancelled. */
    public void cancel() {
        onPaymentCancel(payment != null);
        activity.finish();
    }

    private void pay(Runnable call) {
        payment = call;
        call.run();
    }

    @Override
    public void onPaymentSuccess(Object response) {
        CheckoutActivity.listener.onPaymentSuccess(response);
    }

    /** The failure goes to the app and opens the error screen with the server's message. */
    @Override
    public void onPaymentFailure(Object response) {
        CheckoutActivity.listener.onPaymentFailure(response);
        String message = String.valueOf(response).replaceAll(".*\"error_Message\":\"([^\"]*)\".*", "$1");
        layer.answers[22].postValue(new Event<>(new ErrorResponse(null, message)));
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        CheckoutActivity.listener.onPaymentCancel(isTxnInitiated);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        CheckoutActivity.listener.onError(errorResponse);
        layer.answers[22].postValue(new Event<>(errorResponse));
    }

    @Override
    public void generateHash(HashMap<String, Object> map, PayUHashGenerationListener hashGenerationListener) {
        CheckoutActivity.listener.generateHash(map, hashGenerationListener);
    }

    // The PaymentViewObserver cases: each turns one answer into what the screens show.

    static void onOffersListChanged(PaymentViewModel vm, ArrayList offers) { vm.options[27].setValue(offers != null && !offers.isEmpty()); }
    /** Shows the requested view (first) in a sheet titled by the second value. */
    static void onBottomSheetRequested(PaymentViewModel vm, kotlin.Pair sheet) {
        Dialog dialog = new Dialog(vm.activity);
        dialog.setTitle((CharSequence) sheet.getSecond());
        dialog.setContentView((View) sheet.getFirst());
        dialog.show();
    }
    static void onAmountTextChanged(PaymentViewModel vm, String s) { vm.activity.amount.setText(s); }
    /** Shows a dialog titled by the first value, with the second as its message. */
    static void onDialogRequested(PaymentViewModel vm, kotlin.Pair d) {
        new AlertDialog.Builder(vm.activity).setTitle((CharSequence) d.getFirst()).setMessage((CharSequence) d.getSecond()).setPositiveButton(android.R.string.ok, null).show();
    }
    static void onToastEvent(PaymentViewModel vm, Event e) {
        Object message = e.getContentIfNotHandled();
        if (message != null) Toast.makeText(vm.activity, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
    static void onRetryVisibilityChanged(PaymentViewModel vm, Boolean v) { vm.toggle[1].setValue(v); }
    static void onRetryEvent(PaymentViewModel vm, Event e) { if (e.getContentIfNotHandled() != null) vm.retry(); }
    static void onTimerTick(PaymentViewModel vm, Long millisLeft) { notice(vm, "Session expires in " + millisLeft / 1000 + " s"); }
    /** The quick-pay list: an answer's modes take the place of those of the same name; the others stay. */
    static void onQuickOptionsListChanged(PaymentViewModel vm, ArrayList modes) {
        ArrayList<PaymentMode> all = new ArrayList<PaymentMode>(modes == null ? new ArrayList<>() : modes);
        if (vm.options[23].getValue() != null) for (PaymentMode m : (ArrayList<PaymentMode>) vm.options[23].getValue())
            if (all.stream().noneMatch(n -> n.getName().equals(m.getName()))) all.add(m);
        vm.options[6].setValue(!all.isEmpty());
        vm.options[23].setValue(all);
    }
    static void onPayButtonStateChanged(PaymentViewModel vm, Boolean v) { vm.options[29].setValue(v); }
    static void onToolbarTitleChanged(PaymentViewModel vm, String s) { vm.options[28].setValue(s); }
    static void onSavedCardsVisibilityChanged(PaymentViewModel vm, Boolean v) { vm.options[6].setValue(v); }
    /** The layer's modes (null when the fetch failed: retry shows). */
    static void onPaymentOptionsListChanged(PaymentViewModel vm, ArrayList modes) {
        vm.shown = modes;
        vm.options[25].setValue(false);
        vm.toggle[1].setValue(modes == null);
        vm.options[21].setValue(modes != null && modes.isEmpty());
        vm.options[22].setValue(modes);
        for (Object mode : modes == null ? new ArrayList<>() : modes) {
            PaymentType type = ((PaymentMode) mode).getType();
            if (type == PaymentType.SODEXO || type == PaymentType.CLOSED_LOOP_WALLET) vm.checkBalance(type);
        }
    }
    static void onLoaderVisibilityChanged(PaymentViewModel vm, Boolean v) { vm.options[25].setValue(v); }
    static void onProgressDialogVisibilityChanged(PaymentViewModel vm, Boolean v) { vm.toggle[0].setValue(v); }
    static void onOfferViewVisibilityChanged(PaymentViewModel vm, Boolean v) { vm.options[27].setValue(v); }
    static void onNetworkAvailabilityChanged(PaymentViewModel vm, Boolean v) {
        notice(vm, v ? null : "No internet connection");
        if (!v) vm.options[25].setValue(false);
    }
    static void onToolbarVisibilityChanged(PaymentViewModel vm, Boolean v) { CheckoutFragment.show(vm.activity.toolbar, v); }
    /** The customer's saved cards show in the quick-pay list as one card mode of their own. */
    static void onSavedOptionsListChanged(PaymentViewModel vm, ArrayList saved) {
        ArrayList<PaymentMode> modes = new ArrayList<>();
        modes.add(new PaymentMode("Saved cards", PaymentType.CARD, saved));
        onQuickOptionsListChanged(vm, modes);
    }
    static void onAmountDetailsVisibilityChanged(PaymentViewModel vm, Boolean v) { CheckoutFragment.show(vm.activity.amount, v); }
    static void onSessionExpiryChanged(PaymentViewModel vm, Boolean expired) {
        notice(vm, expired ? "Session expired" : null);
        vm.options[29].setValue(!expired);
    }
    static void onScreenRequested(PaymentViewModel vm, kotlin.Pair s) { vm.activity.show((Fragment) s.getFirst()); }
    /** Opens the error screen with the error (ErrorObserver 15) and the modes other than the one that failed (22), once. */
    static void onErrorEvent(PaymentViewModel vm, Event e) {
        Object error = e.getContentIfNotHandled();
        if (error != null) {
            ArrayList<PaymentMode> others = new ArrayList<>();
            for (PaymentMode m : vm.shown == null ? others : vm.shown) if (m.getType() != vm.opened) others.add(m);
            vm.error[15].setValue(error);
            vm.error[22].setValue(others);
            vm.activity.show(new ErrorFragment());
        }
    }
    static void onNavigationEvent(PaymentViewModel vm, Event e) { Object s = e.getContentIfNotHandled(); if (s != null) vm.activity.show((Fragment) s); }

    private static void notice(PaymentViewModel vm, String text) {
        vm.activity.notice.setText(text);
        CheckoutFragment.show(vm.activity.notice, text != null);
    }
}
