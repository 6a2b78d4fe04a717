/*
 * Starts saving a ticket template draft for the current organization. Each call with a draft and
 * an optional Uri sets the saving and error states at once, then launches saveTicketTemplate on
 * the given scope with the UI states it may update. The class keeps no state beyond its
 * constructor references, so every call reads templateState afresh.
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
import kotlinx.coroutines.launch

internal class SaveTemplateAction(
    private val organization: OrganizationEntity?,
    private val scope: CoroutineScope,
    private val templateState: MutableState<TicketWorkshopTemplateDto?>,
    private val savingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val context: Context,
    private val draftState: MutableState<TicketWorkshopDto?>,
    private val selectionState: MutableState<Boolean>,
    private val layoutState: MutableState<TicketTemplateDraft?>,
    private val templateName: String,
    private val dirtyState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val previewState: MutableState<TicketTemplateDraft?>,
) : (TicketTemplateDraft, Uri?) -> Unit {
    override fun invoke(draft: TicketTemplateDraft, issue: Uri?) {
        // With no organization, nothing happens: savingState and errorState stay as they are and
        // no coroutine is launched.
        val organization = this.organization ?: return
        // The current template is read before launch, so the coroutine gets the value from the
        // moment of the call even if templateState changes while it waits to run.
        val existing = templateState.value
        // Mark the save as running and clear the previous error before the background work starts.
        savingState.value = true
        errorState.value = null
        scope.launch {
            // organization is passed in two argument positions. savingState goes in as the last
            // argument, and this method never sets it back to false itself.
            saveTicketTemplate(
                existing,
                application,
                context,
                organization,
                draft,
                issue,
                draftState,
                selectionState,
                templateState,
                organization,
                scope,
                layoutState,
                errorState,
                templateName,
                dirtyState,
                messageState,
                previewState,
                savingState,
            )
        }
    }
}
