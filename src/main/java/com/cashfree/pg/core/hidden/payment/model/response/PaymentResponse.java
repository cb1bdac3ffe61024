package com.cashfree.pg.core.hidden.payment.model.response;

import org.json.JSONObject;

/**
 * A payment reply whose "data" object is read into the method's own data type.
 */
public final class PaymentResponse<T extends PaymentResponse.Data> {
    public interface Data {
        void read(JSONObject data);
    }

    private final T data;

    public PaymentResponse(JSONObject reply, T data) {
        JSONObject json = reply.optJSONObject("data");
        data.read(json == null ? new JSONObject() : json);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
