/* Stand-in for Firebase installations: d creates the installation id once. */
package com.google.firebase.installations;

import java.util.UUID;

public final class FirebaseInstallations {
    public String a;

    public static void d(FirebaseInstallations installations) {
        if (installations.a == null) {
            installations.a = UUID.randomUUID().toString();
        }
    }
}
