package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.TicketWorkshopRegularServiceDto

/**
 * The regular service row's first chip (RegularServiceRowContent kinds 0 and 1; [kind] not read):
 * no regular service, selected while the template's draft names none; a tap clears it and closes
 * the picker. Guess: the label, as the workshop's template options word it.
 */
class RegularServiceHeader(
    private val kind: Int,
    private val draft: MutableState<TicketTemplateDraft>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        FilterChip(
            selected = draft.value.forRegularServiceId == null,
            onClick = { draft.value = draft.value.copy(forRegularServiceId = null, serviceMenuExpanded = false) },
            label = { Text("Bez omezení na pravidelný spoj") },
        )
    }
}

/**
 * One regular service of the row (RegularServiceRowContent; [kind] not read): its label, selected
 * while the draft names it, offered while available; a tap makes it the template's service with its
 * event, drops the ride and closes the picker (as the row's selection by id does).
 */
class RegularServiceChip(
    private val services: List<TicketWorkshopRegularServiceDto>,
    private val draft: MutableState<TicketTemplateDraft>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val service = services[index]
        FilterChip(
            selected = draft.value.forRegularServiceId == service.id,
            onClick = {
                draft.value = draft.value.copy(
                    forRegularServiceId = service.id, forEventId = service.eventId, forRideId = null, serviceMenuExpanded = false,
                )
            },
            label = { Text(service.label) },
            enabled = service.available,
        )
    }
}
