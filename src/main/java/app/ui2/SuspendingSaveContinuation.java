/*
 * Holds the suspended state of AiSettingsScreens.loadStudioState between resumptions. label tracks
 * the resume point, result holds the value it resumes with, and the fields L$0 to L$13 can hold
 * values across a suspension.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingSaveContinuation extends ContinuationImpl {
    public MutableState L$4;
    public MutableState L$5;
    public MutableState L$6;
    public MutableState L$7;
    public MutableState L$8;
    public MutableState L$9;
    public MutableState L$10;
    public MutableState L$11;
    public MutableState L$12;
    public MutableState L$13;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;

    public SuspendingSaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored and the sign bit of label is set before loadStudioState is
        // re-entered with null arguments and this object. Setting the bit marks the call as a
        // resumption rather than a fresh start.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AiSettingsScreens.loadStudioState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
