/* Stand-in for the payment-app intent SDK's key-value store type. */
package jmjou;

public interface b {
}
