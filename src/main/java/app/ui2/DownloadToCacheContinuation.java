/*
 * Saves an HTTP response body into a fixed subdirectory of the app cache as a coroutine step, and
 * returns the written File. The constructor captures the context, the target name and the body.
 * create copies them onto a new continuation, and invoke builds that copy and runs invokeSuspend
 * on it. invokeSuspend makes sure the directory exists and rejects names that resolve outside it.
 * It then streams the body to disk and closes the output, the input and the body in that order.
 * Any failure leaves unchanged through rethrow.
 */
package app.ui2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DownloadToCacheContinuation extends E5.j_2 implements M5.e {

    public final Context context;
    public final String fileName;
    /**
     * The body is consumed and closed by invokeSuspend, so each instance is meant to write it
     * once.
     */
    public final okhttp3.ResponseBody source;

    public DownloadToCacheContinuation(Context context, String str, okhttp3.ResponseBody okHttpImpl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = str;
        this.source = okHttpImpl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DownloadToCacheContinuation(this.context, this.fileName, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadToCacheContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(obj);
            File file2 = new File(this.context.getCacheDir(), "customer-downloads");
            file2.mkdirs();
            // The file name must resolve inside the download directory. An existing file of the same name is overwritten by
            // FileOutputStream.
            File file3 = new File(file2, this.fileName);
            okhttp3.ResponseBody okHttpImpl = this.source;
            try {
                // The separator added to the directory path stops a sibling such as
                // customer-downloads2/x from passing, because that path shares the prefix; a name
                // like ../x canonicalizes to the cache root and is rejected before any byte is
                // read.
                if (!file3.getCanonicalPath().startsWith(file2.getCanonicalPath() + File.separator)) {
                    throw new IOException("File name resolves outside the download directory");
                }
                InputStream d = okHttpImpl.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    try {
                        // Copies in 8192-byte chunks until the stream ends; if this throws,
                        // whatever was already written stays in the file.
                        kotlin.io.ByteStreamsKt.copyTo(d, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // closeFinally closes the resource and attaches any close failure to
                            // th as suppressed, so the original error is the one that propagates.
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                        }
                    }
                    fileOutputStream.close();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(d, th);
                    }
                }
                d.close();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(okHttpImpl, th);
                }
            }
            okHttpImpl.close();
            return file3;
        } catch (Throwable thrown) {
            // Checked IOExceptions pass through rethrow untouched because invokeSuspend cannot
            // declare them.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
