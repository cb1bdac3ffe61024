package com.payu.checkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.Gson;
import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.listeners.OnFetchGaidListener;
import com.payu.base.models.*;
import com.payu.checkoutpro.handlers.PaymentCategoryUtils;
import com.payu.checkoutpro.layers.*;
import com.payu.checkoutpro.utils.PaymentModeUtils;
import com.payu.india.Model.*;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.*;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutLayerTest {
    private final List<Object> heard = new ArrayList<>();
    private final Function1<Object, Unit> callback = value -> heard.add(value) ? Unit.INSTANCE : null;

    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (proxy, method, args) -> heard.add(method.getName() + " " + Arrays.toString(args)));
    }

    private static PayuResponse response(String json) {
        return new Gson().fromJson("{sodexoCardInfo:" + json + "}", PayuResponse.class);
    }

    private static String state(SodexoCardOption option) {
        return option.getBalance() + " " + option.getFetchedStatus() + " " + option.getErrorMessage();
    }

    private void await(int size) throws InterruptedException {
        for (int i = 0; i < 1000 && heard.size() < size; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sodexoModeAndClosedLoopWallet() {
        ArrayList<PaymentMode> modes = new ArrayList<>();
        for (PaymentType type : new PaymentType[] {PaymentType.UPI, PaymentType.SODEXO, PaymentType.CLOSED_LOOP_WALLET}) {
            modes.add(new PaymentMode(type.name(), type, null));
        }
        PaymentModeUtils.INSTANCE.setPaymentModes(modes);
        new SodexoModeCallback(callback).invoke(response("{cardBalance:'80'}"));
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper();
        List<PaymentMode> posted = ((QuickOptionsModel) heard.get(0)).getQuickOptionsList();
        assertEquals("3 80 1 null", posted.size() + " " + state((SodexoCardOption) posted.get(1).getOptionDetail().get(0)));

        ClosedLoopWalletCallback wallet = new ClosedLoopWalletCallback(callback);
        wallet.invoke(response("{cardBalance:'250.50'}"));
        String first = state(PaymentModeUtils.INSTANCE.getSelectedSodexoOption());
        wallet.invoke(response("{cardBalance:'N/A'}"));
        assertEquals("250.50 1 null, 250.50 0 null", first + ", " + state(PaymentModeUtils.INSTANCE.getSelectedSodexoOption()));

        modes.subList(1, 3).clear();
        new SodexoModeCallback(callback).invoke(null);
        wallet.invoke(null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, heard.size());
    }

    @Test
    public void sodexoBalanceAndCategories() {
        OlwPaymentOption option = new OlwPaymentOption();
        List<String> states = new ArrayList<>();
        for (String json : new String[] {"{cardBalance:'100',olwSDKInfo:{isMPinSet:true,isCustomerRegistered:true}}", "{msg:'Card blocked'}"}) {
            new SodexoBalanceCallback(option, callback).invoke(response(json));
            states.add(option.getMPinSet() + " " + option.getCustomerRegistered() + " " + state(option));
        }
        assertEquals("[true true 100 1 null, false false  0 Card blocked]", states.toString());
        assertEquals(option, heard.get(1));

        ArrayList<PaymentProductDetails> list = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        for (String category : new String[] {"INTENT", "collect", null, "default", "VPAEligibility", "Default"}) {
            Upi upi = new Upi();
            upi.setCategory(category);
            list.add(upi);
            shown.append(PaymentCategoryUtils.INSTANCE.isSupportedUpiCategory(upi) ? 1 : 0);
        }
        PaymentCategoryUtils.INSTANCE.retainMatchingCategories(list, new String[] {"intent", "Default"});
        list.forEach(upi -> shown.append(' ').append(upi.getCategory()));
        assertEquals("100011 INTENT default Default", shown.toString());
    }

    @Test
    public void layerTasksAgainstServer() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-9");
        PayUbizApiLayer layer = new PayUbizApiLayer(context, new PayUPaymentParams("key-1", "T1", "10.00", "Book", "Asha", "a@b.in", "99", "", ""),
                listener(PayUCheckoutProListener.class));
        new GaidFetchCallback(listener(OnFetchGaidListener.class)).invoke(null);
        List<String> started = new ArrayList<>();
        for (String id : new String[] {"dev-9", null}) {
            HashMap<String, String> map = new HashMap<>(Map.of("command", "payment_related_details_for_mobile_sdk", "var1", "CARD"));
            new DeviceDetailsCallback(map, layer, callback).invoke(id);
            await(heard.size() + 1);
            started.add(map.get("deviceId") + "/" + layer.getPayuBizparams().getDeviceDetails() + "/" + (layer.getCheckoutProRequest().getMap() == map)
                    + "/" + ((List<PaymentMode>) heard.get(heard.size() - 1)).get(0).getName());
        }
        assertEquals("onFetchGaidResponse [null] [dev-9/dev-9/true/Credit / Debit Cards, //true/Credit / Debit Cards]", heard.get(0) + " " + started);
        SavedCardOption card = new SavedCardOption();
        card.setCardToken("tok-1");
        layer.deleteSavedOption(card, listener(OnDeleteSavedOptionListener.class));
        await(4);
        assertEquals("onDeleteSavedOptionResponse [true, Card tok-1 deleted for key-1:99]", heard.get(3));
        assertTrue(StandInServer.requests.get(StandInServer.requests.size() - 1).body.contains("deviceId=dev-9"));
        layer.fetchGaid(listener(OnFetchGaidListener.class));
        OlwPaymentOption wallet = new OlwPaymentOption();
        layer.fetchSodexoBalance(wallet, callback);
        await(6);
        assertTrue(heard.get(4).toString().matches("onFetchGaidResponse \\[[-0-9a-f]{36}]"));
        assertEquals("0.00 1 null", state(wallet));
    }
}
