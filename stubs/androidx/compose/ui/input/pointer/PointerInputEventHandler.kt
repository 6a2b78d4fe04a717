// Stands for androidx.compose.ui.input.pointer.PointerInputEventHandler of Compose 1.8 (the block a pointerInput modifier runs), which the served Compose UI 1.7 does not have yet.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
