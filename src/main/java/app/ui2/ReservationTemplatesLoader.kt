/*
 * Loads reservation email templates and their variables for one organization and language into
 * Compose state. It reports a failure through an error state and clears a loading flag either way.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEmailTemplateDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto
import androidx.compose.runtime.MutableState

/**
 * Suspends on the repository call, so it must run inside a coroutine; it only ever sets the
 * loading flag to false.
 */
internal suspend fun ReservationTemplatesLoader(application: M131Application, organizationId: String, languageCode: String, templatesState: MutableState<List<ReservationEmailTemplateDto>>, variablesState: MutableState<List<ReservationTemplateVariableDto>>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>) {
    // Both lists come from one response, and on any Exception neither is changed; finally clears
    // loading on success and failure alike.
    try { val dto = application.repository.reservationEmailTemplates(organizationId, languageCode); templatesState.value = dto.templates; variablesState.value = dto.variables } catch (error: Exception) { errorState.value = error.extractErrorMessage("Texty se nepodařilo načíst.", null) } finally { loadingState.value = false }
}
