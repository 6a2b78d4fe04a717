// Stand-in: app.moderation.internal.ByteStreamCopy is kotlin.io.ByteStreamsKt under an invented name.
package app.moderation.internal;

import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreamCopy {
    private ByteStreamCopy() {
    }

    /**
     * Buffer fixed at 8192 bytes, unlike Kotlin's copyTo, which takes a bufferSize argument.
     */
    public static long copy(InputStream input, OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static long copyTo(InputStream input, OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static byte[] readBytes(InputStream input) {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }
}
