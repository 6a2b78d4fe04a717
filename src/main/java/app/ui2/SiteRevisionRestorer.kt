/*
 * Asks the governance repository to restore one revision of the organization's site into its
 * draft. On success, it replaces the site state with the returned site and resets the draft
 * configuration from it. It also clears the dirty flag and save error, bumps the draft revision
 * counter, posts two messages and reloads the preview. All input and output flows through state
 * holders given to the constructor, so callers watch progress through loading and error.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Restores a site revision into the draft configuration and reloads the preview. */
class SiteRevisionRestorer(
    val loading: MutableState<Boolean>,
    val application: M131Application,
    val organization: OrganizationEntity,
    val revisionId: String,
    val site: MutableState<OrganizationSiteDto>,
    val onMessage: (String) -> Unit,
    val draftConfiguration: MutableState<Map<*, *>>,
    val dirty: MutableState<Boolean>,
    val draftRevision: MutableIntState,
    val statusMessage: MutableState<String?>,
    val saveError: MutableState<String?>,
    val previewRequest: MutableIntState,
    val previewModes: MutableState<*>,
    val preview: MutableState<*>,
    val previewLoading: MutableState<*>,
    val previewStatus: MutableState<*>,
    val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The loading flag is set before the request and cleared at the end on both success and
     * failure; runCatching keeps a thrown error from skipping the reset, and a caught cancellation
     * is rethrown after the reset.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorMessages2.setBooleanState(loading, true)
        val result = runCatching {
            val governance = application.repository.governance
            val id = organization.id
            // The site's current editVersion is sent with the request, and the status message
            // shows the editVersion of the returned site.
            governance.restoreSiteRevision(id, site.value.id, revisionId, site.value.editVersion)
        }
        if (result.isSuccess) {
            val restored = result.getOrThrow()
            site.value = restored
            val draft = copyDraftConfiguration(restored.draftConfiguration)
            draftConfiguration.value = draft
            dirty.value = false
            // Each successful restore raises the counter by exactly one, for example from 4 to 5.
            draftRevision.intValue = draftRevision.intValue + 1
            statusMessage.value = "Revize obnovena do konceptu · verze " + restored.editVersion
            saveError.value = null
            onMessage("Revize byla obnovena do konceptu.")
            // The preview reload reads the site and draft states just set, and loading stays true
            // until this call returns.
            loadSitePreview(previewRequest, previewModes, application, organization, site, draftConfiguration, preview, previewLoading, previewStatus, error)
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            ErrorMessages2.setBooleanState(loading, false)
            throw exception
        }
        if (exception != null) {
            // Other failures only set the error text. The site, draft and dirty state keep their
            // previous values.
            error.value = ErrorMessages.errorMessage(exception)
        }
        ErrorMessages2.setBooleanState(loading, false)
    }
}
