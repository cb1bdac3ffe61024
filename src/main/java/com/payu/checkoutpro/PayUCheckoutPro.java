package com.payu.checkoutpro;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.payu.base.models.GoogleAdIdInfo;
import com.payu.india.Model.PayuResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The checkout's background tasks, which the checkout layer posts as androidx.activity.q cases 26 to 29. */
public final class PayUCheckoutPro {
    /** Asks the ad-id service; its answer goes to the task's callback on the main thread. */
    public static void a(a task) {
        onMain(task.callback, new GoogleAdIdInfo(AdvertisingIdClient.getAdvertisingIdInfo(task.context)));
    }

    /** Reads the device id and hands it on. */
    public static void b(b task) {
        task.callback.invoke(Settings.Secure.getString(task.context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Posts to the server; the answer read as a PayuResponse (null if none) goes to the callback on the main thread. */
    public static void c(c task) {
        String answer = post(task.url, task.form);
        onMain(task.callback, answer == null ? null : new Gson().fromJson(answer, PayuResponse.class));
    }

    /** Posts to the server; the answer text goes to the callback on the main thread. */
    public static void d(d task) {
        onMain(task.callback, post(task.url, task.form));
    }

    private static <T> void onMain(Function1<? super T, ?> callback, T value) {
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(value));
    }

    // The form goes url-encoded; an error status's answer is returned too, no answer at all gives null.
    private static String post(String url, Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
