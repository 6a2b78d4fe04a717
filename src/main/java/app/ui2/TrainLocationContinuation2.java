/*
 * Holds the suspended state of a TrainLocationService.Companion.restartIfActive call, keeping a
 * string, a long, an int and the latest result across suspension.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import cz.valrator.kontrola.TrainLocationService;

public final class TrainLocationContinuation2 extends ContinuationImpl {
    public String savedString;
    public long savedLong;
    public int savedInt;
    public Object result;
    public int label;
    public final TrainLocationService locationService;

    public TrainLocationContinuation2(TrainLocationService service, Continuation completion) {
        super(completion);
        this.locationService = service;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit of label while leaving its lower bits, before re-entering
        // restartIfActive with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return TrainLocationService.Companion.restartIfActive(0, 0L, this.locationService, null, this);
    }
}
