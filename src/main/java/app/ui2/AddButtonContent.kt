/*
 * Builds a button label for a Compose row slot: a fixed prefix followed by the summary that
 * BusyFlagController.formatSummary builds from the five constructor values.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class AddButtonContent(
    private val count: Int,
    private val timestamp: Long,
    private val items: List<*>,
    private val options: Map<*, *>,
    private val labels: Map<*, *>,
) {
    /**
     * The values are fixed at construction, so a changed count or list needs a new instance to
     * change the text.
     */
    val renderContent: @Composable RowScope.() -> Unit = {
        val text =
            "P\u0159idat \u00b7 " +
                BusyFlagController.formatSummary(
                    count = count,
                    timestamp = timestamp,
                    items = items,
                    options = options,
                    labels = labels,
                )
        androidx.compose.material3.Text(text)
    }
}
