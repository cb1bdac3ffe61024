/* Stand-in for the payment-app intent SDK's service locator: one registered instance per class. */
package injection;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public void put(Class<?> type, Object service) {
        services.put(type, service);
    }

    public Object get(Class<?> type) {
        return services.get(type);
    }
}
