/*
 * Continuation object for ApkUpdater.downloadUpdate: when resumed it stores the incoming result,
 * sets the sign bit of label, and calls downloadUpdate again with itself as the last argument and
 * null for the other four.
 */
package app.ui2;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This class itself writes only result and label; the other fields are left for
     * downloadUpdate, which receives this object on every resume.
     */
    public Object dataA;
    public Object dataB;
    public Object dataC;
    public Object dataD;
    public Closeable stream;
    public Object dataE;
    public Object dataF;
    public FileOutputStream output;
    public byte[] buffer;
    public long byteCount;
    public Object result;
    public int label;
    public final ApkUpdater updater;

    public FileCopyContinuation(ApkUpdater apkUpdater, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.updater = apkUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so downloadUpdate can read the outcome of the call it was waiting
        // on.
        this.result = result;
        // Flags the resumption so downloadUpdate continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.updater.downloadUpdate(null, null, null, null, this);
    }
}
