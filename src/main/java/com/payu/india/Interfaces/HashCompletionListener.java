package com.payu.india.Interfaces;

import java.util.HashMap;

/** Receives the merchant's hash generation result: the signature keyed by the hash name it was asked for. */
public interface HashCompletionListener {
    void onSignatureGenerated(HashMap<String, String> signature);
}
