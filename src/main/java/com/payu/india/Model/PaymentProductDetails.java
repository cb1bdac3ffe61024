package com.payu.india.Model;

/** A payment product the merchant offers, with its category. */
public class PaymentProductDetails {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
