// Stands for kotlin.coroutines.intrinsics.IntrinsicsKt (R8-minified name): d = intercepted.
package Y3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class y0_2 {
    private y0_2() {
    }

    public static <T> Continuation<T> d(Continuation<? super T> continuation) {
        return (Continuation<T>) IntrinsicsKt.intercepted((Continuation<T>) continuation);
    }
}
