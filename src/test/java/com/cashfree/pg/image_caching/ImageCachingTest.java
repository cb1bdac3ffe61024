/*
 * Checks that CFNetworkImageView fetches images from a local HTTP server, serves repeat loads from
 * its cache and logs failed fetches, and that ImageCachingDatabase trims its oldest entry. until
 * is the shared polling helper that other tests also use.
 */
package com.cashfree.pg.image_caching;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ImageCachingTest {
    /**
     * Polls up to 200 times at 50 ms intervals, about 10 s in all, idling the main looper each
     * time so that posted work runs, and fails the test if done is still false at the end.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void imagesAreFetchedCachedAndTrimmed() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3×2 PNG, so a width of 3 later shows the image was loaded.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> paths = new CopyOnWriteArrayList<>();
        // Port 0 makes the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // Only /a.png is found; for a 404 the length -1 means no response body is sent.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            exchange.getResponseBody().write(found ? png.toByteArray() : new byte[0]);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // a.png is loaded twice; paths records a single /a.png request, so the second load is
        // expected to come from the cache.
        for (String name : new String[]{"a.png", "a.png", "b.png"}) {
            CFNetworkImageView view = new CFNetworkImageView(RuntimeEnvironment.getApplication());
            view.loadUrl(url + name);
            // Stops on either an image or a log from the view, so a failed fetch does not wait out
            // the whole timeout.
            until(() -> view.getDrawable() != null || !ShadowLog.getLogsForTag("CFNetworkImageView").isEmpty());
            assertEquals(name.equals("a.png") ? 3 : 0, view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        }
        server.stop(0);
        assertEquals("image could not be fetched: " + url + "b.png", ShadowLog.getLogsForTag("CFNetworkImageView").get(0).msg);
        assertEquals(List.of("/a.png", "/b.png"), paths);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        ImageCachingDatabase database = new ImageCachingDatabase(RuntimeEnvironment.getApplication(), executor);
        // Thirty-one entries, k0 to k30, written in order.
        for (int i = 0; i <= 30; i++) {
            database.put("k" + i, new byte[]{(byte) i});
        }
        // Waiting for the executor makes every put finish before the reads below.
        executor.shutdown();
        assertTrue(executor.awaitTermination(20, TimeUnit.SECONDS));
        // The oldest entry, k0, is expected to be trimmed while k1 remains.
        assertNull(database.get("k0"));
        assertArrayEquals(new byte[]{1}, database.get("k1"));
    }
}
