/* Stand-in for Firebase installations. */
package com.google.firebase.installations;

public final class FirebaseInstallations {
    public String a;

    public static void d(FirebaseInstallations installations) {
        if (installations.a == null) {
            // A random UUID; real installation ids are 22-character base64 strings.
            installations.a = java.util.UUID.randomUUID().toString();
        }
    }
}
