/*
 * Renders one row of a lazy list of reservation events as a card, picking the event by the index
 * the list passes in. The class is itself the item content function, so an instance goes where the
 * list expects its item lambda.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Row item of the reservation event list: the event's title, start and reservation counts. */
class EventRowContent(
    private val events: List<EventState>,
    private val failures: MutableState<Array<Throwable>?>,
    private val progress: MutableState<Boolean>,
    private val returnToEvent: MutableState<Long?>,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = s0.callComposable(composer) {
        // The index must lie within events; outside that range this throws
        // IndexOutOfBoundsException.
        val event = events[index]
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(event.title, fontWeight = FontWeight.Bold)
                // For 12 reservations with 3 unpaid, the line ends "· 12 rezervací, 3
                // nezaplaceno".
                Text("${formatDateTime(event.startsAt)} · ${event.reservationCount} rezervací, ${event.unpaidCount} nezaplaceno")
            }
        }
    }
}
