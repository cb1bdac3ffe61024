/*
 * Adapts two unrelated callbacks onto one holder of five untyped fields. As an IAction, it
 * forwards received bytes to ImageRequestHandler.a together with a handler, an ImageResponse, an
 * ImageCachingDatabase, a key and an INetworkChecks. As a HashCompletionListener, it forwards a
 * generated map to V2ApiTask.m together with a task, a key, a listener, a HashMap and a string.
 * Each callback casts the fields back to the classes set by its matching constructor, so an
 * instance must only be used through the interface that fits its constructor, or the casts fail.
 */
package com.cashfree.pg.image_caching;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;
import com.payu.india.Interfaces.HashCompletionListener;
import com.payu.india.Interfaces.V2ApiResponseListener;
import com.payu.india.Tasks.V2ApiTask;

import java.util.HashMap;

public final class ImageCachingCallback implements IAction, HashCompletionListener {
    public final Object receiver;
    public final Object callback;
    public final Object payload;
    public final String key;
    public final Object extra;

    public ImageCachingCallback(ImageRequestHandler imageRequestHandler, ImageResponse imageResponse, ImageCachingDatabase imageCachingDatabase, String key, INetworkChecks iNetworkChecks) {
        this.receiver = imageRequestHandler;
        this.callback = imageResponse;
        this.payload = imageCachingDatabase;
        this.key = key;
        this.extra = iNetworkChecks;
    }

    @Override // com.cashfree.pg.base.IAction
    public final void onAction(Object data) {
        // The incoming data must be a byte array or null, because it is cast to byte[] before it
        // is passed on.
        ImageRequestHandler.a((ImageRequestHandler) this.receiver, (ImageResponse) this.callback, (ImageCachingDatabase) this.payload, this.key, (INetworkChecks) this.extra, (byte[]) data);
    }

    @Override // com.payu.india.Interfaces.HashCompletionListener
    public final void onSignatureGenerated(HashMap hashMap) {
        V2ApiTask.m((V2ApiTask) this.receiver, this.key, (V2ApiResponseListener) this.callback, (HashMap) this.payload, (String) this.extra, hashMap);
    }

    public ImageCachingCallback(V2ApiTask v2ApiTask, String key, V2ApiResponseListener v2ApiResponseListener, HashMap hashMap, String extra) {
        this.receiver = v2ApiTask;
        this.key = key;
        this.callback = v2ApiResponseListener;
        this.payload = hashMap;
        this.extra = extra;
    }
}
