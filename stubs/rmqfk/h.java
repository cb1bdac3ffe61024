/* Stand-in for the payment-app intent SDK's JSON helper. */
package rmqfk;

import org.json.JSONObject;

public final class h {
    public static Object get(JSONObject json, String key) {
        return json.opt(key);
    }
}
