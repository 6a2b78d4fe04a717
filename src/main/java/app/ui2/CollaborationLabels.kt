package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the event collaboration's organizer rows (ComposeLambda); guess: the wording; the button removes the partner (ActionHandler4 kind 0); its content fills the text button's row. */
object CollaborationLabels {
    val relationButtonContent: @Composable RowScope.() -> Unit = { Text("Odebrat") }
}
