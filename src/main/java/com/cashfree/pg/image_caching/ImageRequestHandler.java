/*
 * get runs on the handler's single thread. It looks the URL up in the database and decodes a hit;
 * otherwise it builds a GET request on the same executor and routes each outcome, bytes or null,
 * into an ImageCachingCallback. a decodes fetched bytes, caches them only when they decode, and
 * picks a failure message. answer posts either the bitmap or the message to the UI thread.
 */
package com.cashfree.pg.image_caching;

import android.content.Context;
import android.graphics.*;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.*;

import java.util.*;
import java.util.concurrent.*;

/**
 * Loads images by URL from the application's cache, else over the network, storing what arrives.
 */
public final class ImageRequestHandler {
    private static ImageRequestHandler instance;

    private final Context context;
    /**
     * One thread, so lookups, request work and cache trims submitted here run one at a time, in
     * order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final ImageCachingDatabase database;

    private ImageRequestHandler(Context context) {
        this.context = context;
        this.database = new ImageCachingDatabase(context, executorService);
    }

    public static synchronized ImageRequestHandler getInstance(Context context) {
        // Compared by identity; a different application context replaces the instance, with a new
        // executor and database.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ImageRequestHandler(context.getApplicationContext());
        }
        return instance;
    }

    public void get(String url, ImageResponse response, INetworkChecks networkChecks) {
        executorService.execute(() -> {
            byte[] cached = database.get(url);
            if (cached != null) {
                answer(response, BitmapFactory.decodeByteArray(cached, 0, cached.length), null);
                return;
            }
            IAction action = new ImageCachingCallback(this, response, database, url, networkChecks);
            NetworkRequest request = new NetworkRequest("ImageRequest", ContentType.APPLICATION_JSON, new GETApi(), executorService) {
                @Override
                public String getDescription() {
                    return "Image " + url;
                }
            };
            request.setNetworkChecks(networkChecks);
            request.setResponseListener(new ResponseListener() {
                public void onErrorAfterRetry() {
                    action.onAction(null);
                }

                public void onError(byte[] body) {
                    action.onAction(null);
                }

                public void onResponse(byte[] body) {
                    action.onAction(body);
                }

                public void onNetworkNotConnected() {
                    action.onAction(null);
                }
            });
            // No body and no headers. Retry is on with an empty status set, so only connection
            // failures are retried.
            request.execute(url, null, new HashMap<>(), true, Collections.emptySet());
        });
    }

    private void answer(ImageResponse response, Bitmap bitmap, String failure) {
        ThreadUtil.runOnUIThread(() -> {
            if (bitmap != null) {
                response.onSuccess(bitmap);
            } else {
                response.onFailure(failure);
            }
        });
    }

    public static void a(ImageRequestHandler handler, ImageResponse response, ImageCachingDatabase database, String key, INetworkChecks networkChecks, byte[] data) {
        // Null data, or bytes BitmapFactory cannot decode, give a null bitmap: nothing is stored
        // and the caller hears a failure.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            database.put(key, data);
        }
        // The message comes from a fresh connectivity check, so offline gives "no network
        // connection"; it is ignored when the bitmap is set.
        handler.answer(response, bitmap, networkChecks.checkConnection() ? "image could not be fetched" : "no network connection");
    }
}
