/*
 * Robolectric tests for the checkout layer, its request models, the signed V2 call and the image
 * fetch. The `heard` list gathers both the values passed to the Kotlin `callback` and every call
 * made on the proxy `listener`, and tests read it by position. Asynchronous results are posted to
 * the main looper, so `await` keeps idling the looper until a given number of entries have
 * arrived. Network tests start the local server first. The icon test runs its own HttpServer
 * instead. The MPIN test checks encrypted fields by decrypting them with a freshly generated RSA
 * key.
 */
package com.payu.checkoutpro;

import static com.payu.base.models.PaymentType.*;
import static org.junit.Assert.*;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Parcel;
import android.provider.Settings;
import com.google.gson.Gson;
import com.payu.assetprovider.AssetProvider;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageTask;
import com.payu.base.listeners.*;
import com.payu.base.models.*;
import com.payu.checkoutpro.handlers.PaymentCategoryUtils;
import com.payu.checkoutpro.layers.*;
import com.payu.checkoutpro.utils.PaymentModeUtils;
import com.payu.india.Interfaces.V2ApiResponseListener;
import com.payu.india.Model.*;
import com.payu.india.Model.Olw.*;
import com.payu.india.Model.binBaseDetails.*;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeCombinations;
import com.payu.india.Model.validateOffer.*;
import com.payu.india.Tasks.V2ApiTask;
import com.payu.paymentparamhelper.*;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.ui.model.listeners.*;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.security.*;
import java.util.*;
import java.util.stream.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import server.StandInServer;

