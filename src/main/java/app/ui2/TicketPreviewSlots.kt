package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Slot contents of the preview panel. */
object TicketPreviewSlots {
    val sourceFieldLabel: @Composable () -> Unit = { Text("Zdrojový kód HTML") }
}
