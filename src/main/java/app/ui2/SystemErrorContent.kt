package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Paging button labels of the system error list. */
object SystemErrorContent {
    val previousPageLabel: @Composable RowScope.() -> Unit = { Text("Předchozí") }
    val nextPageLabel: @Composable RowScope.() -> Unit = { Text("Další") }
}
