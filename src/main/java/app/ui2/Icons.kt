package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed button contents of the managed-event preview. */
object Icons {
    /** The label of the button that closes the preview. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Zavřít náhled") }
}
