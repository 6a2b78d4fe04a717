/*
 * Coroutine body that saves a ResponseBody into a "customer-downloads" folder under the app cache
 * directory and returns the written File. It first rejects names that would resolve outside that
 * folder. create copies the captured context, file name and body onto a new continuation. invoke
 * runs that copy at once, and nothing ever suspends.
 */
package app.ui2;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class DownloadCustomerFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String organization;
    public final ResponseBody saveScope;

    public DownloadCustomerFileCoroutine(Context context, String str, ResponseBody httpClient, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.organization = str;
        this.saveScope = httpClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadCustomerFileCoroutine(this.context, this.organization, this.saveScope, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance tied to the given continuation, so the body always
        // runs from the start.
        return ((DownloadCustomerFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            Object coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in as the resume value is rethrown before any file work begins.
            ResultKt.throwOnFailure(obj);
            File downloadFile = new File(this.context.getCacheDir(), "customer-downloads");
            // The result of mkdirs is ignored. It returns false when the folder already exists,
            // and work carries on.
            downloadFile.mkdirs();
            File file = new File(downloadFile, this.organization);
            // Canonical paths resolve ".." segments, so a name like "../x" lands outside the
            // folder and fails the prefix check. Adding the separator stops a sibling folder such
            // as "customer-downloads2" from passing.
            if (!file.getCanonicalPath().startsWith(downloadFile.getCanonicalPath() + File.separator)) {
                throw new SecurityException("Invalid file name: " + this.organization);
            }
            ResponseBody httpClient = this.saveScope;
            // Each resource is closed with the pending failure attached before it is rethrown.
            try {
                InputStream openStream = httpClient.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies in 8192-byte chunks until the input stream is exhausted.
                        ByteStreamsKt.copyTo(openStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    // On success each resource is closed explicitly in reverse order of opening:
                    // file, then input stream, then body.
                    fileOutputStream.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openStream, th);
                    throw th;
                }
                openStream.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(httpClient, th);
                throw th;
            }
            httpClient.close();
            // The saved File is the coroutine result; COROUTINE_SUSPENDED is never returned.
            return file;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchecked, since invokeSuspend declares no exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
