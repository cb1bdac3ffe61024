/* Stand-in for the player's audio-becoming-noisy manager (obfuscated): context b_2, receiver c, registered flag a_3. */
package androidx.browser.customtabs;

import android.content.Context;

import androidx.media3.exoplayer.M;

public final class i {
    public final Object b_2;
    public final Object c;
    public boolean a_3;

    public i(Context context, M listener) {
        this.b_2 = context;
        this.c = new androidx.media3.common.audio.a(this, listener);
    }
}
