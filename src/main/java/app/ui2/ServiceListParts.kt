package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerPositionDto

/**
 * The fixed items of the recurring services' list (ServiceListLazyContent kind 0): the heading of
 * the expanded layout, the empty list's notice and the closing space. Guess: the words.
 */
object ManagedServicesLambdas {
    val expandedItem: @Composable LazyItemScope.() -> Unit = { Text("Pravidelné spoje", style = MaterialTheme.typography.titleMedium) }
    val emptyItem: @Composable LazyItemScope.() -> Unit = { Text("Akce zatím nemá žádný pravidelný spoj.") }
    val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/** The list's action item (ServiceListLazyContent): a button running [onAction], off while [readOnly]. Guess: its word. */
class ActionItemContent(private val readOnly: Boolean, private val onAction: () -> Unit, private val kind: Int, private val label: String = "Nový pravidelný spoj") :
    (LazyItemScope, Composer, Int) -> Unit {
    /** The mail settings' actions (LazyContentBuilder2 kind 5: 4 the settings reloaded, 5 a test mail). Guess: their words. */
    constructor(kind: Int, onAction: M5.a_2) : this(false, { onAction() }, kind, if (kind == 4) "Načíst znovu" else "Odeslat zkušební e-mail")

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Button(onClick = onAction, modifier = Modifier.fillMaxWidth(), enabled = !readOnly) {
            Text(label)
        }
    }
}

/** One recurring service of [items] (the item at the index): its name and state, a tap hands it to [onItemClick]. */
class RecurringServiceItem(
    private val items: List<ManagedRecurringServiceDto>,
    private val readOnly: Boolean,
    private val onItemClick: (Any?) -> Any?,
    private val expanded: Boolean,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val service = items[index]
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onItemClick(service) }) {
            Column(Modifier.padding(12.dp)) {
                Text(service.name, style = MaterialTheme.typography.titleSmall)
                Text(service.syncStatusLabel, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** A volunteer opportunity's heading over its positions: title, summary and an active ban's end. */
class VolunteerPositionsHeader(
    private val opportunity: VolunteerOpportunityDto,
    private val expanded: Boolean,
    private val activeBan: VolunteerActiveBanDto?,
    private val onItemClick: (Any?) -> Any?,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Column {
            Text(opportunity.title, style = MaterialTheme.typography.titleMedium)
            if (opportunity.summary.isNotBlank()) Text(opportunity.summary)
            activeBan?.let { Text("Přihlášky jsou zablokované do ${it.endsAt}.", color = MaterialTheme.colorScheme.error) }
        }
    }
}

/** The key of a volunteer position (ServiceListLazyContent's PositionItemKey): its id. */
class PositionKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as VolunteerPositionDto).id
}
