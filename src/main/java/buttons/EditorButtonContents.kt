package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The ticket workshop's editor buttons (TicketAnswerContent 6 and 7, each opening its editor). */
object EditorButtonContents {
    val primaryContent: @Composable RowScope.() -> Unit = { Text("Upravit") }

    val alternateContent: @Composable RowScope.() -> Unit = { Text("Přidat") }
}
