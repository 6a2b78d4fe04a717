// Stand-in: E5.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name.
package E5;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
