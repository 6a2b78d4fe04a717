/*
 * Holds a private copy of a byte array with content-based equality and hashing, so two blocks with
 * the same bytes are equal. toString shows the bytes in hex.
 */
package app.imaging;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;
import java.util.Objects;

public final class ByteBlock{

    public final byte[] data;

    public ByteBlock(int length, byte[] source) {
        // Copies only the first length bytes of source. A length greater than source.length makes
        // arraycopy throw.
        this.data = new byte[length];
        System.arraycopy(source, 0, this.data, 0, length);
    }

    public static ByteBlock of(byte[] source) {
        Objects.requireNonNull(source, "data must be non-null");
        return new ByteBlock(source.length, source);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ByteBlock)) {
            return false;
        } else {
            return Arrays.equals(((ByteBlock)other).data, this.data);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(this.data) + ")";
    }
}
