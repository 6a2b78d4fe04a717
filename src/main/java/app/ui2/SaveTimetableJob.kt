/*
 * Saves an event's timetable through the repository and publishes the outcome to caller-owned
 * Compose state. A success replaces the shown timetable and message, while a failure stores a
 * wrapped error text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventTimetableDto
import cz.valrator.kontrola.data.ManagedTimetableWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity

class SaveTimetableJob(
    val application: M131Application,
    val entity: OrganizationEntity,
    val event: ManagedEventDto,
    val request: ManagedTimetableWriteRequest,
    val timetableState: MutableState<ManagedEventTimetableDto?>,
    val messageState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val savingState: MutableState<Boolean>,
) {
    suspend fun run() {
        kotlin.runCatching { application.repository.updateManagedEventTimetable(entity.id, event.id, request) }
            .onSuccess { response ->
                timetableState.value = response.timetable
                messageState.value = response.message
            }
            .onFailure { error -> errorState.value = wrapError("Jízdní řád se nepodařilo uložit.", error) }
        // Because runCatching captures any Throwable from the call, this line runs after both
        // outcomes; run only lowers the flag and never raises it.
        savingState.value = false
    }
}
