/*
 * Adds two items to a lazy list for editing a ticket template draft: a reuse switch with an
 * optional event-only notice, and a choice of regular train service. Both write back by copying
 * the draft held in templateDraft, and a linked workspace event or singleEventOnly limits what can
 * be changed.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.TicketWorkshopDto

/**
 * Called with a LazyListScope, so an instance is passed where a list-content lambda is expected.
 */
internal class WorkshopTemplateItems(
    private val templateDraft: MutableState<TicketTemplateDraft>,
    private val workshopDto: TicketWorkshopDto?,
    private val singleEventOnly: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            workshopDto?.workspaceEventId?.let {
                Text(
                    "Šablona pouze pro akci: ${workshopDto.workspaceEventTitle}",
                    color = PendingText,
                )
            }
            val advanced = templateDraft.value
            // Reuse can be toggled only when neither singleEventOnly nor a workspace event
            // restricts the template to one event.
            toggleRow(
                "Používat tuto šablonu pro více akcí",
                advanced.reusable,
                onCheckedChange = {
                    templateDraft.value = templateDraft.value.copy(reusable = it)
                },
                enabled = !singleEventOnly && workshopDto?.workspaceEventId == null,
            )
        }
        scope.item {
            // An unavailable service stays listed if it is the one already selected, so the
            // current choice still has a label. With a workspace event, only that event's services
            // remain.
            val regularServices = workshopDto?.regularTrainServices.orEmpty()
                .filter {
                    (it.available || it.id == templateDraft.value.forRegularServiceId) &&
                        (workshopDto?.workspaceEventId == null || it.eventId == workshopDto.workspaceEventId)
                }
            // The empty id stands for no restriction and is stored as null. Choosing any service
            // also forces reusable to true, while clearing the choice leaves reusable as it was.
            OptionDropdown(
                label = "Pravidelný spoj · všechny termíny",
                options = listOf("" to "Bez omezení na pravidelný spoj") +
                    regularServices.map { it.id to it.label },
                value = templateDraft.value.forRegularServiceId.orEmpty(),
                onSelect = { serviceId ->
                    templateDraft.value = templateDraft.value.copy(
                        forRegularServiceId = serviceId.ifBlank { null },
                        reusable = serviceId.isNotBlank() || templateDraft.value.reusable,
                    )
                },
                enabled = !singleEventOnly,
            )
            if (templateDraft.value.forRegularServiceId != null) {
                Text(
                    "Platí pro všechny současné i budoucí termíny vybraného spoje. " +
                        "Neplatí pro ostatní spoje linky.",
                    color = ValueText,
                )
            }
        }
    }
}

/** The notice that the template belongs to one event only. */
private val PendingText: androidx.compose.ui.graphics.Color
    @androidx.compose.runtime.Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.tertiary

/** The explanation under the regular-service choice. */
private val ValueText: androidx.compose.ui.graphics.Color
    @androidx.compose.runtime.Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant

/** [label] with a switch; a change hands the new value to [onCheckedChange]. */
@androidx.compose.runtime.Composable
private fun toggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) =
    SwitchRow(label, null, checked, enabled) { onCheckedChange(it as Boolean) }
