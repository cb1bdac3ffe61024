/* Stand-in for the payment-app intent SDK's object factory. */
package jmjou;

public final class a {
    private final b store;

    public a(b store) {
        this.store = store;
    }

    public Object d(Class<?> type) {
        return type.isInstance(store) ? store : null;
    }
}
