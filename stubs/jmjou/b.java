/* Stand-in for the payment-app intent SDK's key-value store type, under which its object factory keeps the store. */
package jmjou;

public interface b {
}
