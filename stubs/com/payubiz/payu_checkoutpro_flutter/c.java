/* Stand-in for the Flutter plugin's checkout bridge: what it sends over its channel is kept in [sent]. */
package com.payubiz.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class c {
    /** Channel calls in order: method name, then arguments. */
    public final List<Object[]> sent = new ArrayList<>();
    public final Arguments d = new Arguments();

    public void b(Object arguments, String method) {
        sent.add(new Object[]{method, arguments});
    }

    public void a(ErrorResponse errorResponse) {
        b(errorResponse, "onError");
    }

    /** Turns each checkout callback into the arguments sent with it. */
    public static final class Arguments {
        public Object onPaymentSuccess(Object response) {
            return response;
        }

        public Object onPaymentFailure(Object response) {
            return response;
        }

        public Object onPaymentCancel(boolean isTxnInitiated) {
            return isTxnInitiated;
        }

        public Object generateHash(HashMap<String, Object> map, PayUHashGenerationListener listener) {
            return map;
        }
    }
}
