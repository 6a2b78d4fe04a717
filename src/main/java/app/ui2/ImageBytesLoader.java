/*
 * Coroutine body that reads the entire content behind a Uri into a byte array through the
 * Context's ContentResolver. invoke builds a fresh instance with create and runs invokeSuspend
 * immediately with Unit. The body never suspends, so the caller gets the byte array itself. A null
 * stream becomes an IllegalStateException with a localized message. Every other failure, checked
 * or unchecked, is rethrown unchanged through sneakyThrow.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.continuation.SuspendLambda;
import app.functional.CoroutineFunction2;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import app.moderation.internal.ResultUtils;
import kotlin.Unit;

import java.io.InputStream;

public final class ImageBytesLoader extends SuspendLambda implements CoroutineFunction2 {

    public final Context context;

    public final Uri uri;

    public ImageBytesLoader(Context context, Uri uri, Continuation continuation) {
        // Arity 2 matches the two-argument invoke of CoroutineFunction2.
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImageBytesLoader(this.context, this.uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImageBytesLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed into the body is thrown before any I/O starts.
            ResultUtils.throwOnFailure(result);
            InputStream inputStreamOpenInputStream = this.context.getContentResolver().openInputStream(this.uri);
            if (inputStreamOpenInputStream == null) {
                throw new IllegalStateException("Obr\u00e1zek nelze otev\u0159\u00edt.");
            }
            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(inputStreamOpenInputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(inputStreamOpenInputStream, th);
                }
            }
            // On the success path the stream is closed explicitly before the bytes are returned.
            inputStreamOpenInputStream.close();
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as FileNotFoundException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; the
        // method always throws, so its declared return is never produced.
        throw (T) thrown;
    }
}
