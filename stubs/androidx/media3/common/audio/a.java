/* Stand-in for media3's becoming-noisy receiver. */
package androidx.media3.common.audio;

import androidx.browser.customtabs.i;
import androidx.media3.exoplayer.M;

public final class a extends android.content.BroadcastReceiver {
    public final i c;
    public final M a;

    public a(i manager, M listener) {
        this.c = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        // Ignores the intent's action, which media3 checks first.
        new androidx.activity.q(this, 5).run();
    }
}
