/*
 * Resolves a moderation report with a note through the repository, then reloads the opportunity's
 * moderation data and binds it into the chat screen states. Success and error texts go out through
 * the callbacks, and the loading flag is cleared however the call ends.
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
import cz.valrator.kontrola.data.VolunteerReportResolutionRequest

internal suspend fun resolveReportJob(
    application: M131Application,
    organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto,
    report: VolunteerModerationReportDto,
    note: String,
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
        // The note becomes the resolution text, and the opportunity's id is passed as
        // applicationId.
        application.repository.resolveVolunteerReport(
            organizationId = organization.id,
            applicationId = opportunity.id,
            reportId = report.id,
            request = VolunteerReportResolutionRequest(resolution = note),
        )
        // Cleared only after the resolve call has returned without throwing.
        errorState.value = null
        // A failure while reloading lands in the same catch, so onError then also receives the
        // resolve failure text.
        application.repository.volunteerModeration(organization.id, opportunity.id).also {
            ModerationScreens.bindChatState(
                messagesState,
                attachmentsState,
                opportunitiesState,
                moderationsState,
                it,
            )
        }
        onSuccess("Hlášení bylo vyřízeno.")
    } catch (error: Exception) {
        onError(ModerationScreens.messageOrDefault(error, "Hlášení se nepodařilo vyřídit."))
    } finally {
        // In finally, so the loading flag drops after success, failure or cancellation alike.
        loadingState.value = false
    }
}
