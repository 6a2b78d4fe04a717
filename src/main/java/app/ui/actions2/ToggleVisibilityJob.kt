/*
 * Flips the visibility of one moderated chat item, either an attachment or a message, then reloads
 * the opportunity's moderation data into the chat states. The action sent is the opposite of the
 * target's current hidden flag, and the success text follows the same flag. Errors go to onError
 * with a default message, and the loading flag is reset in every outcome.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.ModerationScreens
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerModerationAttachmentDto
import cz.valrator.kontrola.data.VolunteerModerationMessageDto
import cz.valrator.kontrola.data.VolunteerModerationReportDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerVisibilityRequest

internal suspend fun toggleVisibilityJob(
    target: ModerationVisibilityTarget,
    reason: String,
    application: M131Application,
    organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
    errorState: MutableState<String?>,
    messagesState: MutableState<List<VolunteerModerationMessageDto>>,
    attachmentsState: MutableState<List<VolunteerModerationAttachmentDto>>,
    opportunitiesState: MutableState<*>,
    moderationsState: MutableState<List<VolunteerModerationReportDto>>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // For example, target.hidden true sends restore and false sends hide, while the reason is
        // passed unchanged.
        val request = VolunteerVisibilityRequest(
            action = if (target.hidden) "restore" else "hide",
            reason = reason,
        )
        val attachment = target.attachment
        // An attachment on the target takes precedence, and the message id is used only when there
        // is none.
        if (attachment != null) {
            application.repository.setVolunteerAttachmentVisibility(
                organizationId = organization.id,
                opportunityId = opportunity.id,
                attachmentId = attachment.id,
                request = request,
            )
        } else {
            application.repository.setVolunteerMessageVisibility(
                organizationId = organization.id,
                opportunityId = opportunity.id,
                messageId = target.messageId,
                request = request,
            )
        }
        // Cleared only once the visibility change has returned without throwing.
        errorState.value = null
        application.repository.volunteerModeration(organization.id, opportunity.id).also {
            ModerationScreens.bindChatState(
                messagesState,
                attachmentsState,
                opportunitiesState,
                moderationsState,
                it,
            )
        }
        // Uses the flag from before the call, so a target that was hidden reports restored
        // content.
        onSuccess(if (target.hidden) "Obsah byl obnoven." else "Obsah byl skryt.")
    } catch (error: Exception) {
        onError(ModerationScreens.messageOrDefault(error, "Změnu viditelnosti se nepodařilo uložit."))
    } finally {
        loadingState.value = false
    }
}
