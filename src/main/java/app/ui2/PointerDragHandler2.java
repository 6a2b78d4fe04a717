/*
 * Pointer-input handler that, each time it is invoked, builds a new RouteDistanceFilter from its
 * captured callback, payload, threshold, viewport and two offsets. It hands that filter to
 * Y.x1_2.e and passes back either that call's suspension marker or Unit.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;

public final class PointerDragHandler2 implements PointerInputEventHandler {
    public final float startOffset;
    public final M5.c_2 contentLambda;
    public final NativeMapPayload state;
    public final NativeMapViewport scrollState;
    public final float endOffset;
    public final float threshold;

    /**
     * Parameter order differs from field order: f6 becomes threshold, f7 becomes startOffset and
     * f8 becomes endOffset.
     */
    public PointerDragHandler2(M5.c_2 valueCallback, NativeMapPayload nativeMapPayload, float f6, NativeMapViewport nativeMapViewport, float f7, float f8) {
        this.contentLambda = valueCallback;
        this.state = nativeMapPayload;
        this.threshold = f6;
        this.scrollState = nativeMapViewport;
        this.startOffset = f7;
        this.endOffset = f8;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, Continuation continuation) {
        Object invoke;
        // contentLambda is cast to Function1 here, so a callback of another type throws
        // ClassCastException.
        invoke = Y.x1_2.e(pointerInputScope, null, new RouteDistanceFilter((kotlin.jvm.functions.Function1) this.contentLambda, this.state, this.threshold, this.scrollState, this.startOffset, this.endOffset), continuation, 7);
        if (invoke == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return y5.Unit.a;
    }
}
