/*
 * Saves a ticket template. It updates the existing template when templateDto is given and creates
 * a new one otherwise. On success it resets the loading and result states and hands off to
 * launchCreate with a matching Czech message. A failure becomes a Czech error message in
 * errorState, and savingState is cleared afterwards in both cases.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveTicketTemplate(
    templateDto: TicketWorkshopTemplateDto?,
    application: M131Application,
    context: Context,
    organization: OrganizationEntity,
    draft: TicketTemplateDraft,
    imageUri: Uri?,
    workshopState: MutableState<TicketWorkshopDto?>,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<TicketWorkshopTemplateDto?>,
    targetOrganization: OrganizationEntity,
    scope: CoroutineScope,
    formState: MutableState<TicketTemplateDraft?>,
    errorState: MutableState<String?>,
    templateName: String,
    nameState: MutableState<String?>,
    notesState: MutableState<String?>,
    draftState: MutableState<TicketTemplateDraft?>,
    savingState: MutableState<Boolean>,
) {
    runCatching {
        // Both branches add the current workshop's workspaceEventId to the write request. Update
        // passes imageUri as it is, but create requires it: a null imageUri throws
        // IllegalArgumentException, and runCatching routes that to onFailure.
        templateDto?.let { application.repository.updateTicketTemplate(context, organization.id, it.id, draft.toWriteRequest().copy(workspaceEventId = workshopState.value?.workspaceEventId), imageUri) } ?: application.repository.createTicketTemplate(context, organization.id, draft.toWriteRequest().copy(workspaceEventId = workshopState.value?.workspaceEventId), requireNotNull(imageUri))
    }.onSuccess {
        ConversationUi.setFlagState(loadingState, false)
        resultState.value = null
        // The message follows whether templateDto was null, matching which repository call ran.
        launchCreate(targetOrganization, scope, formState, errorState, application, templateName, nameState, workshopState, notesState, draftState, if (templateDto == null) "Šablona byla vytvořena." else "Šablona byla uložena.")
    }.onFailure { error: Throwable ->
        errorState.value = BookingScreenUtils.extractErrorMessage(error as Exception, "Šablonu se nepodařilo uložit.", null)
    }
    // runCatching captures every throwable, so this line runs after success and failure alike.
    savingState.value = false
}
