/* Stand-in for media3's AudioBecomingNoisyManager. */
package androidx.browser.customtabs;

public final class i {
    public final Object b_2;
    public final Object c;
    public boolean a_3;

    public i(android.content.Context context, androidx.media3.exoplayer.M listener) {
        // Keeps the context it is given; media3's manager keeps the application context instead.
        this.b_2 = context;
        this.c = new androidx.media3.common.audio.a(this, listener);
    }
}
