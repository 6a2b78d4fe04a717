package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the two mutually exclusive chips of a yes/no mode switch. */
object ModeChipLabels {
    val off: @Composable () -> Unit = { Text("Ne") }
    val on: @Composable () -> Unit = { Text("Ano") }
}
