package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Chip labels of the media filters. */
object ChipLabels {
    val clearSelection: @Composable () -> Unit = { Text("Zrušit výběr") }
}
