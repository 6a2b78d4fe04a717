/*
 * Reads everything behind a content Uri through the context's ContentResolver and returns it as a
 * RouteFormValue holding a file name, a MIME type and the bytes. create binds a fresh copy to a
 * new continuation, and invoke builds that copy and runs invokeSuspend on it at once.
 * invokeSuspend has no suspension point, so it either returns the value or throws. Every failure,
 * including checked I/O exceptions, is rethrown unchanged through sneakyThrow.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class FileReadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements M5.Function2 {
    public final Context $context;
    public final Uri $uri;

    public FileReadCoroutine(Context context, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FileReadCoroutine(this.$context, this.$uri, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FileReadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(y5.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(result);
            Context context = this.$context;
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = this.$uri;
            InputStream inputStream = contentResolver.openInputStream(uri);
            byte[] bytes;
            try {
                // openInputStream may return null instead of throwing, so that case becomes an
                // IllegalArgumentException with a Czech message, which the handler below rethrows
                // after the close attempt.
                if (inputStream == null) {
                    throw new IllegalArgumentException("Soubor nelze otev\u0159\u00edt.");
                }
                bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(inputStream, error);
                }
            }
            // The success path closes the stream here because the catch block runs only on error.
            inputStream.close();
            String lastPathSegment = uri.getLastPathSegment();
            // Keeps the text after the last '/', or the whole segment if it has none; for example
            // "primary:Download/a.pdf" gives "a.pdf". A null segment falls back to "vypis".
            String fileName = lastPathSegment != null ? kotlin.text.StringsKt.substringAfterLast(lastPathSegment, '/', lastPathSegment) : "vypis";
            String type = context.getContentResolver().getType(uri);
            if (type == null) {
                // When the resolver reports no MIME type, the generic binary type is used.
                type = "application/octet-stream";
            }
            return new RouteFormValue(fileName, type, bytes);
        } catch (Throwable thrown) {
            // Exceptions leave unwrapped, so an IOException from opening or reading reaches the
            // caller as itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
