package com.payu.india.Model;

/** The UPI product; its category is the flow it supports. */
public class Upi extends PaymentProductDetails {
}
