// Stands for androidx.compose.runtime.Composer.Companion (Empty).
package runtime

object SlotMarkers {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
