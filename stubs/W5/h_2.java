// Stands for kotlinx.coroutines.CancellableContinuationImpl (R8-minified name): s = initCancellability, r = getResult, w = isActive.
package W5;

import kotlin.coroutines.Continuation;

public class h_2 extends kotlinx.coroutines.CancellableContinuationImpl<Object> {
    public h_2(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public final void s() {
        initCancellability();
    }

    public final Object r() {
        return getResult();
    }

    public final boolean w() {
        return isActive();
    }
}
