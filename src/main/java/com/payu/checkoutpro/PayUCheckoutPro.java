package com.payu.checkoutpro;

public final class PayUCheckoutPro {
    public static void a(a task) {
    }

    public static void b(b task) {
    }

    public static void c(c task) {
    }

    public static void d(d task) {
    }
}
