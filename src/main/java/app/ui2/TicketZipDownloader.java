/*
 * Coroutine body that saves a downloaded HTTP response body as a zip file in the app cache and
 * returns that File. create makes a fresh copy bound to a new continuation. invoke runs create and
 * then invokeSuspend, which performs the whole copy in one step without suspending.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.data.PublicReservationDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class TicketZipDownloader extends E5.j_2 implements M5.e {
    public final Context context;

    public final PublicReservationDto reservation;

    public final okhttp3.ResponseBody source;


    public TicketZipDownloader(
        Context context,
        PublicReservationDto reservation,
        okhttp3.ResponseBody appDatabase,
        kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.reservation = reservation;
        this.source = appDatabase;
    }

    /**
     * The copy shares the same context, reservation and body, so every run reads from the one
     * response body.
     */
    @Override public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        TicketZipDownloader result = new TicketZipDownloader(context, reservation, source, completion);
        return result;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        TicketZipDownloader instance = (TicketZipDownloader) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        return instance.invokeSuspend(y5.p_2.a);
    }

    // Copies the downloaded stream into a cached zip file, closing output, input and source in that order.
    @Override public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            Y3.C0_2.c(result);
            // Files go into the customer-downloads folder under the cache directory. mkdirs
            // returns false when the folder already exists, so its result is not used; if the
            // folder cannot be created, opening the output stream below throws.
            File dir = new File(context.getCacheDir(), "customer-downloads");
            dir.mkdirs();
            // The name comes from A.e.v with "jizdenky-", the reservation id and ".zip", so a
            // repeat download for the same reservation targets the same path. FileOutputStream
            // truncates any earlier file there.
            File file = new File(dir, A.e.v("jizdenky-", reservation.getId(), ".zip"));
            okhttp3.ResponseBody body = source;
            Throwable bodyError = null;
            try {
                InputStream input = body.byteStream();
                Throwable inputError = null;
                try {
                    FileOutputStream output = new FileOutputStream(file);
                    Throwable outputError = null;
                    try {
                        // Copies through an 8192-byte buffer until the input ends, blocking the
                        // calling thread for the whole transfer.
                        kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable t) {
                        outputError = t;
                        throw t;
                    } finally {
                        // closeFinally closes the stream; if copying already failed, it attaches
                        // any close failure to the original error as suppressed instead of
                        // replacing it.
                        kotlin.io.CloseableKt.closeFinally(output, outputError);
                    }
                } catch (Throwable t) {
                    inputError = t;
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(input, inputError);
                }
            } catch (Throwable t) {
                bodyError = t;
                throw t;
            } finally {
                kotlin.io.CloseableKt.closeFinally(body, bodyError);
            }
            return file;
        } catch (Throwable t) {
            // Any failure, including a checked IOException, leaves through sneakyThrow unchanged
            // although invokeSuspend declares none, and a partly written file can remain in the
            // cache.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
