/*
 * Dispatches clicks from many payment screens, adapters and view holders through one listener
 * class. The type given at construction picks a static handler, which receives the stored target,
 * the stored argument and the clicked view. Cases 0 to 27 only forward to their handler. Any other
 * value runs the default branch inline, which builds an event carrying an app name, opens an
 * activity in the app named by a model with a redirect URL, dismisses a dialog and waits for a
 * result. Because target and argument are untyped, the caller must pair each type with objects of
 * the classes its case casts them to.
 */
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
import com.payu.ui.view.fragments.RetrySheet;
import com.payu.ui.view.fragments.olw.MealCardFragment;
import com.payu.ui.view.fragments.LeaveSheet;

import org.json.JSONObject;

import rmqfk.o;

public final class PaymentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public PaymentClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object receiver = this.target;
        // A mismatch between type and the stored objects is not caught at construction; it
        // surfaces as ClassCastException on the first click.
        switch (this.type) {
            case 0:
                UPIView.h((UPIView) receiver, (UPIView.UPIViewEvents) this.argument, view);
                return;
            case 1:
                UPISeamlessAdapter.UPIViewHolder.a((UPISeamlessAdapter.UPIViewHolder) receiver, (CFUPIApp) this.argument, view);
                return;
            case 2:
                // In cases 2, 3, 7 and 8 the adapter is the target and its view holder is the
                // argument, while cases 4 and 9 take them in the reverse order, so the constructor
                // arguments must follow the order of the matching case.
                EmiTenuresAdapter.ViewHolder.a((EmiTenuresAdapter) receiver, (EmiTenuresAdapter.ViewHolder) this.argument, view);
                return;
            case 3:
                LoadMoneyAdapter.ViewHolder.a((LoadMoneyAdapter) receiver, (LoadMoneyAdapter.ViewHolder) this.argument, view);
                return;
            case 4:
                OtherPaymentOptionsAdapter.ViewHolder.a((OtherPaymentOptionsAdapter.ViewHolder) receiver, (OtherPaymentOptionsAdapter) this.argument, view);
                return;
            case 5:
                RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a((RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder) receiver, (PaymentMode) this.argument, view);
                return;
            case 6:
                RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a((RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder) receiver, (PaymentMode) this.argument, view);
                return;
            case 7:
                SavedCardsListAdapter.ViewHolder.b((SavedCardsListAdapter) receiver, (SavedCardsListAdapter.ViewHolder) this.argument, view);
                return;
            case 8:
                SavedOptionsListAdapter.ViewHolder.a((SavedOptionsListAdapter) receiver, (SavedOptionsListAdapter.ViewHolder) this.argument, view);
                return;
            case 9:
                TopBankAdapter.ViewHolder.a((TopBankAdapter.ViewHolder) receiver, (TopBankAdapter) this.argument, view);
                return;
            case 10:
                TopBankAdapter.ViewHolder.b((TopBankAdapter.ViewHolder) receiver, (View) this.argument, view);
                return;
            case 11:
                ClosedLoopWalletViewHolder.a((SodexoCardOption) receiver, (ClosedLoopWalletViewHolder) this.argument, view);
                return;
            case 12:
                QuickPayBNPLViewHolder.a((QuickPayBNPLViewHolder) receiver, (PaymentMode) this.argument, view);
                return;
            case 13:
                // In cases 11, 13, 14, 15 and 16 the payment option is the target and the view
                // holder is the argument, the opposite of cases 12 and 17.
                QuickPayBNPLViewHolder.b((PaymentOption) receiver, (QuickPayBNPLViewHolder) this.argument, view);
                return;
            case 14:
                QuickPayCardsViewHolder.c((SavedCardOption) receiver, (QuickPayCardsViewHolder) this.argument, view);
                return;
            case 15:
                QuickPayNBViewHolder.c((PaymentOption) receiver, (QuickPayNBViewHolder) this.argument, view);
                return;
            case 16:
                SavedOptionViewHolder.a((PaymentOption) receiver, (SavedOptionViewHolder) this.argument, view);
                return;
            case 17:
                SavedOptionViewHolder.b((SavedOptionViewHolder) receiver, (PaymentMode) this.argument, view);
                return;
            case 18:
                SearchViewHolder.c((SearchViewHolder) receiver, (kotlin.jvm.functions.Function0) this.argument, view);
                return;
            case 19:
                // Cases 19 and 20 call two overloads of CheckoutActivity.a that differ only in the
                // argument's class, SodexoCardOption versus PaymentOption, so the cast decides at
                // compile time which overload runs.
                CheckoutActivity.a((CheckoutActivity) receiver, (SodexoCardOption) this.argument, view);
                return;
            case 20:
                CheckoutActivity.a((CheckoutActivity) receiver, (PaymentOption) this.argument, view);
                return;
            case 21:
                // Cases 21 to 23 reach overloads of PaySheet.a that are told apart by their
                // parameter types: a sheet with a View, a RoundedCornerBottomSheet target, or a
                // View.OnClickListener target.
                com.payu.ui.view.customViews.PaySheet.a((com.payu.ui.view.customViews.PaySheet) receiver, (View) this.argument, view);
                return;
            case 22:
                com.payu.ui.view.customViews.PaySheet.a((RoundedCornerBottomSheet) receiver, (com.payu.ui.view.customViews.PaySheet) this.argument, view);
                return;
            case 23:
                com.payu.ui.view.customViews.PaySheet.a((View.OnClickListener) receiver, (com.payu.ui.view.customViews.PaySheet) this.argument, view);
                return;
            case 24:
                com.payu.ui.view.customViews.BalanceSheet.a((RoundedCornerBottomSheet) receiver, (com.payu.ui.view.customViews.BalanceSheet) this.argument, view);
                return;
            case 25:
                RetrySheet.a((RetrySheet) receiver, (RoundedCornerBottomSheet) this.argument, view);
                return;
            case 26:
                MealCardFragment.a((MealCardFragment) receiver, (WalletCardData) this.argument, view);
                return;
            case 27:
                LeaveSheet.a((LeaveSheet) receiver, (RoundedCornerBottomSheet) this.argument, view);
                return;
            default:
                // Any type above 27, or any negative type, lands here. The target is then cast to
                // npzhg.a, and its fields e, b_2, d and a_3 are all read below.
                npzhg.a launcher = (npzhg.a) receiver;
                krrvc.b analytics = launcher.e;
                // The event is created from the fixed name SDK_UPI_APP_STARTED and given the
                // model's appName value under upiAppName, then handed back to the same object
                // before any intent is built.
                o event = analytics.b("SDK_UPI_APP_STARTED");
                rmqfk.c upiAppModel = (rmqfk.c) this.argument;
                event.b((String) upiAppModel.get("appName"), "upiAppName");
                analytics.a(event);
                Intent intent = new Intent();
                // Both packageName and appPackage come from upiAppModel.a(). The first is the
                // package to open, and the second is the key whose stored value supplies the class
                // name passed to setClassName.
                String packageName = upiAppModel.a();
                jmjou.c store = (jmjou.c) upiAppModel.getObjectFactory().d(jmjou.b.class);
                String appPackage = upiAppModel.a();
                intent.setClassName(packageName, store.b().getString(appPackage, null));
                // ACTION_VIEW with the redirect URL as data lets the chosen activity handle the
                // link. The URL is the value rmqfk.h.get returns for redirectURL from the data
                // object held in b_2.
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse((String) rmqfk.h.get((JSONObject) launcher.b_2.get("data"), "redirectURL")));
                ((jmjou.c) upiAppModel.getObjectFactory().d(jmjou.b.class)).e("f2aa8191-1945-4b84-a511-6bdae6556280", upiAppModel.a());
                // Just before this, the package is passed with a fixed identifier string to the
                // store's e method. The dialog in d is then dismissed before the activity is
                // started from a_3.
                launcher.d.dismiss();
                // Request code 1234 tags this launch, so the result callback that handles it must
                // check for the same number.
                launcher.a_3.startActivityForResult(intent, 1234);
                return;
        }
    }
}
