/* Stand-in for an obfuscated emoji metadata reader. */
package okhttp3.internal.platform;

public final class d {
    public static byte[] v(java.nio.ByteBuffer buffer) {
        byte[] metadata = new byte[buffer.remaining()];
        buffer.get(metadata);
        return metadata;
    }
}
