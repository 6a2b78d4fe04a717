/*
 * Saves an HTTP response body as a timetable PDF in the app cache and returns the File. invoke
 * builds a fresh instance through create and runs invokeSuspend at once. That body has no
 * suspension point, so it runs to completion as blocking I/O on the calling thread and never
 * returns the suspended marker. The response body is shared with every copy that create makes and
 * is closed after the copy, so it can be read only once.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.data.RegularLineDetailDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import okhttp3.ResponseBody;
import kotlin.Unit;

public final class TimetablePdfExporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements M5.CoroutineFunction2 {
    public final Context context;
    public final RegularLineDetailDto dto;
    public final ResponseBody downloader;

    public TimetablePdfExporter(Context context, RegularLineDetailDto regularLineDetailDto, ResponseBody httpClient, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.dto = regularLineDetailDto;
        this.downloader = httpClient;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Context context = this.context;
        RegularLineDetailDto regularLineDetailDto = this.dto;
        ResponseBody httpClient = this.downloader;
        return new TimetablePdfExporter(context, regularLineDetailDto, httpClient, continuation);
    }

    @Override // M5.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((TimetablePdfExporter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, that failure is rethrown here before
            // any file work starts.
            ResultKt.throwOnFailure(obj);
            File file = new File(this.context.getCacheDir(), "customer-downloads");
            // The mkdirs result is ignored; if the directory cannot be made, opening the output
            // stream below throws instead.
            file.mkdirs();
            // The name is built from the line's slug: slug r9 gives
            // customer-downloads/jizdni-rad-r9.pdf. A second export with the same slug overwrites
            // the earlier file, because FileOutputStream truncates it.
            File file2 = new File(file, app.util.StringHelpers.INSTANCE.buildConcatThree("jizdni-rad-", this.dto.getSlug(), ".pdf"));
            ResponseBody httpClient = this.downloader;
            // The body, its stream and the file are each closed, keeping the first failure.
            try {
                InputStream inputStream = httpClient.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        // Copies in 8192-byte chunks until the input stream ends.
                        ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    fileOutputStream.close();
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(inputStream, th3);
                        throw th4;
                    }
                }
                inputStream.close();
            } catch (Throwable th5) {
                try {
                    throw th5;
                } finally {
                    CloseableKt.closeFinally(httpClient, th5);
                }
            }
            httpClient.close();
            return file2;
        } catch (Throwable th6) {
            // sneakyThrow rethrows the original Throwable unchanged, checked exceptions included.
            // Callers therefore see the real exception type without any wrapping.
            throw sneakyThrow(th6);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
