// Stand-in: E5.c_2 is kotlin.coroutines.jvm.internal.ContinuationImpl under a minified name.
package E5;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
