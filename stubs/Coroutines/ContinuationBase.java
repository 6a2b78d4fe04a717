// Stand-in: Coroutines.ContinuationBase is kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name.
package Coroutines;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