/** The checkout layer, its request models and signed V2 call, and the icon fetch. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutLayerTest {
    /**
     * Entries go in the order callbacks and listener calls arrive, so each test's indexes depend
     * on that order.
     */
    private final List<Object> heard = new ArrayList<>();
    private final Function1<Object, Unit> callback = value -> heard.add(value) ? Unit.INSTANCE : null;
    /**
     * Argument array of the most recent proxy call. The V2 test reads the hash request and the
     * hash listener from it.
     */
    private Object[] last;
    /**
     * One proxy implements all three listener interfaces. Any call on any of them appends
     * "methodName [args]" to `heard`.
     */
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {OnFetchGaidListener.class,
            PayUCheckoutProListener.class, V2ApiResponseListener.class},
            (proxy, method, args) -> heard.add(method.getName() + " " + Arrays.toString(last = args)));

    /**
     * Wraps the fragment under the sodexoCardInfo field. Gson's fromJson reads leniently, so the
     * unquoted keys and single-quoted values used in the tests parse.
     */
    private static PayuResponse response(String json) {
        return new Gson().fromJson("{sodexoCardInfo:" + json + "}", PayuResponse.class);
    }

    /**
     * Balance, fetched status and error message joined with spaces, for example "80 1 null".
     */
    private static String state(SodexoCardOption option) {
        return option.getBalance() + " " + option.getFetchedStatus() + " " + option.getErrorMessage();
    }

    /**
     * Up to 1000 rounds of 10 ms, idling the main looper each time. If `size` entries never
     * arrive, the get throws IndexOutOfBoundsException and the test fails.
     */
    private Object await(int size) throws InterruptedException {
        for (int i = 0; i < 1000 && heard.size() < size; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return heard.get(size - 1);
    }

    @Test
    public void sodexoModeAndClosedLoopWallet() {
        ArrayList<PaymentMode> modes = new ArrayList<>();
        for (PaymentType type : new PaymentType[] {UPI, SODEXO, CLOSED_LOOP_WALLET}) modes.add(new PaymentMode("W", type, null));
        PaymentModeUtils.INSTANCE.setPaymentModes(modes);
        new SodexoModeCallback(callback).invoke(response("{cardBalance:'80'}"));
        // Nothing is heard yet because the result is posted to the main looper. It arrives only
        // after the idle on the next line.
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper();
        List<PaymentMode> posted = ((QuickOptionsModel) heard.get(0)).getQuickOptionsList();
        // Expects all three modes and, in the second mode, a first card option with balance 80,
        // status 1 and no error.
        assertEquals("3 80 1 null", posted.size() + " " + state((SodexoCardOption) posted.get(1).getOptionDetail().get(0)));

        ClosedLoopWalletCallback wallet = new ClosedLoopWalletCallback(callback);
        wallet.invoke(response("{cardBalance:'250.50'}"));
        String first = state(PaymentModeUtils.INSTANCE.getSelectedSodexoOption());
        // A balance that cannot be used is expected to keep the earlier 250.50 but drop the status
        // from 1 to 0. The selected option also takes the bank name W and the wallet payment type.
        wallet.invoke(response("{cardBalance:'N/A'}"));
        SodexoCardOption o = PaymentModeUtils.INSTANCE.getSelectedSodexoOption();
        assertEquals("250.50 1 null, 250.50 0 null WCLOSED_LOOP_WALLET", first + ", " + state(o) + " " + o.getBankName() + o.getPaymentType());

        // Leaves only the UPI mode. After the null invokes and one more idle, the list must hold
        // exactly three entries.
        modes.subList(1, 3).clear();
        new SodexoModeCallback(callback).invoke(null);
        wallet.invoke(null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, heard.size());
    }

    @Test
    public void sodexoBalanceAndCategories() {
        OlwPaymentOption option = new OlwPaymentOption();
        // A balance with SDK info, then a response that carries only an error message.
        for (String json : new String[] {"{cardBalance:'100',olwSDKInfo:{isMPinSet:true,isCustomerRegistered:true}}", "{msg:'Card blocked'}"}) {
            new SodexoBalanceCallback(option, callback).invoke(response(json));
            heard.add(option.getMPinSet() + " " + option.getCustomerRegistered() + " " + state(option));
        }
        // Each invoke is expected to pass the option itself to the callback before the loop
        // appends its state. The error response resets both flags to false, the balance to an
        // empty string and the status to 0.
        assertEquals("[" + option + ", true true 100 1 null, " + option + ", false false  0 Card blocked]", heard.toString());

        ArrayList<PaymentProductDetails> list = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        // The expected "100011" marks only INTENT, VPAEligibility and Default as supported. So
        // lowercase "default" fails this case-sensitive check, while the retain step below keeps
        // INTENT, default and Default, which means it ignores case.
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
        // Gives the device a known ANDROID_ID so the device-details result can be compared with
        // it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-9");
        PayUbizApiLayer layer = new PayUbizApiLayer(context, new PayUPaymentParams("key-1", "T1", "10.00", "Book", "Asha", "a@b.in", "99", "", ""),
                (PayUCheckoutProListener) listener);
        new GaidFetchCallback((OnFetchGaidListener) listener).invoke(null);
        // The id "dev-9" is expected in both the map and the layer's device details. A null id is
        // expected to show as empty in both places. In both rounds the layer must keep this same
        // map object.
        for (String id : new String[] {"dev-9", null}) {
            HashMap<String, String> map = new HashMap<>(Map.of("command", "payment_related_details_for_mobile_sdk", "var1", "CARD"));
            new DeviceDetailsCallback(map, layer, callback).invoke(id);
            // Entry order is: 0 the GAID response, 1 the first mode list, 2 this line, 3 the
            // second mode list, 4 the second line. That is why indexes 0, 2 and 4 are compared
            // below.
            heard.add(map.get("deviceId") + "/" + layer.getPayuBizparams().getDeviceDetails() + "/" + (layer.getCheckoutProRequest().getMap() == map)
                    + "/" + ((List<PaymentMode>) await(heard.size() + 1)).get(0).getName());
        }
        assertEquals("onFetchGaidResponse [null] dev-9/dev-9/true/Credit / Debit Cards //true/Credit / Debit Cards", heard.get(0) + " " + heard.get(2) + " " + heard.get(4));
        layer.fetchGaid((OnFetchGaidListener) listener);
        // 36 characters of hex digits and dashes, the shape of a UUID string.
        assertTrue(await(6).toString().matches("onFetchGaidResponse \\[[-0-9a-f]{36}]"));
        layer.fetchSodexoBalance(new OlwPaymentOption(), callback);
        assertEquals("0.00 1 null", state((SodexoCardOption) await(7)));
    }

    @Test
    public void mpinRequests() throws Exception {
        SendOtpRequest otp = new SendOtpRequest.Builder().setClientTxnId("T1").setRequestDateTime("2024-05-01").setCustomerMobile("9999999999").build();
        JSONObject set = new JSONObject(new SetMPinRequest.Builder().setOtp("123456").setNewMpin("4321").setDeviceId("dev-1").setAction("SET").setSendOtpRequest(otp).build().getJson());
        JSONObject verify = new JSONObject(new VerifyMPinRequest.Builder().setMPin("4321").setSendOtpRequest(otp).build().getJson());
        assertEquals("T1 2024-05-01 9999999999 dev-1 SET", fields(set, "clientTxnId", "requestDateTime", "customerMobile", "deviceId", "action"));
        // IV + cipher text + tag, and one RSA-2048 block
        assertEquals("34 32 256 32 256", Stream.of(set.get("otp"), set.get("newMpin"), set.get("key"), verify.get("mpin"), verify.get("key"))
                .map(v -> decode((String) v).length + "").collect(Collectors.joining(" ")));
        // With only the OTP set, the request JSON is expected to be empty.
        assertEquals("{}", new SetMPinRequest.Builder().setOtp("123456").build().getJson());

        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The public key is passed as Base64 of its X.509 encoding. The test then unwraps the AES
        // key with the matching private key and OAEP padding.
        SetMPinEncryptedInfo info = EncryptionUtils.encrypt("123456", "4321", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        Key aes = new SecretKeySpec(rsa.doFinal(decode(info.getEncryptedAesKey())), "AES");
        assertEquals("123456 4321", open(aes, info.getOtp()) + " " + open(aes, info.getmPin()));
    }

    @Test
    public void binDetails() throws Exception {
        JSONObject json = new JSONObject(new BinBaseDetailsRequest.Builder("5123456789012346").setSource("app").setIsSITxn(true).setPricingCFEnable(true)
                .setFreeTrial(false).setCompoundingPercentage("").setValidateOfferRequest(new ValidateOfferRequest("OFF1", "100", "tok"))
                .setSiDetails(new SIParamsDetails("100", "MONTHLY", 1, "2024-05-01", "2025-05-01")).build().getJson());
        // The expected values show that source is upper-cased, false freeTrial is written as 0,
        // and an empty compoundingPercentage is left out (opt gives null).
        assertEquals("APP true true 0 null OFF1 MONTHLY", fields(json, "source", "isSITxn", "isPricingCFEnable", "freeTrial", "compoundingPercentage")
                + " " + fields(json.getJSONObject("validateOfferRequest"), "offerKey") + " " + fields(json.getJSONObject("si_details"), "billingCycle"));
        assertEquals("1", fields(new JSONObject(new BinBaseDetailsRequest.Builder("4111").setSource("web").setFreeTrial(true).build().getJson()), "freeTrial"));

        // Round-trips through a Parcel. Comparing Gson JSON trees checks every serialized field
        // without relying on equals.
        BinBaseDetailsResponse response = new BinBaseDetailsResponse();
        response.setCardInformation(new CardInformation("MAST", "CC", "HDFC", true, false));
        response.setValidateOfferDetails(new ValidateOfferDetails("OFF1", true, 10.5, null));
        response.setConvFeeChargesMap(new HashMap<>(Map.of("CC", new FetchConvFeeCombinations(1.5, 0.27), "DC", new FetchConvFeeCombinations(2, 0.36))));
        response.setConvFeeSIChargesMap(new HashMap<>());
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewinds to the start, otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        assertEquals(new Gson().toJsonTree(response), new Gson().toJsonTree(BinBaseDetailsResponse.CREATOR.createFromParcel(parcel)));
    }

    @Test
    public void v2CallSignedAndErrorReachListener() throws Exception {
        StandInServer.start();
        V2ApiTask task = new V2ApiTask("https://info.payu.in/v2/binBaseDetails", (PayUCheckoutProListener) listener);
        int sent = StandInServer.requests.size();
        BinBaseDetailsRequest body = new BinBaseDetailsRequest.Builder("5123456789012346").setSource("app").build();
        task.execute("key1", body, (V2ApiResponseListener) listener);
        // execute sends nothing until a hash is supplied, so the request count is unchanged.
        assertEquals(sent, StandInServer.requests.size());
        // last[0] is the hash request map with hashName and hashString, and last[1] is the
        // listener that receives the hash. Answering with hashName mapped to "sig1" releases the
        // request.
        Map<?, ?> asked = (Map<?, ?>) last[0];
        ((PayUHashGenerationListener) last[1]).onHashGenerated(new HashMap<>(Map.of((String) asked.get("hashName"), "sig1")));
        await(2);
        StandInServer.Request request = StandInServer.requests.get(sent);
        // The signature header must be the supplied hash, and the body sent must equal the string
        // that was hashed.
        assertEquals("sig1 " + asked.get("hashString"), request.headers.getFirst("signature") + " " + request.body);

        // An empty hash map is expected to end in an onV2ApiError that mentions the missing
        // signature header, as the fourth entry.
        task.execute("key1", body, (V2ApiResponseListener) listener);
        ((PayUHashGenerationListener) last[1]).onHashGenerated(new HashMap<>());
        assertTrue(await(4).toString().matches("onV2ApiError .*signature header missing.*"));
        // This task gets its listener from the other package's classes and is expected to reach
        // onV2ApiSuccess without the test supplying a hash.
        new V2ApiTask("https://info.payu.in/v2/binBaseDetails", new com.google.android.material.internal.a(new com.payubiz.payu_checkoutpro_flutter.c(), 1))
                .execute("key1", body, (V2ApiResponseListener) listener);
        assertTrue(await(5).toString().startsWith("onV2ApiSuccess"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconsReachTheScreenAndBadOnesGiveNoDrawable() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7×5 PNG, used to check that the decoded bitmap keeps its size.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> paths = new ArrayList<>();
        // Port 0 picks a free port. The handler records each path and answers .svg paths with a
        // 30×20 SVG, /icon.png with the PNG, and anything else with the path text, which is not an
        // image.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            byte[] body = path.endsWith(".svg") ? "<svg xmlns='http://www.w3.org/2000/svg' width='30' height='20'/>".getBytes()
                    : path.equals("/icon.png") ? png.toByteArray() : path.getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // getPath drops the query string, so the path still ends in .svg and gets the SVG body.
        AssetProvider.getImage(RuntimeEnvironment.getApplication(), base + "/bank.svg?v=2", d -> heard.add(d.getImage()));
        PictureDrawable svg = (PictureDrawable) await(1);
        AssetProvider.getImage(RuntimeEnvironment.getApplication(), base + "/icon.png", d -> heard.add(d.getImage()));
        Bitmap bitmap = ((BitmapDrawable) await(2)).getBitmap();
        assertEquals("30x20 7x5", svg.getIntrinsicWidth() + "x" + svg.getIntrinsicHeight() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        // bad.png gets text instead of image data and is expected to give the Bitmap type with no
        // drawable. The string that is not a URL gives neither and makes no request, so only three
        // paths are recorded.
        assertEquals(new ImageDetails(DrawableType.Bitmap, null), new ImageTask().a(base + "/bad.png"));
        assertEquals(new ImageDetails(null, null), new ImageTask().a("not a url"));
        assertEquals(3, paths.size());
        server.stop(0);
    }

    private static String fields(JSONObject json, String... keys) {
        // A missing key becomes "null" through opt and String.valueOf.
        return Stream.of(keys).map(k -> String.valueOf(json.opt(k))).collect(Collectors.joining(" "));
    }

    private static byte[] decode(String base64) {
        return Base64.getDecoder().decode(base64);
    }

    /**
     * The first 12 bytes are the GCM IV and the rest is cipher text followed by a 128-bit tag. So
     * "123456" gives 12 + 6 + 16 = 34 bytes and "4321" gives 32, matching the length check above.
     */
    private static String open(Key key, String base64) throws Exception {
        byte[] sealed = decode(base64);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, sealed, 0, 12));
        return new String(cipher.doFinal(sealed, 12, sealed.length - 12), "UTF-8");
    }
}
