/* Stand-in for an obfuscated emoji metadata reader: reads the metadata bytes of a font buffer. */
package okhttp3.internal.platform;

import java.nio.ByteBuffer;

public final class d {
    public static byte[] v(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        byte[] metadata = new byte[copy.remaining()];
        copy.get(metadata);
        return metadata;
    }
}
