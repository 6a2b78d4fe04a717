/*
 * Writes the bytes of a CreationDownload to a content Uri as a coroutine body. invoke builds a
 * fresh instance through create and runs invokeSuspend, which has no suspension point and finishes
 * on the calling thread. It opens the Uri through the context's ContentResolver, writes the bytes
 * and closes the stream.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import E5.j_2;
import kotlinx.coroutines.CoroutineScope;
import Y3.C0_2;
import kotlin.io.CloseableKt;
import y5.p_2;

public final class SaveFileCoroutine extends j_2 implements M5.e {
    public final Context context;
    public final Uri uri;
    public final CreationDownload content;

    public SaveFileCoroutine(Context context, Uri uri, CreationDownload creationDownload, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.content = creationDownload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Uri uri = this.uri;
        CreationDownload creationDownload = this.content;
        // Copies context, uri and content into a new instance bound to the given continuation; the
        // scope argument is not used.
        return new SaveFileCoroutine(context, uri, creationDownload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveFileCoroutine saveFileCoroutine = (SaveFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = p_2.a;
        // The result of invokeSuspend is discarded, so invoke returns p_2.a whenever no exception
        // escapes.
        saveFileCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            C0_2.c(obj);
            OutputStream openedStream = context.getContentResolver().openOutputStream(uri);
            // openOutputStream may return null, and that case ends in the IllegalArgumentException
            // below.
            if (openedStream != null) {
                OutputStream outputStream = openedStream;
                CreationDownload creationDownload = content;
                try {
                    outputStream.write(creationDownload.getBytes());
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(outputStream, th);
                    }
                }
                outputStream.close();
                return p_2.a;
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unwrapped with its original type.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
