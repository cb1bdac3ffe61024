package com.payu.paymentparamhelper;

/** What the checkout sends the payment server besides the payment itself: the device's details. */
public class PaymentParams {
    private String deviceDetails = "";

    public String getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
