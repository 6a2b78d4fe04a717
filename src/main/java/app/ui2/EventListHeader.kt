/*
 * Draws the heading row of the reservation event list as a lazy-list item: a bold title, a
 * progress bar while the progress flag is set, and one error line per recorded load failure. The
 * states come from the caller and are only read here, so changing them elsewhere redraws this
 * header.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Header item of the reservation event list: title, a progress bar while loading and the load failures. */
class EventListHeader(
    private val failures: MutableState<Array<Throwable>?>,
    private val progress: MutableState<Boolean>,
    private val returnToEvent: MutableState<Long?>,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = s0.callComposable(composer) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Akce", fontWeight = FontWeight.Bold)
            // The bar is given no progress value, so it runs indeterminately for as long as
            // progress stays true.
            if (progress.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            // A null array shows no failure lines. Each failure without a message falls back to
            // the generic text, so two such failures show it twice.
            failures.value?.forEach { failure ->
                Text(failure.message ?: "Načtení se nezdařilo.", color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
