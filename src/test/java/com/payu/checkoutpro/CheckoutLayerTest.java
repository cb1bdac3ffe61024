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
    private final Function1<Object, Unit> callback = value -> {
        heard.add(value);
        return Unit.INSTANCE;
    };

    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (proxy, method, args) -> heard.add(method.getName() + " " + Arrays.toString(args)));
    }

    private static PayuResponse response(String json) {
        return new Gson().fromJson(json, PayuResponse.class);
    }

    private static void modes(PaymentType... types) {
        ArrayList<PaymentMode> list = new ArrayList<>();
        Arrays.stream(types).forEach(type -> list.add(new PaymentMode(type.name(), type, null)));
        PaymentModeUtils.INSTANCE.setPaymentModes(list);
    }

    private void await(int size) throws InterruptedException {
        for (int i = 0; i < 1000 && heard.size() < size; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sodexoModeAndClosedLoopWallet() {
        modes(PaymentType.UPI, PaymentType.SODEXO, PaymentType.CLOSED_LOOP_WALLET);
        new SodexoModeCallback(callback).invoke(response("{sodexoCardInfo:{cardBalance:'80'}}"));
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper();
        List<PaymentMode> posted = ((QuickOptionsModel) heard.get(0)).getQuickOptionsList();
        SodexoCardOption sodexo = (SodexoCardOption) posted.get(1).getOptionDetail().get(0);
        assertEquals("3 SODEXO 80 1", posted.size() + " " + sodexo.getPaymentType() + " " + sodexo.getBalance() + " " + sodexo.getFetchedStatus());

        ClosedLoopWalletCallback wallet = new ClosedLoopWalletCallback(callback);
        wallet.invoke(response("{sodexoCardInfo:{cardBalance:'250.50'}}"));
        SodexoCardOption option = PaymentModeUtils.INSTANCE.getSelectedSodexoOption();
        String first = option.getBalance() + " " + option.getFetchedStatus();
        wallet.invoke(response("{sodexoCardInfo:{cardBalance:'N/A'}}"));
        assertEquals("250.50 1, 250.50 0", first + ", " + option.getBalance() + " " + option.getFetchedStatus());

        modes(PaymentType.UPI);
        new SodexoModeCallback(callback).invoke(null);
        wallet.invoke(null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, heard.size());
    }

    @Test
    public void sodexoBalanceAndCategories() {
        OlwPaymentOption option = new OlwPaymentOption();
        List<String> states = new ArrayList<>();
        for (String json : new String[] {"{sodexoCardInfo:{cardBalance:'100',olwSDKInfo:{isMPinSet:true,isCustomerRegistered:true}}}",
                "{sodexoCardInfo:{msg:'Card blocked'}}"}) {
            new SodexoBalanceCallback(option, callback).invoke(response(json));
            states.add(option.getMPinSet() + " " + option.getCustomerRegistered() + " " + option.getBalance() + " "
                    + option.getFetchedStatus() + " " + option.getErrorMessage());
        }
        assertEquals("[true true 100 1 null, false false  0 Card blocked]", states.toString());
        assertEquals(option, heard.get(1));

        ArrayList<PaymentProductDetails> list = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        for (String category : new String[] {"INTENT", "collect", null, "default", "VPAEligibility", "Default", "intent"}) {
            Upi upi = new Upi();
            upi.setCategory(category);
            list.add(upi);
            shown.append(PaymentCategoryUtils.INSTANCE.isSupportedUpiCategory(upi) ? 1 : 0);
        }
        PaymentCategoryUtils.INSTANCE.retainMatchingCategories(list, new String[] {"intent", "Default"});
        list.forEach(upi -> shown.append(' ').append(upi.getCategory()));
        assertEquals("1000110 INTENT default Default intent", shown.toString());
    }

    @Test
    public void layerTasksAgainstServer() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-9");
        PayUbizApiLayer layer = new PayUbizApiLayer(context, new PayUPaymentParams("key-1", "T1", "10.00", "Book", "Asha", "a@b.in", "99", "", ""),
                listener(PayUCheckoutProListener.class));
        layer.fetchPaymentOptions("UPI,NB,EMI", callback);
        await(1);
        StringBuilder shown = new StringBuilder(layer.getPayuBizparams().getDeviceDetails() + layer.getCheckoutProRequest().getMap().get("deviceId"));
        for (PaymentMode mode : (List<PaymentMode>) heard.get(0)) {
            mode.getOptionDetail().forEach(option -> shown.append(' ').append(option.getBankCode()).append(option instanceof EMIOption ? ((EMIOption) option).getMonths() : ""));
        }
        assertEquals("dev-9dev-9 SBIB HDFB ICIB AXIB EMI33 EMI66 EMI1212", shown.toString());

        new GaidFetchCallback(listener(OnFetchGaidListener.class)).invoke(null);
        HashMap<String, String> map = new HashMap<>(Map.of("command", "payment_related_details_for_mobile_sdk", "var1", "CARD"));
        new DeviceDetailsCallback(map, layer, callback).invoke(null);
        await(3);
        assertEquals("onFetchGaidResponse [null], Credit / Debit Cards", heard.get(1) + map.get("deviceId") + layer.getPayuBizparams().getDeviceDetails()
                + ", " + ((List<PaymentMode>) heard.get(2)).get(0).getName());
        SavedCardOption card = new SavedCardOption();
        card.setCardToken("tok-1");
        layer.deleteSavedOption(card, listener(OnDeleteSavedOptionListener.class));
        await(4);
        assertEquals("onDeleteSavedOptionResponse [true, Card tok-1 deleted for key-1:99]", heard.get(3));
        assertTrue(StandInServer.requests.get(StandInServer.requests.size() - 1).body.contains("deviceId=dev-9"));
        layer.fetchGaid(listener(OnFetchGaidListener.class));
        layer.payByCard("5123456789012346", "12", "2030", "123", "Asha");
        layer.verifyVpa("asha.rao@okbank", callback);
        OlwPaymentOption wallet = new OlwPaymentOption();
        layer.fetchSodexoBalance(wallet, callback);
        await(8);
        assertTrue(heard.get(4).toString().matches("onFetchGaidResponse \\[[-0-9a-f]{36}]"));
        assertTrue(heard.get(5).toString(), heard.get(5).toString().matches("onPaymentFailure \\[\\{\"status\":\"failure\",\"txnid\":\"T1\".*\"cardnum\":\"512345XXXXXX2346\".*"));
        assertEquals("Asha Rao 0.00 1", heard.get(6) + " " + wallet.getBalance() + " " + wallet.getFetchedStatus());
    }
}
