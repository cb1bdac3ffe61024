/* Stand-in for androidx.core's TypefaceCompat. */
package androidx.core.graphics;

public final class e {
    public static final android.support.v4.media.session.a a_3 = new android.support.v4.media.session.a();
}
