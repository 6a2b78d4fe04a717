// Stands for androidx.compose.runtime.Composer.Companion (Empty).
package runtime

object EmptyMarker {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
