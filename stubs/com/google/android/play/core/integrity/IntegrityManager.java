/* Stand-in for the device-integrity service: it cannot attest the device, its token only carries the nonce. */
package com.google.android.play.core.integrity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class IntegrityManager {
    public static String requestIntegrityToken(String nonce) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("standin:" + nonce).getBytes(StandardCharsets.UTF_8));
    }
}
