/*
 * Saves a payment's PDF response body to a file in the customer-downloads directory under the app
 * cache and returns that File as the coroutine result. invoke builds a fresh instance for the
 * given continuation through create and runs its invokeSuspend at once. The body's byte stream is
 * copied with an 8192-byte buffer. Then the output stream, input stream and body are closed,
 * innermost first.
 */
package app.ui2;

import android.content.Context;

import app.util.StringHelpers;

import cz.valrator.kontrola.data.FundraisingPaymentDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FundraisingPdfDownloader extends E5.j_2 implements M5.e {
    public final Context context;
    public final FundraisingPaymentDto payment;
    public final okhttp3.ResponseBody source;

    public FundraisingPdfDownloader(Context context, FundraisingPaymentDto fundraisingPaymentDto, okhttp3.ResponseBody source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.payment = fundraisingPaymentDto;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FundraisingPdfDownloader(context, payment, source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FundraisingPdfDownloader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(obj);
            File file = new File(context.getCacheDir(), "customer-downloads");
            file.mkdirs();
            // Named from the payment's variable symbol through StringHelpers.buildConcatThree.
            // Downloading the same symbol again reuses the path, and FileOutputStream truncates
            // the old file.
            File file2 = new File(file, StringHelpers.INSTANCE.buildConcatThree("platba-", payment.getVariableSymbol(), ".pdf"));
            okhttp3.ResponseBody body = source;
            // each failure closes the still open resources around it and is rethrown
            try {
                InputStream inputStreamD = body.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        kotlin.io.ByteStreamsKt.copyTo(inputStreamD, fileOutputStream, 8192);
                    } catch (Throwable copyError) {
                        // closeFinally closes the stream and attaches any close failure to
                        // copyError as suppressed, so the copy error is what propagates.
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyError);
                        throw copyError;
                    }
                    fileOutputStream.close();
                } catch (Throwable outputError) {
                    kotlin.io.CloseableKt.closeFinally(inputStreamD, outputError);
                    throw outputError;
                }
                inputStreamD.close();
            } catch (Throwable inputError) {
                kotlin.io.CloseableKt.closeFinally(body, inputError);
                throw inputError;
            }
            body.close();
            return file2;
        } catch (Throwable error) {
            // Lets any Throwable, a checked IOException included, leave invokeSuspend unchanged
            // although the method declares no checked exception.
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is. The return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
