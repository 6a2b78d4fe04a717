package app.ui2;

import kotlin.coroutines.Continuation;
import cz.valrator.kontrola.data.SegmentExchangeFailure;
import v0.MutableState;

/**
 * Holds the locals of SegmentExchangeTask across suspension points; its failure type can come through
 * the resume.
 */
public final class SegmentExchangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String code;
    public String message;
    public String reservationId;
    public MutableState stateP;
    public MutableState stateQ;
    public MutableState stateR;
    public MutableState stateS;
    public MutableState stateT;
    public MutableState stateU;
    public MutableState stateV;
    public MutableState stateW;
    public MutableState stateX;
    public MutableState stateY;
    public MutableState stateZ;
    public Object lastResult;
    public Object suspendResult;
    public int resumeLabel;

    public SegmentExchangeContinuation(Continuation continuation) {
        super(continuation);
    }

    // Stores the result, flags the resume and re-enters the suspending function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit marks a resume. The null arguments are not read back on this path, because
        // the saved state is carried in this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return SegmentExchangeTaskKt.SegmentExchangeTask(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
