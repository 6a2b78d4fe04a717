/*
 * Copies an HTTP response body into the app's cache directory as an .xlsx file and returns that
 * File as the coroutine result. create rebuilds the object with the same context, summary and body
 * plus a new continuation, and invoke runs create then invokeSuspend. invokeSuspend never returns
 * the suspended marker, so the whole blocking copy runs on whatever thread executes it.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.data.ReservationEventSummaryDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ExportReservationCoroutine extends E5.j_2 implements M5.e {
    public final Context context;
    public final ReservationEventSummaryDto dto;
    /**
     * Holds the response body to save, not a client; invokeSuspend consumes and closes it.
     */
    public final okhttp3.ResponseBody client;

    public ExportReservationCoroutine(Context context, ReservationEventSummaryDto reservationEventSummaryDto, okhttp3.ResponseBody client, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.dto = reservationEventSummaryDto;
        this.client = client;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportReservationCoroutine(this.context, this.dto, this.client, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportReservationCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(obj);
            // If this folder cannot be created, the FileOutputStream below throws and the error
            // leaves through rethrow.
            File file = new File(this.context.getCacheDir(), "customer-downloads");
            file.mkdirs();
            // A.e.v gets "rezervace-", at most the first 8 characters of the id (a shorter id is
            // kept whole) and ".xlsx"; e.g. id "a1b2c3d4-99" contributes "a1b2c3d4", so ids
            // sharing those 8 characters give the same arguments, and FileOutputStream overwrites
            // an existing file.
            File file2 = new File(file, A.e.v("rezervace-", kotlin.text.StringsKt.take(this.dto.getId(), 8), ".xlsx"));
            okhttp3.ResponseBody body = this.client;
            // Each stream is closed on failure with the error attached, then the error is rethrown.
            try {
                InputStream input = body.byteStream();
                try {
                    FileOutputStream output = new FileOutputStream(file2);
                    try {
                        kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(output, th);
                        throw th;
                    }
                    output.close();
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(input, th);
                    throw th;
                }
                input.close();
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(body, th);
                throw th;
            }
            // Closing runs innermost first, output then input then body, and the File is returned
            // only after all three closes succeed.
            body.close();
            return file2;
        } catch (Throwable thrown) {
            // Any throwable, a checked IOException included, passes unchanged through rethrow
            // although invokeSuspend declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
