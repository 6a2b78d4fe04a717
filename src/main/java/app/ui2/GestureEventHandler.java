/*
 * Pointer input handler that, when invoked, hands a RouteActionHandler built from the stored
 * pointer list, NativeMapViewport, enabled flag, Density and event callback to Y.x1_2.e along with
 * the PointerInputScope.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class GestureEventHandler implements PointerInputEventHandler {
    public final List pointers;
    public final boolean pointerEnabled;
    public final NativeMapViewport scope;
    public final androidx.compose.ui.unit.Density density;
    public final M5.c_2 onEvent;

    public GestureEventHandler(boolean z8, List list, NativeMapViewport nativeMapViewport, androidx.compose.ui.unit.Density density, M5.c_2 function1) {
        this.pointerEnabled = z8;
        this.pointers = list;
        this.scope = nativeMapViewport;
        this.density = density;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation continuation) {
        // RouteActionHandler takes the pointer list and viewport before the enabled flag, an order
        // different from this constructor's.
        Object result = Y.x1_2.e(pointerInputScope, null, new RouteActionHandler(this.pointers, this.scope, this.pointerEnabled, pointerInputScope, this.density, this.onEvent, 2), continuation, 7);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends, and any other
        // result is replaced by Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : y5.p_2.a;
    }
}
