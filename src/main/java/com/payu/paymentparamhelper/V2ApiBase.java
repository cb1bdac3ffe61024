package com.payu.paymentparamhelper;

/** Body of a V2 API request; V2ApiTask signs and posts what getJson returns. */
public abstract class V2ApiBase {
    public abstract String getJson();
}
