package com.payu.assetprovider;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.*;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.a;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetProviderTest {
    @Test
    public void iconsReachTheScreenAndBadOnesGiveNoDrawable() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Set<String> paths = new TreeSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            byte[] body = path.endsWith(".svg") ? "<svg xmlns='http://www.w3.org/2000/svg' width='30' height='20'/>".getBytes()
                    : path.equals("/icon.png") ? png.toByteArray() : "not an image".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Drawable[] shown = new Drawable[2];
        AssetProvider.getImage(RuntimeEnvironment.getApplication(), base + "/bank.svg?v=2", d -> shown[0] = d.getImage());
        AssetProvider.getImage(RuntimeEnvironment.getApplication(), base + "/icon.png", d -> shown[1] = d.getImage());
        for (int i = 0; i < 100 && (shown[0] == null || shown[1] == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = ((BitmapDrawable) shown[1]).getBitmap();
        assertEquals("30x20 7x5", ((PictureDrawable) shown[0]).getIntrinsicWidth() + "x" + shown[0].getIntrinsicHeight() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        assertEquals(new ImageDetails(DrawableType.Bitmap, null), new a().a(base + "/bad.png"));
        assertEquals(new ImageDetails(null, null), new a().a("not a url"));
        assertEquals("[/bad.png, /bank.svg, /icon.png]", paths.toString());
        server.stop(0);
    }
}
