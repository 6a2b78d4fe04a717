/*
 * Holds the account settings' save-button content as a RowScope lambda, the form button content
 * slots take.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the account settings. */
object AccountLabels {
    val submit: @Composable RowScope.() -> Unit = { Text("Uložit") }
}
