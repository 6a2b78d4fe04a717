/*
 * Carries the suspended state of RegularLineEditor.fetchRegularLineChoices: six spilled
 * MutableState references, a spilled string, the last result and a label. On resumption,
 * invokeSuspend stores the result and sets the label's sign bit without touching its low bits; for
 * example, 2 becomes -2147483646. It then calls fetchRegularLineChoices again, with nulls for the
 * nine leading arguments and this continuation last.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public MutableState spilledState1;
    public MutableState spilledState2;
    public MutableState spilledState3;
    public MutableState spilledState4;
    public MutableState spilledState5;
    public String spilledText;
    public MutableState spilledState6;
    public Object result;
    public int label;

    public SuspendStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RegularLineEditor.fetchRegularLineChoices(null, null, null, null, null, null, null, null, null, this);
    }
}
