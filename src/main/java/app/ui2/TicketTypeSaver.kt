/*
 * Creates or updates a ticket type for an event, depending on whether the editor target already
 * holds one. On success it clears textState and passes a confirmation message, with the UI states,
 * to TicketScreens.launchCreate. On failure it sets errorMessage from the exception, and
 * loadingState is cleared in both cases.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketTypeWriteRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveTicketType(
    holder: TicketTypeEditorTarget,
    application: M131Application,
    organization: OrganizationEntity,
    request: TicketTypeWriteRequest,
    textState: MutableState<String?>,
    parentOrganization: OrganizationEntity,
    scope: CoroutineScope,
    successState: MutableState<Any?>,
    errorMessage: MutableState<String?>,
    source: String,
    draftState: MutableState<Any?>,
    formState: MutableState<Any?>,
    pendingState: MutableState<Any?>,
    messageState: MutableState<Any?>,
    loadingState: MutableState<Boolean>,
) {
    val ticketType = holder.ticketType
    val event = holder.event
    val result = kotlin.runCatching {
        // A null ticketType means a new entry, so create is called; otherwise the existing id is
        // updated with the same request.
        if (ticketType == null) application.repository.createTicketType(
            organization.id,
            event.id,
            request
        ) else application.repository.updateTicketType(organization.id, event.id, ticketType.id, request)
    }
    if (result.isSuccess) {
        textState.value = null
        // The message follows the same null check as the repository call, so the "added" and
        // "saved" texts match the operation performed.
        val message = if (ticketType == null) "Typ jízdenky byl přidán." else "Typ jízdenky byl uložen."
        TicketScreens.launchCreate(
            parentOrganization,
            scope,
            successState,
            errorMessage,
            application,
            source,
            draftState,
            formState,
            pendingState,
            messageState,
            message
        )
    }
    // There is an exception only on failure. It goes to the shared message helper with a fallback
    // text in case no message can be taken from it.
    result.exceptionOrNull()?.let { error ->
        errorMessage.value = BookingScreenUtils.extractErrorMessage(
            error as Exception,
            "Typ jízdenky se nepodařilo uložit.",
            null
        )
    }
    // Reset after both outcomes, so the loading indicator ends whether the save worked or not.
    loadingState.value = false
}
