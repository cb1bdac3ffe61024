/* Stand-in for the player's audio renderer (obfuscated): flag S0. */
package androidx.media3.exoplayer.audio;

public final class N {
    public boolean S0;
}
