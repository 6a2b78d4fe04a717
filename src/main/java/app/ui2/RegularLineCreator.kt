/*
 * Creates a regular line for an organization through the repository. On success it hands the
 * returned detail and a success message to RegularLineEditor.applyDetail, which receives the
 * created-line, list, error and stops states. On failure it writes a formatted Czech error
 * message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto

internal suspend fun createRegularLine(
    application: M131Application,
    organization: OrganizationEntity,
    lineName: String,
    departureStop: String,
    arrivalStop: String,
    savingState: MutableState<Boolean>,
    createdLineState: MutableState<RegularLineDetailDto?>,
    createdLinesList: MutableState<List<RegularLineDetailDto>>,
    errorState: MutableState<String?>,
    stopsState: MutableState<List<String>>,
    doneState: MutableState<Boolean>
) {
    // Repository creation runs inside runCatching, so every thrown failure lands in onFailure.
    runCatching {
            val repository = application.repository.regularLines
            repository.create(organization.id, lineName, departureStop, arrivalStop)
        }
            .onSuccess { detail ->
                savingState.value = false
                RegularLineEditor.applyDetail(
                    createdLineState,
                    createdLinesList,
                    errorState,
                    stopsState,
                    detail,
                    "Pravidelná linka je založená."
                )
            }
            .onFailure { errorState.value = formatError("Pravidelnou linku se nepodařilo založit.", it) }
    // This runs after both success and failure, so the done flag ends as false either way.
    doneState.value = false
}
