package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Content of the organization screen's buttons. */
object MembershipContent {
    val reloadButton: @Composable RowScope.() -> Unit = { Text("Na\u010d\u00edst znovu") }
}
