/* Stand-in for the payment-app intent SDK's availability check reply. */
package core;

public class AvailabilityCheckResponse extends JsonModel {
}
