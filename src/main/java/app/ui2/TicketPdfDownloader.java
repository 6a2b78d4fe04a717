/*
 * Saves an HTTP response body as a PDF named after a ticket id in a subdirectory of the app cache,
 * and returns the File when run as a coroutine body. ByteStreamCopy.copy moves the body stream
 * into the file, and all three resources are then closed. Any failure propagates as the original
 * throwable through rethrow.
 */
package app.ui2;

import android.content.Context;

import okhttp3.ResponseBody;
import app.moderation.internal.ByteStreamCopy;
import app.util.SlotUtils.StringHelpers;

import cz.valrator.kontrola.data.PublicIssuedTicketDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TicketPdfDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ ResponseBody $source;
    public final /* synthetic */ PublicIssuedTicketDto $ticket;

    public TicketPdfDownloader(Context context, PublicIssuedTicketDto publicIssuedTicketDto, ResponseBody httpClient, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$ticket = publicIssuedTicketDto;
        this.$source = httpClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        PublicIssuedTicketDto publicIssuedTicketDto = this.$ticket;
        ResponseBody httpClient = this.$source;
        return new TicketPdfDownloader(context, publicIssuedTicketDto, httpClient, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TicketPdfDownloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Android may clear getCacheDir storage. The mkdirs result is ignored, so an existing
        // directory is fine, and a failed creation only surfaces when FileOutputStream throws.
        File dir = new File(this.$context.getCacheDir(), "customer-downloads");
        dir.mkdirs();
        // For example, if getId() returns 42 the path ends in customer-downloads/jizdenka-42.pdf;
        // FileOutputStream truncates, so a repeat download replaces the earlier file.
        File file = new File(dir, StringHelpers.buildConcatThree("jizdenka-", this.$ticket.getId(), ".pdf"));
        // Output, input and source are closed in reverse order; close failures are added as suppressed.
        try (ResponseBody source = this.$source;
             InputStream input = source.byteStream();
             FileOutputStream output = new FileOutputStream(file)) {
            ByteStreamCopy.copy(input, output);
        } catch (Throwable thrown) {
            // Does not wrap the error, so callers see the original IOException or other throwable.
            throw rethrow(thrown);
        }
        return file;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
