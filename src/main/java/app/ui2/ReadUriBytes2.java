/*
 * Coroutine body that reads all the content behind a Uri into a byte array through the Context's
 * ContentResolver. create() copies the context and uri into a new instance for each continuation,
 * and invoke() runs that instance and returns the bytes. The stream is closed on both success and
 * failure, and any failure reaches the caller unwrapped.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ReadUriBytes2 extends E5.j_2 implements M5.e {

    public final Context context;
    public final Uri uri;

    public ReadUriBytes2(final Context context, final Uri uri, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        return new ReadUriBytes2(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReadUriBytes2) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        try {
            Y3.C0_2.c(obj);
            final InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
            byte[] bytes;
            try {
                // ContentResolver.openInputStream can return null, so that case is turned into an
                // IllegalArgumentException with a fixed message rather than a
                // NullPointerException.
                if (openInputStream == null) {
                    throw new IllegalArgumentException("Soubor nelze otev\u0159\u00edt.");
                }
                // readBytes loads the whole stream into memory, so memory use grows with the size
                // of the file.
                bytes = kotlin.io.ByteStreamsKt.readBytes(openInputStream);
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    // closeFinally closes the stream and attaches any close error to the original
                    // failure as a suppressed exception; for a null stream it does nothing.
                    kotlin.io.CloseableKt.closeFinally(openInputStream, failure);
                }
            }
            kotlin.io.CloseableKt.closeFinally(openInputStream, null);
            return bytes;
        } catch (Throwable thrown) {
            // Nothing is wrapped, so an IOException from the resolver reaches the caller as
            // itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
