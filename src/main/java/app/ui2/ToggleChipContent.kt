package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the two chips of a yes/no toggle. */
object ToggleChipContent {
    val offLabel: @Composable () -> Unit = { Text("Ne") }
    val onLabel: @Composable () -> Unit = { Text("Ano") }
}
