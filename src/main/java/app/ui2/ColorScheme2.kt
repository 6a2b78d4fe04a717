package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed content of the review row's button (ItemContent kind 1). */
object ColorScheme2 {
    /** The label of the button that starts the review of the row. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Zkontrolovat") }
}
