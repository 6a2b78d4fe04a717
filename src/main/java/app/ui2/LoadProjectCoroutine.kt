/*
 * Loads the selected project's studio state into the caller's Compose states and keeps isBusy true
 * while that runs. loadStudioState does all the fetching and assigning. This function only
 * brackets it with the busy flag and turns ordinary failures into a Czech status message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.StudioIdentityDto
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun loadProjectCoroutine(
    isBusy: MutableState<Boolean>,
    repository: CreativeStudioRepository,
    shopOrigin: String?,
    identity: StudioIdentityDto,
    selectedProjectId: String?,
    scopes: MutableState<ScopeSet>,
    selectedCategoryId: MutableState<String?>,
    marketStatus: MutableState<StatusGroup?>,
    pricingDraft: MutableState<FareDraft?>,
    events: MutableState<EventGroup?>,
    eventOptions: MutableState<EventWizardOptionsDto?>,
    mailSettings: MutableState<MailAutomationSettingsDto?>,
    mailTemplates: MutableState<List<MailTemplateDto>>,
    setupStatus: MutableState<SetupStatusDto?>,
    additionalState: MutableState<Any?>,
    statusMessage: MutableState<String?>
) {
    // The flag is cleared after both success and ordinary failure, and also just before a
    // cancellation is rethrown.
    isBusy.value = true
    // runCatching also catches CancellationException; a cancelled load clears isBusy and the
    // cancellation is rethrown instead of being reported as a load error.
    runCatching {
        loadStudioState(
            repository,
            shopOrigin,
            identity,
            selectedProjectId,
            scopes,
            selectedCategoryId,
            marketStatus,
            pricingDraft,
            events,
            eventOptions,
            mailSettings,
            mailTemplates,
            setupStatus,
            additionalState
        )
    }.onFailure { throwable ->
        if (throwable is CancellationException) {
            isBusy.value = false
            throw throwable
        }
        // Ordinary failures are not rethrown, so the caller learns of them only through
        // statusMessage. This function does not roll back any state that loadStudioState had
        // already set.
        statusMessage.value = describeError("Projekt se nepodařilo načíst.", throwable)
    }
    isBusy.value = false
}
