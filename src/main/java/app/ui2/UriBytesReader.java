/*
 * Coroutine body that reads all content behind a Uri into a byte array through the context's
 * ContentResolver. create copies context and uri into a new instance bound to the given
 * continuation. invoke runs that instance's invokeSuspend directly and returns its bytes, or null
 * when openInputStream returns null.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class UriBytesReader extends E5.j_2 implements M5.e {

    public final Context context;
    public final Uri uri;

    public UriBytesReader(Context context, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UriBytesReader(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriBytesReader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(obj);
            InputStream stream = this.context.getContentResolver().openInputStream(this.uri);
            if (stream == null) {
                return null;
            }
            byte[] bytes;
            // If readBytes throws, closeFinally closes the stream with that throwable and the
            // throwable then propagates. On success the stream is closed before the bytes are
            // returned.
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, th);
                }
            }
            stream.close();
            return bytes;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
