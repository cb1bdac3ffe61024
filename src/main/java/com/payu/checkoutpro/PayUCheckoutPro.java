/*
 * Runs the checkout's background work: reading the advertising ID and the ANDROID_ID setting, and
 * posting url-encoded forms to the payment server. Each entry takes one task object holding its
 * inputs and a Kotlin callback. onMain delivers the results of a, c and d on the main thread, but
 * b calls its callback on whatever thread runs it. c parses the answer into a PayuResponse with
 * Gson and d passes the raw text; both pass null when post gets no answer.
 */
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

import kotlin.jvm.functions.Function1;

/** The checkout's background tasks, which the checkout layer posts as androidx.activity.q cases 26 to 29. */
public final class PayUCheckoutPro {
    public static void a(AdIdTask task) {
        onMain(task.callback, new GoogleAdIdInfo(AdvertisingIdClient.getAdvertisingIdInfo(task.context)));
    }

    public static void b(DeviceIdTask task) {
        task.callback.invoke(Settings.Secure.getString(task.context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void c(BalanceTask task) {
        String answer = post(task.url, task.form);
        onMain(task.callback, answer == null ? null : new Gson().fromJson(answer, PayuResponse.class));
    }

    public static void d(PostTask task) {
        onMain(task.callback, post(task.url, task.form));
    }

    private static <T> void onMain(Function1<? super T, ?> callback, T value) {
        // A new main-looper Handler is made per call, and the value is read only when the main
        // thread runs the lambda.
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(value));
    }

    // The form goes url-encoded; an error status's answer is returned too, no answer gives null.
    private static String post(String url, Map<String, String> form) {
        StringJoiner body = new StringJoiner("&");
        form.forEach((name, value) -> body.add(URLEncoder.encode(name, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8)));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // Codes of 400 and up are read from the error stream, so a 500's body comes back just
            // like a 200's and callers cannot tell them apart.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
