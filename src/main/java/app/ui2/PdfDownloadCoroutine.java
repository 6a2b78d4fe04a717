/*
 * Writes an HTTP response body to customer-downloads/<protocol number>.pdf under the app cache
 * directory and returns that File. invoke builds a fresh instance through create and runs
 * invokeSuspend at once, and invokeSuspend has no suspension point. After the copy, the output
 * file, input stream and response body are each closed, and any failure is rethrown unchanged.
 */
package app.ui2;

import android.content.Context;

import app.moderation.internal.ByteStreamCopy;
import app.moderation.internal.CloseableUtils;
import app.moderation.internal.ResultUtils;
import cz.valrator.kontrola.data.BrakeCalculationDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PdfDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final BrakeCalculationDto brakeCalculation;

    public final okhttp3.ResponseBody source;

    public PdfDownloadCoroutine(Context context, BrakeCalculationDto brakeCalculationDto, okhttp3.ResponseBody source, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.brakeCalculation = brakeCalculationDto;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfDownloadCoroutine(this.context, this.brakeCalculation, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument. Unit is passed as the resume value.
        return ((PdfDownloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwOnFailure(obj);
            File cacheDir = new File(this.context.getCacheDir(), "customer-downloads");
            // The result of mkdirs is not checked; if the directory cannot be made, opening the
            // output stream below throws.
            cacheDir.mkdirs();
            // The name comes from the protocol number, so 4711 gives 4711.pdf. FileOutputStream
            // truncates and overwrites an existing file of that name.
            File file = new File(cacheDir, (this.brakeCalculation.getProtocolNumber() + ".pdf"));
            okhttp3.ResponseBody source = this.source;
            // Every resource is closed on success as well as on failure.
            try {
                InputStream inputStream = source.byteStream();
                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        ByteStreamCopy.copy(inputStream, outputStream);
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } catch (Throwable th3) {
                            // If the copy fails, the output stream is closed through
                            // CloseableUtils.closeSuppressed with the original error, and that
                            // error is then rethrown. The two outer catches repeat this for the
                            // input stream and the body.
                            CloseableUtils.closeSuppressed(outputStream, th2);
                            throw th3;
                        }
                    }
                    // On success the resources close innermost first: the file, then the input
                    // stream, then the response body.
                    outputStream.close();
                } catch (Throwable th4) {
                    try {
                        throw th4;
                    } catch (Throwable th5) {
                        CloseableUtils.closeSuppressed(inputStream, th4);
                        throw th5;
                    }
                }
                inputStream.close();
            } catch (Throwable th6) {
                try {
                    throw th6;
                } catch (Throwable th7) {
                    CloseableUtils.closeSuppressed(source, th6);
                    throw th7;
                }
            }
            source.close();
            return file;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave a method that declares
            // none, without wrapping them.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime, so the original Throwable propagates as is.
        throw (T) thrown;
    }
}
