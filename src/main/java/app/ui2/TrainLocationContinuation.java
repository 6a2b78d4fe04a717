/*
 * Holds the resume state for TrainLocationService.Companion.stopSharing. invokeSuspend records the
 * result, marks the label, and calls stopSharing again with this object, so the suspended call
 * continues from where it stopped.
 */
package app.ui2;

import cz.valrator.kontrola.TrainLocationService;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrainLocationContinuation extends ContinuationImpl {
    /**
     * spilledValue, spilledLong and spilledInt are never read or written inside this class.
     */
    public Serializable spilledValue;
    public long spilledLong;
    public int spilledInt;
    public Object result;
    public int label;
    public final TrainLocationService field_locationService;

    public TrainLocationContinuation(TrainLocationService trainLocationService, ContinuationImpl continuation) {
        super(continuation);
        this.field_locationService = trainLocationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return TrainLocationService.Companion.stopSharing(this.field_locationService, null, 0L, 0, this);
    }
}
