package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.adapters.EmiTenuresAdapter;
import com.payu.ui.model.adapters.LoadMoneyAdapter;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder;
import com.payu.ui.model.adapters.SavedCardsListAdapter;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder;
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.model.models.WalletCardData;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.f0;
import com.payu.ui.view.fragments.olw.d;
import com.payu.ui.view.fragments.s;

import org.json.JSONObject;

import rmqfk.o;

/**
 * A single click listener shared by many views. The type code fixes how target and argument are
 * cast and which static handler receives them. Callers must pair each code with objects of exactly
 * those types; a mismatch only shows up as ClassCastException when the view is clicked.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The type code comes first here, whereas the other listeners in this package take it last.
     */
    public PaymentClickListener(int i, Object target, Object argument) {
        this.type = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object receiver = this.target;
        // Codes 0 to 27 each map to one case. Any other value, negative included, falls to the
        // default branch.
        switch (this.type) {
            case 0:
                Object viewEvents = this.argument;
                UPIView.h((UPIView) receiver, (UPIView.UPIViewEvents) viewEvents, view);
                return;
            case 1:
                Object upiApp = this.argument;
                UPISeamlessAdapter.UPIViewHolder.a((UPISeamlessAdapter.UPIViewHolder) receiver, (CFUPIApp) upiApp, view);
                return;
            case 2:
                Object emiViewHolder = this.argument;
                EmiTenuresAdapter.ViewHolder.a((EmiTenuresAdapter) receiver, (EmiTenuresAdapter.ViewHolder) emiViewHolder, view);
                return;
            case 3:
                Object loadMoneyViewHolder = this.argument;
                LoadMoneyAdapter.ViewHolder.a((LoadMoneyAdapter) receiver, (LoadMoneyAdapter.ViewHolder) loadMoneyViewHolder, view);
                return;
            case 4:
                Object otherOptionsAdapter = this.argument;
                OtherPaymentOptionsAdapter.ViewHolder.a((OtherPaymentOptionsAdapter.ViewHolder) receiver, (OtherPaymentOptionsAdapter) otherOptionsAdapter, view);
                return;
            case 5:
                Object nonVerifiedMode = this.argument;
                RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a((RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder) receiver, (PaymentMode) nonVerifiedMode, view);
                return;
            case 6:
                Object verifiedMode = this.argument;
                RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a((RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder) receiver, (PaymentMode) verifiedMode, view);
                return;
            case 7:
                Object savedCardViewHolder = this.argument;
                SavedCardsListAdapter.ViewHolder.b((SavedCardsListAdapter) receiver, (SavedCardsListAdapter.ViewHolder) savedCardViewHolder, view);
                return;
            case 8:
                Object savedOptionsViewHolder = this.argument;
                SavedOptionsListAdapter.ViewHolder.a((SavedOptionsListAdapter) receiver, (SavedOptionsListAdapter.ViewHolder) savedOptionsViewHolder, view);
                return;
            case 9:
                Object topBankAdapter = this.argument;
                TopBankAdapter.ViewHolder.a((TopBankAdapter.ViewHolder) receiver, (TopBankAdapter) topBankAdapter, view);
                return;
            case 10:
                Object topBankView = this.argument;
                // This reuses the holder type of case 9, but takes a View as its argument rather
                // than the adapter.
                TopBankAdapter.ViewHolder.b((TopBankAdapter.ViewHolder) receiver, (View) topBankView, view);
                return;
            case 11:
                Object walletViewHolder = this.argument;
                // The receiver need not be the class that owns the handler. Here, and in cases 13
                // to 16, it is a payment or card option, with the view holder passed as the
                // argument.
                ClosedLoopWalletViewHolder.a((SodexoCardOption) receiver, (ClosedLoopWalletViewHolder) walletViewHolder, view);
                return;
            case 12:
                Object bnplMode = this.argument;
                QuickPayBNPLViewHolder.a((QuickPayBNPLViewHolder) receiver, (PaymentMode) bnplMode, view);
                return;
            case 13:
                Object bnplViewHolder = this.argument;
                QuickPayBNPLViewHolder.b((PaymentOption) receiver, (QuickPayBNPLViewHolder) bnplViewHolder, view);
                return;
            case 14:
                Object cardsViewHolder = this.argument;
                QuickPayCardsViewHolder.c((SavedCardOption) receiver, (QuickPayCardsViewHolder) cardsViewHolder, view);
                return;
            case 15:
                Object nbViewHolder = this.argument;
                QuickPayNBViewHolder.c((PaymentOption) receiver, (QuickPayNBViewHolder) nbViewHolder, view);
                return;
            case 16:
                Object savedOptionViewHolder = this.argument;
                SavedOptionViewHolder.a((PaymentOption) receiver, (SavedOptionViewHolder) savedOptionViewHolder, view);
                return;
            case 17:
                Object savedOptionMode = this.argument;
                SavedOptionViewHolder.b((SavedOptionViewHolder) receiver, (PaymentMode) savedOptionMode, view);
                return;
            case 18:
                Object searchCallback = this.argument;
                SearchViewHolder.c((SearchViewHolder) receiver, (kotlin.jvm.functions.Function0) searchCallback, view);
                return;
            case 19:
                Object sodexoCardOption = this.argument;
                CheckoutActivity.a((CheckoutActivity) receiver, (SodexoCardOption) sodexoCardOption, view);
                return;
            case 20:
                Object paymentOption = this.argument;
                CheckoutActivity.a((CheckoutActivity) receiver, (PaymentOption) paymentOption, view);
                return;
            case 21:
                Object clickedView = this.argument;
                // Cases 21 to 23 call overloads of the same name. The casts on receiver and
                // argument choose the overload, so changing a cast changes which handler runs.
                com.payu.ui.view.customViews.e.a((com.payu.ui.view.customViews.e) receiver, (View) clickedView, view);
                return;
            case 22:
                Object sheetContent = this.argument;
                com.payu.ui.view.customViews.e.a((RoundedCornerBottomSheet) receiver, (com.payu.ui.view.customViews.e) sheetContent, view);
                return;
            case 23:
                Object listenerContent = this.argument;
                com.payu.ui.view.customViews.e.a((View.OnClickListener) receiver, (com.payu.ui.view.customViews.e) listenerContent, view);
                return;
            case 24:
                Object dialogContent = this.argument;
                com.payu.ui.view.customViews.k.a((RoundedCornerBottomSheet) receiver, (com.payu.ui.view.customViews.k) dialogContent, view);
                return;
            case 25:
                Object bottomSheet = this.argument;
                f0.a((f0) receiver, (RoundedCornerBottomSheet) bottomSheet, view);
                return;
            case 26:
                Object walletCardData = this.argument;
                d.a((d) receiver, (WalletCardData) walletCardData, view);
                return;
            case 27:
                Object fragmentSheet = this.argument;
                s.a((s) receiver, (RoundedCornerBottomSheet) fragmentSheet, view);
                return;
            default:
                // Any unlisted type code lands here. The receiver and argument must then have the
                // types cast below.
                npzhg.a launcher = (npzhg.a) receiver;
                krrvc.b analytics = launcher.e;
                // The event is passed to analytics before any intent work, so it is handed over
                // even if a later step throws.
                o event = analytics.b("SDK_UPI_APP_STARTED");
                rmqfk.c upiAppModel = (rmqfk.c) this.argument;
                event.b((String) upiAppModel.get("appName"), "upiAppName");
                analytics.a(event);
                Intent intent = new Intent();
                // The same package value is both the target package and the key used to look up
                // the stored class name.
                String packageName = upiAppModel.a();
                jmjou.c store = (jmjou.c) upiAppModel.getObjectFactory().d(jmjou.b.class);
                String appPackage = upiAppModel.a();
                // The lookup falls back to null, so a class name must already be stored under that
                // package before this runs.
                intent.setClassName(packageName, store.b().getString(appPackage, null));
                intent.setAction("android.intent.action.VIEW");
                // The intent data is the redirectURL string inside the receiver's data object.
                // That entry must be present for the parse to get a URL.
                intent.setData(Uri.parse((String) rmqfk.h.get((JSONObject) launcher.b_2.get("data"), "redirectURL")));
                ((jmjou.c) upiAppModel.getObjectFactory().d(jmjou.b.class)).e("f2aa8191-1945-4b84-a511-6bdae6556280", upiAppModel.a());
                launcher.d.dismiss();
                // The activity's onActivityResult must match request code 1234 to receive the
                // result from the launched app.
                launcher.a_3.startActivityForResult(intent, 1234);
                return;
        }
    }
}
