/*
 * Writes a response body into a PDF file in the app cache and returns that File. The file sits in
 * a public-timetables folder under getCacheDir() and is named from the catalog event's slug. For
 * slug "abc" the path ends in public-timetables/jizdni-rad-abc.pdf, provided buildConcatThree
 * joins its three parts. On success the output file, the byte stream and the body are closed in
 * that order. On failure each is closed with the pending error before that error is rethrown.
 */
package app.ui2;

import android.content.Context;
import app.util.StringHelpers;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class PublicTimetableDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final PublicCatalogEventDto $dto;
    public final okhttp3.ResponseBody $source;

    public PublicTimetableDownloader(Context context, PublicCatalogEventDto publicCatalogEventDto, okhttp3.ResponseBody source, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$dto = publicCatalogEventDto;
        this.$source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublicTimetableDownloader(this.$context, this.$dto, this.$source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublicTimetableDownloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = new File(this.$context.getCacheDir(), "public-timetables");
            // The mkdirs result is ignored. An existing folder is fine, and if creation fails the
            // FileOutputStream below throws instead.
            file.mkdirs();
            File file2 = new File(file, StringHelpers.INSTANCE.buildConcatThree("jizdni-rad-", this.$dto.getSlug(), ".pdf"));
            okhttp3.ResponseBody source = this.$source;
            try {
                InputStream inputStream = source.byteStream();
                try {
                    // FileOutputStream truncates an existing file, so a second download for the
                    // same slug replaces the earlier PDF.
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        // Copies with an 8192-byte buffer until the input stream ends, consuming
                        // the whole response body.
                        kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        // closeFinally closes the resource and attaches any close error to th as
                        // suppressed, so the original failure is the one that propagates.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(inputStream, th2);
                    throw th2;
                }
                inputStream.close();
            } catch (Throwable th3) {
                CloseableKt.closeFinally(source, th3);
                throw th3;
            }
            source.close();
            return file2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
