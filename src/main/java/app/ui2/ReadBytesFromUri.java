/*
 * Coroutine body that reads all content behind a Uri through the Context's ContentResolver and
 * returns it as a byte array. create makes a fresh instance with the same context and uri for each
 * continuation, and invoke runs it at once on the Unit value. A null stream becomes an
 * IllegalStateException, and every failure leaves invokeSuspend through sneakyThrow unchanged.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ReadBytesFromUri extends E5.j_2 implements M5.e {

public final Context context;

public final Uri uri;

public ReadBytesFromUri(Context context, Uri uri, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.context = context;
    this.uri = uri;
}

@Override
public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new ReadBytesFromUri(this.context, this.uri, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
    return ((ReadBytesFromUri) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
}

@Override
public final Object invokeSuspend(Object obj) {
    try {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // openInputStream can itself throw, for example FileNotFoundException; that goes straight
        // to the outer catch.
        InputStream stream = this.context.getContentResolver().openInputStream(this.uri);
        if (stream == null) {
            throw new IllegalStateException("Soubor nelze přečíst.");
        }
        byte[] bytes;
        try {
            // The whole stream is read into memory in one array, so a large file costs its full
            // size.
            bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // closes the stream while keeping the original failure
                kotlin.io.CloseableKt.closeFinally(stream, error);
            }
        }
        // On success the stream is closed here; an exception from close also reaches the outer
        // catch.
        stream.close();
        return bytes;
    } catch (Throwable thrown) {
        // The throw keyword only satisfies flow analysis, because sneakyThrow throws before
        // returning.
        throw sneakyThrow(thrown);
    }
}

// rethrows checked exceptions without declaring them
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
