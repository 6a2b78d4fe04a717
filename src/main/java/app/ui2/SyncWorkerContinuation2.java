/*
 * Resumption state for SyncWorker.syncPublicEventAnnouncements. It records the value it is resumed
 * with, then calls back into that method with itself as the continuation and null as the first
 * argument.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.SyncWorker;

public final class SyncWorkerContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SyncWorker worker;
    public Object result;
    public int label;
    public M131Application application;
    /**
     * application and lastRun are public and are not written anywhere in this class.
     */
    public Long lastRun;

    public SyncWorkerContinuation2(SyncWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result, flag the label as resumed and re-enter the suspend function.
        this.result = result;
        this.label = label | 0x80000000;
        return worker.syncPublicEventAnnouncements(null, this);
    }
}
