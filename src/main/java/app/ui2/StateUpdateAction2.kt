/*
 * A parameterless callback whose kind picks one of nine branches that update two untyped states.
 * Each branch casts firstState to the type that its kind expects, so a mismatched pairing throws
 * ClassCastException.
 */
package app.ui2

import cz.valrator.kontrola.data.SystemErrorDetailDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import androidx.compose.runtime.MutableState
import app.moderation.internal.readFlag
import app.ui.actions2.VolunteerTab as ActionTabs

internal class StateUpdateAction2(private val firstState: MutableState<Any?>, private val secondState: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Copies id and reference from the error detail into an IdReference. A null detail
            // throws NullPointerException.
            0 -> { secondState.value = IdReference((firstState.value as SystemErrorDetailDto?)!!.id, (firstState.value as SystemErrorDetailDto?)!!.reference) }
            1 -> { if (!(firstState.value as TicketLayoutState).busy) secondState.value = null }
            2 -> { if (!(firstState.value as Boolean)) secondState.value = false }
            // A null template leaves secondState unchanged.
            3 -> (firstState.value as TicketWorkshopTemplateDto?)?.let { secondState.value = it.id }
            4 -> { if (!readFlag(firstState as MutableState<Boolean>)) secondState.value = null }
            // A selected opportunity is cleared first. Only when none is selected does the tab
            // switch to CATALOG.
            5 -> { if (firstState.value as VolunteerOpportunityDto? != null) firstState.value = null else secondState.value = ActionTabs.CATALOG }
            6 -> { if (!readFlag(firstState as MutableState<Boolean>)) secondState.value = null }
            // Kind 7 and any unlisted kind do the same thing.
            7 -> { firstState.value = false; secondState.value = null }
            else -> { firstState.value = false; secondState.value = null }
        }
    }
}
