package com.payu.checkoutpro;

public final class b {
}
