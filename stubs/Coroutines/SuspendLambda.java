// Stand-in: Coroutines.SuspendLambda is kotlin.coroutines.jvm.internal.SuspendLambda under an invented name.
package Coroutines;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
