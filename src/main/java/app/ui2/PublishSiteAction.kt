/*
 * Saves an organization site and then publishes it, wiring many UI `MutableState` holders into one
 * suspend action. `run` first calls `saveSite` with `publish = false` and goes no further unless
 * that returns true. It then raises the loading flag, clears the error, and calls
 * `governance.publishSite` with the id and `editVersion` of the site held in `siteState`. On
 * success it reports the revision and reloads the site into `siteState` and `draftConfigState`; on
 * failure it stores `errorMessage` in `errorState`. Implementing `suspend (CoroutineScope) ->
 * Unit` lets an instance be passed directly as a coroutine block.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto

class PublishSiteAction(
    private val onStatus: (String) -> Unit,
    private val submitting: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val siteHolder: MutableState<Int>,
    private val draftConfigState: MutableState<Any?>,
    private val progressState: MutableState<Any?>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val siteState: MutableState<Any?>,
    private val configStore: MutableState<Int>,
    private val validationState: MutableState<Any?>,
    private val optionsState: MutableState<Any?>,
    private val previewState: MutableState<Any?>,
    private val flagState: MutableState<Any?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun run() {
        val saved =
            saveSite(
                onStatus = onStatus,
                submitting = submitting,
                loadingState = loadingState,
                errorState = errorState,
                siteHolder = siteHolder,
                draftConfigState = draftConfigState,
                progressState = progressState,
                application = application,
                organization = organization,
                siteState = siteState,
                configStore = configStore,
                validationState = validationState,
                optionsState = optionsState,
                previewState = previewState,
                flagState = flagState,
                publish = false
            )
        // On a failed save the loading and error states stay as `saveSite` left them, and no
        // publish is attempted.
        if (!saved) return
        ErrorMessages2.setBooleanState(loadingState, true)
        errorState.value = null
        val publishResult = runCatching {
            val governance = application.appRepository.governance
            // This assumes `siteState` holds an `OrganizationSiteDto`. A failed cast is caught by
            // `runCatching` and shown through `errorState` like any publish failure.
            val current = siteState.value as OrganizationSiteDto
            governance.publishSite(
                organizationId = organization.id,
                siteId = current.id,
                version = current.editVersion
            )
        }
        publishResult.onSuccess { published ->
            onStatus(
                "Revize ${published.revision} byla publikována."
            )
            // A failed reload is not reported as a publish error.
            runCatching {
                // The reload reads `siteState` again rather than reusing `current`.
                val governance = application.appRepository.governance
                governance.site(
                    organization.id,
                    (siteState.value as OrganizationSiteDto).id
                )
            }.onSuccess { reloadedSite ->
                siteState.value = reloadedSite
                draftConfigState.value = reloadedSite.draftConfiguration.copyConfiguration()
            }
        }
        // Only a publish failure reaches `errorState`.
        publishResult.exceptionOrNull()?.let { errorState.value = errorMessage(it) }
        // This line is reached after either outcome, because both the publish and the reload are
        // wrapped in `runCatching`.
        ErrorMessages2.setBooleanState(loadingState, false)
    }

    /** Runs as the launched coroutine block of the Java callers. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
