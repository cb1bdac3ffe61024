/* Stand-in for the Flutter plugin's checkout bridge: what it sends over its channel is kept in [sent]. */
package com.payubiz.payu_checkoutpro_flutter;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.internal.a;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.payu.ui.view.activities.CheckoutActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class c {
    public final List<Object[]> sent = new ArrayList<>();
    public final Arguments d = new Arguments();

    public void openCheckout(Activity activity, Map<String, String> arguments) {
        CheckoutActivity.listener = new a(this, 1);
        Intent intent = new Intent(activity, CheckoutActivity.class);
        arguments.forEach(intent::putExtra);
        activity.startActivity(intent);
    }

    public void b(Object arguments, String method) {
        sent.add(new Object[]{method, arguments});
    }

    public void a(ErrorResponse errorResponse) {
        b(errorResponse, "onError");
    }

    public static final class Arguments {
        private static final byte[] SECRET = "stand-in merchant secret".getBytes(StandardCharsets.UTF_8);
        public Object onPaymentSuccess(Object response) { return response; }
        public Object onPaymentFailure(Object response) { return response; }
        public Object onPaymentCancel(boolean isTxnInitiated) { return isTxnInitiated; }
        /** Signs as the app would: an HMAC-SHA256 of the hash string with the merchant's secret, under the hash's name. */
        public Object generateHash(HashMap<String, Object> map, PayUHashGenerationListener listener) throws Exception {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            String signature = HexFormat.of().formatHex(mac.doFinal(String.valueOf(map.get("hashString")).getBytes(StandardCharsets.UTF_8)));
            // Answers at once here; the plugin passes the request to Dart over its channel and
            // answers when Dart returns the hash.
            listener.onHashGenerated(new HashMap<>(Map.of(String.valueOf(map.get("hashName")), signature)));
            return map;
        }
    }
}
