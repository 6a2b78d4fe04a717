/*
 * Runs as a coroutine step that reads the document whose URI string is stored in uriState and
 * returns its bytes. invoke runs a fresh copy bound to the given continuation. invokeSuspend
 * checks that a URI was chosen and opens it through the ContentResolver. It then reads with
 * PreviewMapper.readBytesLimited using bufferSize and closes the stream whether or not the read
 * succeeds. Every failure, including the two user-facing messages, leaves unchanged through
 * rethrow.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ReadDocumentBytesContinuation extends E5.j_2 implements M5.e {

    public final Context context;
    public final v0.V_2 uriState;
    /**
     * Passed unchanged as the second argument of readBytesLimited on every read.
     */
    public final int bufferSize;

    public ReadDocumentBytesContinuation(Context context, v0.V_2 mutableState, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uriState = mutableState;
        this.bufferSize = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReadDocumentBytesContinuation(this.context, this.uriState, this.bufferSize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadDocumentBytesContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(obj);
            // An empty string means no document was chosen; this fails before any I/O is done.
            if (((String) this.uriState.getValue()).length() <= 0) {
                throw new IllegalArgumentException("Vyberte p\u016fvodn\u00ed redigovan\u00fd doklad.");
            }
            InputStream openInputStream = this.context.getContentResolver().openInputStream(Uri.parse((String) this.uriState.getValue()));
            // openInputStream can return null instead of throwing; that case becomes an
            // IllegalStateException whose message asks the user to choose the document again.
            if (openInputStream == null) {
                throw new IllegalStateException("P\u016fvodn\u00ed doklad nen\u00ed p\u0159\u00edstupn\u00fd. Vyberte stejn\u00fd dokument znovu.");
            }
            byte[] bytes;
            try {
                bytes = PreviewMapper.readBytesLimited(openInputStream, this.bufferSize);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the stream and keeps the read failure as the one thrown.
                    kotlin.io.CloseableKt.closeFinally(openInputStream, th);
                }
            }
            openInputStream.close();
            return bytes;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
