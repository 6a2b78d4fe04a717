/*
 * Edits the consist and crew of a recurring service. Every control disables while busy or saving,
 * and each change sends the caller a copy of the request with one field replaced. Nothing is
 * stored here, so the caller must pass the new request back, or later edits would start from stale
 * values.
 */
package app.ui2

import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.ManagedRecurringChoicesDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

@Composable
        internal fun RecurringServiceContent2(
        request: ManagedRecurringServiceWriteRequest,
        choices: ManagedRecurringChoicesDto,
        busy: Boolean,
        saving: Boolean,
        onChange: (ManagedRecurringServiceWriteRequest) -> Unit
) {
    RecurringSection("Souprava a posádka") {
        SelectionField(
                "Souprava",
                request.consistId,
                listOf("" to "Bez přiřazené soupravy") + choices.consists.map { it.id to it.name },
                enabled = !busy && !saving,
                update = { request.copy(consistId = it).also(onChange) }
        )
        PersonSelectionList(
                "Dispečeři",
                choices.dispatchers,
                request.dispatcherIds,
                enabled = !busy && !saving
        ) {
            onChange(request.copy(dispatcherIds = it))
        }
        PersonSelectionList(
                "Průvodčí / kontroloři",
                choices.inspectors,
                request.inspectorIds,
                enabled = !busy && !saving
        ) {
            onChange(request.copy(inspectorIds = it))
        }
        PersonSelectionList(
                "Strojvedoucí",
                choices.drivers,
                request.driverIds,
                enabled = !busy && !saving
        ) {
            onChange(request.copy(driverIds = it))
        }
    }
}
