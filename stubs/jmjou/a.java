/* Stand-in for the payment-app intent SDK's object factory: hands out the object it holds for a type. */
package jmjou;

public final class a {
    private final Object[] objects;

    public a(Object... objects) {
        this.objects = objects;
    }

    public Object d(Class<?> type) {
        for (Object object : objects) {
            if (type.isInstance(object)) {
                return object;
            }
        }
        return null;
    }
}
