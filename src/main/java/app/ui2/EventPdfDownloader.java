/*
 * Writes an HTTP response body into a PDF file under the app's cache directory and returns that
 * File, as a coroutine body. invoke builds a fresh instance bound to the caller's continuation
 * through create, then runs invokeSuspend with Unit. invokeSuspend has no suspension point, so it
 * either returns the file or throws. Whatever was opened (body stream, file output, the body
 * itself) is closed on every path, innermost first, and a failure is rethrown after those closes.
 */
package app.ui2;

import app.moderation.internal.ByteStreamCopy;
import app.moderation.internal.CloseableUtils;
import kotlin.ResultKt;
import app.util.SlotUtils.StringHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedEventDto;
import functions.Function2;
import okhttp3.ResponseBody;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class EventPdfDownloader extends SuspendLambda implements Function2 {
    public final M131Application application;
    public final ManagedEventDto event;
    /**
     * The body belongs to this instance: invokeSuspend closes it on success and on failure, so it
     * cannot be read again afterwards.
     */
    public final ResponseBody body;

    public EventPdfDownloader(M131Application m131Application, ManagedEventDto managedEventDto, ResponseBody httpClient, Continuation continuation) {
        super(2, continuation);
        this.application = m131Application;
        this.event = managedEventDto;
        this.body = httpClient;
    }

    @Override  // SuspendLambda
    public final Continuation create(Object object0, Continuation continuation) {
        ManagedEventDto managedEventDto = this.event;
        ResponseBody httpClient = this.body;
        return new EventPdfDownloader(this.application, managedEventDto, httpClient, continuation);
    }

    @Override  // functions.Function2
    public final Object invoke(Object object0, Object object1) {
        return ((EventPdfDownloader)this.create(((CoroutineScope)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // SuspendLambda
    public final Object invokeSuspend(Object object0) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object0);
            File directory = new File(this.application.getCacheDir(), "event-downloads");
            // An existing directory is fine here; if it cannot be created, the FileOutputStream
            // below throws and that error goes through the close chain.
            directory.mkdirs();
            // The name comes from a fixed prefix, the event slug and .pdf. The same slug gives the
            // same path, and FileOutputStream truncates an existing file.
            File file = new File(directory, StringHelpers.buildConcatThree("jizdni-rad-", this.event.getSlug(), ".pdf"));
            ResponseBody httpClient = this.body;
            // Copies the body into the file, closing output, input and body in turn even on failure.
            Throwable bodyError;
            bodyScope: {
                InputStream input;
                try {
                    input = httpClient.byteStream();
                } catch(Throwable error) {
                    bodyError = error;
                    break bodyScope;
                }
                Throwable inputError;
                inputScope: {
                    FileOutputStream output;
                    try {
                        output = new FileOutputStream(file);
                    } catch(Throwable error) {
                        inputError = error;
                        break inputScope;
                    }
                    try {
                        ByteStreamCopy.copy(input, output);
                    } catch(Throwable copyError) {
                        // A copy failure closes the output, passing that failure to closeFinally,
                        // then rethrows it so the input and body are closed next.
                        try {
                            throw copyError;
                        } catch(Throwable rethrown) {
                            try {
                                CloseableUtils.closeFinally(output, copyError);
                                throw rethrown;
                            } catch(Throwable error) {
                                inputError = error;
                                break inputScope;
                            }
                        }
                    }
                    // On success the output is closed before the input. A failure here still leads
                    // to closing the input and then the body.
                    try {
                        output.close();
                    } catch(Throwable error) {
                        inputError = error;
                        break inputScope;
                    }
                    try {
                        input.close();
                    } catch(Throwable error) {
                        bodyError = error;
                        break bodyScope;
                    }
                    httpClient.close();
                    return file;
                }
                // Any error from opening, copying or closing the output arrives here and is
                // carried on after the input is closed.
                try {
                    throw inputError;
                } catch(Throwable rethrown) {
                    try {
                        CloseableUtils.closeFinally(input, inputError);
                        throw rethrown;
                    } catch(Throwable error) {
                        bodyError = error;
                    }
                }
            }
            // The finally closes the body with the pending error, and the throw then carries that
            // error out of invokeSuspend.
            try {
                throw bodyError;
            } finally {
                CloseableUtils.closeFinally(httpClient, bodyError);
            }
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable object is the one that
        // propagates.
        throw (T)thrown;
    }
}
