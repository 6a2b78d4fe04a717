package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the event collaboration's organizer rows (ComposeLambda); guess: the wording. */
object CollaborationLabels {
    val relationButtonContent: @Composable () -> Unit = { Text("Upravit vztah") }
}
