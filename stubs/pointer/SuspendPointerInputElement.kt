// Stands for androidx.compose.ui.input.pointer.SuspendPointerInputElement (internal in the library): the pointerInput modifier with its keys.
package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

fun SuspendPointerInputElement(key1: Any?, key2: Any?, keys: Array<*>?, handler: PointerInputEventHandler): Modifier =
    Modifier.pointerInput(key1, key2, *(keys ?: emptyArray<Any?>())) { with(handler) { invoke() } }
