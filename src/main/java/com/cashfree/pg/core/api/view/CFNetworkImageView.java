/*
 * loadUrl stores the URL and posts work to the main thread; c asks the app-wide image handler for
 * the current URL, sets the bitmap on success, and on failure only logs the message with the URL.
 */
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.q;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.image_caching.*;

/**
 * An ImageView that shows the image at a URL; if it cannot be loaded the view stays as it is.
 */
public final class CFNetworkImageView extends ImageView {
    private String url;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public void loadUrl(String url) {
        this.url = url;
        ThreadUtil.runOnUIThread(new q(this, 19));
    }

    /**
     * Reads url when the request starts and again in onFailure, so a later loadUrl changes which
     * URL the failure log shows.
     */
    public static void c(CFNetworkImageView view) {
        ImageRequestHandler.getInstance(view.getContext()).get(view.url, new ImageResponse() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(String message) {
                CFLoggerService.getInstance().w("CFNetworkImageView", message + ": " + view.url);
            }
        }, () -> CFNetworkUtil.isConnected(view.getContext()));
    }
}
