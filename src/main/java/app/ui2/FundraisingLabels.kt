/*
 * Holds the line editor's fixed Czech label texts as composable lambdas, built once and shared.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the fundraising report line editor. */
object FundraisingLabels {
    val lineLabel: @Composable () -> Unit = { Text("Položka") }

    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }

    /**
     * The RowScope receiver matches a Material3 button's content slot, unlike the two field
     * labels.
     */
    val removeLabel: @Composable RowScope.() -> Unit = { Text("Odebrat položku") }
}
