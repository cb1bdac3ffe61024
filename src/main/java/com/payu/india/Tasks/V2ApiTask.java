/*
 * Sends one signed V2 request in two steps. execute takes the request's JSON body and asks the
 * app's generateHash for a signature named v2_signature over that body, passing along a callback
 * that carries the key, listener, params and body. m, given the signature map, posts the body as
 * JSON on a new thread with the key and signature as headers. It then reports the answer or the
 * failure to the listener on the main thread.
 */
package com.payu.india.Tasks;

import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.image_caching.ImageCachingCallback;
import com.payu.india.Interfaces.V2ApiResponseListener;
import com.payu.paymentparamhelper.V2ApiBase;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Posts a V2 API body to url, signed through the app's generateHash; the answer or error reaches the listener on the main thread. */
public class V2ApiTask {
    private static final String HASH_NAME = "hashName";
    private final String url;
    private final PayUCheckoutProListener checkoutListener;

    public V2ApiTask(String url, PayUCheckoutProListener checkoutListener) {
        this.url = url;
        this.checkoutListener = checkoutListener;
    }

    public void execute(String key, V2ApiBase request, V2ApiResponseListener listener) {
        String body = request.getJson();
        HashMap<String, Object> params = new HashMap<>();
        params.put(HASH_NAME, "v2_signature");
        params.put("hashString", body);
        checkoutListener.generateHash(params, new ImageCachingCallback(this, key, listener, params, body)::onSignatureGenerated);
    }

    public static void m(V2ApiTask task, String key, V2ApiResponseListener listener, HashMap<String, Object> params, String body, HashMap<String, String> signature) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("key", key);
                // The signature is looked up by the hash name kept in params, so the map must be
                // keyed by "v2_signature".
                connection.setRequestProperty("signature", signature.get(params.get(HASH_NAME)));
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                // Status 400 and up counts as an error, and the error stream's text goes to
                // onV2ApiError.
                boolean ok = connection.getResponseCode() < 400;
                String answer = new String((ok ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
                main.post(() -> {
                    if (ok) listener.onV2ApiSuccess(answer);
                    else listener.onV2ApiError(answer);
                });
            } catch (Exception e) {
                // Any exception, including a failed connection, reaches onV2ApiError with its
                // message.
                main.post(() -> listener.onV2ApiError(e.getMessage()));
            }
        }).start();
    }
}
