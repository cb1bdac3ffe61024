/* Stand-in for the payment-app intent SDK's analytics event. */
package rmqfk;

import java.util.HashMap;
import java.util.Map;

public final class o {
    public final String name;
    public final Map<String, Object> values = new HashMap<>();

    public o(String name) {
        this.name = name;
    }

    public void b(Object value, String key) {
        values.put(key, value);
    }
}
