/* Stand-in for the player (obfuscated): context f, audio session id d_2; C keeps the play-when-ready change. */
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.util.c;

public final class F {
    public final Context f;
    public final c D_2;
    public boolean playWhenReady = true;
    public int playWhenReadyReason;

    public F(Context context, c sessionId) {
        this.f = context;
        this.D_2 = sessionId;
    }

    public void C(int reason, boolean play) {
        playWhenReady = play;
        playWhenReadyReason = reason;
    }
}
