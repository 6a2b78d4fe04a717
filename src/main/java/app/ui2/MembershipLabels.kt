package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the membership screen's buttons. */
object MembershipLabels {
    /** The label of the full-width button that shows or hides the details. */
    val actionButtonLabel: @Composable RowScope.() -> Unit = { Text("Zobrazit / skrýt podrobnosti") }
}
