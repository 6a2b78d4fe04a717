// Stands for androidx.compose.runtime.Composer.Companion (Empty).
package runtime

object ComposerDefaults {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
