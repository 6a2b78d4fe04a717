/*
 * Holds four stateless lazy-list item lambdas, each created once with the object and reused on
 * every composition: a title, a note, a section heading and an end spacer. None reads or writes
 * state, so they render the same way every time.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed rows of the creative studio screen. */
object StudioScreenSingletons {
    val header: @Composable LazyItemScope.() -> Unit = { Text("Kreativní studio", style = MaterialTheme.typography.titleLarge) }

    val banner: @Composable LazyItemScope.() -> Unit = {
        Text("Změny se ukládají průběžně jako koncept.", style = MaterialTheme.typography.bodySmall)
    }

    val layersHeader: @Composable LazyItemScope.() -> Unit = { Text("Vrstvy", style = MaterialTheme.typography.titleMedium) }

    /**
     * The trailing 24 dp gap keeps the last list row away from the bottom edge.
     */
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
