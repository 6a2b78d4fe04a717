package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the brake test form. */
object BrakeLabels {
    val note: @Composable () -> Unit = { Text("Poznámka") }
}
