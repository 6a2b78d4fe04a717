package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Paging button contents of the ticket inventory list. */
object TicketInventoryContent {
    val previousPageContent: @Composable RowScope.() -> Unit = { Text("Předchozí") }
    val nextPageContent: @Composable RowScope.() -> Unit = { Text("Další") }
}
