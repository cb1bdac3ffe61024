/* Stand-in for the payment-app intent SDK's UPI app model. */
package rmqfk;

import org.json.JSONObject;

public final class c {
    private final JSONObject fields;
    private final jmjou.a objectFactory;

    public c(JSONObject fields, jmjou.a objectFactory) {
        this.fields = fields;
        this.objectFactory = objectFactory;
    }

    public Object get(String key) {
        return fields.opt(key);
    }

    public String a() {
        return (String) get("packageName");
    }

    public jmjou.a getObjectFactory() {
        return objectFactory;
    }
}
