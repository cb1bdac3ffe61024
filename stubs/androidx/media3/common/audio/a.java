/* Stand-in for the player's becoming-noisy receiver (obfuscated): player listener a, manager c; a noisy broadcast posts q case 5. */
package androidx.media3.common.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import androidx.browser.customtabs.i;
import androidx.media3.exoplayer.M;

public final class a extends BroadcastReceiver {
    public final i c;
    public final M a;

    public a(i manager, M listener) {
        this.c = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new Handler(context.getMainLooper()).post(new androidx.activity.q(this, 5));
        }
    }
}
