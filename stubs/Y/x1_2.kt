// Stands for androidx.compose.foundation.gestures.TapGestureDetectorKt (R8-minified name): e(scope, _, onTap, continuation, 7) is
// detectTapGestures with only onTap given (the mask 7 leaves onDoubleTap, onLongPress and onPress at their defaults).
package Y

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object x1_2 {
    @JvmStatic
    fun e(scope: PointerInputScope, unused: Any?, onTap: ((Offset) -> Any?)?, continuation: Continuation<Unit>, mask: Int): Any? =
        suspend { scope.detectTapGestures(onTap = onTap?.let { tap -> { offset: Offset -> tap(offset); Unit } }) }.startCoroutineUninterceptedOrReturn(continuation)
}
