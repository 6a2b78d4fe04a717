package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the form text fields. */
object FormLabels {
    /** The label of the multi-line note field. */
    val multilineFieldLabel: @Composable () -> Unit = { Text("Poznámka") }
}
