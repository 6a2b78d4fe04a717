/*
 * Continuation that, when resumed, re-enters SyncWorker.doWork with itself as the argument.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.SyncWorker;

public final class SyncWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public M131Application application;
    public boolean flagM;
    public boolean flagN;
    public boolean flagO;
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncWorkerContinuation(SyncWorker syncWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = syncWorker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the top bit of label before handing this same object
        // back to doWork, so doWork receives both through it.
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
