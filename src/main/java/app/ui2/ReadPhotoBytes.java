/*
 * Reads everything behind a content Uri into a byte array as a coroutine body. create copies the
 * context and uri into a fresh instance, and invoke makes one and runs invokeSuspend with
 * y5.p_2.a. invokeSuspend opens the Uri through the context's ContentResolver and returns all of
 * its bytes.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ReadPhotoBytes extends E5.j_2 implements M5.e {

    public final Context context;

    public final Uri uri;

    public ReadPhotoBytes(Context context, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ReadPhotoBytes(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadPhotoBytes) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(result);
            InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
            // ContentResolver.openInputStream can return null, and that case is turned into an
            // IllegalStateException whose Czech message says the photo cannot be opened.
            if (openInputStream == null) {
                throw new IllegalStateException("Fotografii nelze otevřít.");
            }
            byte[] bytes;
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(openInputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(openInputStream, th);
                }
            }
            // On success the stream is closed only after readBytes has finished, so the returned
            // array holds the whole content.
            openInputStream.close();
            return bytes;
        } catch (Throwable thrown) {
            // Every failure, including checked IOException, is rethrown unchanged through
            // sneakyThrow, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
