// Stands for androidx.compose.ui.input.pointer's EmptyPointerEvent (internal in the library) under an invented name.
package pointer

import androidx.compose.ui.input.pointer.PointerEvent

object PointerDefaults {
    @JvmField val emptyEvent = PointerEvent(emptyList())
}
