/* Stand-in for the payment-app intent SDK's entry: its availability check over HTTP. */
package com.phonepe.intent.sdk.api;

import com.google.android.material.internal.a;
import com.google.android.material.internal.h;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class PhonePe {
    public static void checkAvailability(String url, irjuc callback) {
        h answer = new a(callback, 0);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    answer.f(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                } else {
                    answer.g(connection.getResponseCode(), connection.getResponseMessage());
                }
            } catch (IOException e) {
                answer.g(-1, e.getMessage());
            }
        }).start();
    }

    public abstract static class irjuc implements CheckPhonePeAvailabilityInternalCallback {
    }
}
