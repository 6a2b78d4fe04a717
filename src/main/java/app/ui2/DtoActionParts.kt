package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.CreationFleetReviewDto
import cz.valrator.kontrola.data.CreationFundraisingReviewDto
import cz.valrator.kontrola.data.CreationRegularReviewDto

// The item cards that DtoActionLambda calls under its objects' names, written from its calls: each shows the
// item it is passed, with its action when [enabled]. The objects' @JvmStatic members hand on to these.

/** An item's panel ([PassedPanel]): its lines, and its action while [enabled]. */
@Composable
internal fun ItemActionCard(lines: List<String?>, action: String?, enabled: Boolean, onAction: () -> Unit) =
    PassedPanel(lines.firstOrNull(), lines.drop(1), *(if (action != null && enabled) arrayOf(action to onAction) else emptyArray()))

@Suppress("UNCHECKED_CAST")
internal fun Any.handOn(value: Any?) { (this as (Any?) -> Any?)(value) }

@Suppress("UNCHECKED_CAST")
internal fun Any.run0() { (this as () -> Any?)() }

/** A creation node's fleet review; confirmed, it is applied (FleetApplier). */
@Composable
internal fun FleetReviewCard(review: CreationFleetReviewDto, confirmed: Boolean, viewModel: EventViewModel) =
    ItemActionCard(listOf(review.name, review.kind, review.description, "Revize ${review.revision}"), "Použít vozidla", confirmed) {
        viewModel.refreshFleet { FleetApplier(it, confirmed).apply() }
    }

/** A creation node's fundraising review with its issues; confirmed, it is applied (ApplyFundraisingAction). */
@Composable
internal fun FundraisingReviewCard(review: CreationFundraisingReviewDto, confirmed: Boolean, viewModel: EventViewModel) =
    ItemActionCard(listOf("Sbírka · revize ${review.revision}") + review.issues.map { "• $it" }, "Použít sbírku", confirmed && review.canApply && !review.completed) {
        viewModel.archiveEvent { ApplyFundraisingAction(it, confirmed)() }
    }

/** A creation node's regular line review; confirmed, it is applied (applyRegularLine). */
@Composable
internal fun RegularReviewCard(review: CreationRegularReviewDto, confirmed: Boolean, viewModel: EventViewModel) =
    ItemActionCard(listOf("Linka · revize ${review.revision}", review.targetLineId.orEmpty()), "Použít linku", confirmed && review.canApply && !review.completed) {
        viewModel.cancelEvent { it.runWhileBusy { it.applyRegularLine(confirmed) } }
    }

/** A section in [modifier]: its content when [visible]. */
@Composable
internal fun ModifierSection(modifier: androidx.compose.ui.Modifier, visible: Boolean, content: Any) = Column(modifier) {
    if (visible) PaddedSlot(content)
}

/** The public catalogue's calendar entries (DtoActionLambda 12). */
object CatalogCalendarScreens {
    /** A ride of the calendar: its date and event; 'Otevřít' runs [onOpen]. */
    @JvmStatic
    @Composable
    fun RideItem(entry: CatalogCalendarEntry, enabled: Boolean, onOpen: Any) =
        ItemActionCard(listOf(entry.event.title, entry.date.toString()), "Otevřít", enabled) { onOpen.run0() }
}
