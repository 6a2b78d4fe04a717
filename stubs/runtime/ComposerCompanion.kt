// Stands for androidx.compose.runtime.Composer.Companion (Empty).
package runtime

object ComposerCompanion {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
