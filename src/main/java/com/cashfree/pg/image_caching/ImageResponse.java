package com.cashfree.pg.image_caching;

import android.graphics.Bitmap;

/**
 * Hears, on the UI thread, how one image request went.
 */
public interface ImageResponse {
    void onSuccess(Bitmap bitmap);

    void onFailure(String message);
}
