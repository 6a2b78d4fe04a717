package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button content of the studio organization list. */
object ListSlots {
    // The full-width button that managers use to show or hide the identity editor.
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Upravit identitu") }
}
