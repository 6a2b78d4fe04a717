package app.volunteer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.composeIn
import cz.valrator.kontrola.data.VolunteerPositionDto

/** The key of the position at an index: the selector's key of that position. */
class PositionItemKey(private val kind: Int, private val selector: (Any?) -> Any?, private val positions: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(positions[index])!!
}

/**
 * One volunteer position of [positions] (the item at the index): title, time, capacity; "Vybrat"
 * hands it to [onPosition] unless [readOnly]. [onAction] is handed in and not read here. Guess: the word.
 */
class VolunteerPositionItems(
    private val positions: List<VolunteerPositionDto>,
    private val expanded: Boolean,
    private val readOnly: Boolean,
    private val onPosition: (Any?) -> Any?,
    private val onAction: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val position = positions[index]
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(position.title, style = MaterialTheme.typography.titleSmall)
                if (position.description.isNotBlank()) Text(position.description)
                Text(listOfNotNull(position.startsAt, position.endsAt).joinToString(" – "), style = MaterialTheme.typography.bodySmall)
                position.capacity?.let { Text("Obsazeno ${position.occupied} z $it", style = MaterialTheme.typography.bodySmall) }
                if (!readOnly && position.isActive) TextButton(onClick = { onPosition(position) }) { Text("Vybrat") }
            }
        }
    }
}
