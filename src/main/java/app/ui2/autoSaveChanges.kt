package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes an edited site configuration: shows it at once and saves it 1.1 s later unless another
 * edit (or a manual save) came in meanwhile, which bumps saveGeneration. The states are the site
 * editor's; the ones this save does not touch are passed along by the callers all the same.
 */
@Suppress("UNUSED_PARAMETER")
fun autoSaveChanges(
    scope: CoroutineScope,
    configuration: MutableState<*>,
    saveGeneration: MutableIntState,
    statusSuccess: MutableState<*>,
    saving: MutableState<*>,
    errorMessage: MutableState<*>,
    selectedSection: MutableState<*>,
    onSiteUpdated: Function1<*, *>,
    statusMessage: MutableState<*>,
    application: M131Application,
    organization: OrganizationEntity?,
    site: MutableState<*>,
    reloadGeneration: MutableIntState,
    pageDrafts: MutableState<*>,
    mediaUploads: MutableState<*>,
    publishResult: MutableState<*>,
    validationErrors: MutableState<*>,
    newConfiguration: Map<String, Any?>,
) {
    (configuration as MutableState<Any?>).value = newConfiguration
    (statusSuccess as MutableState<Any?>).value = false
    (statusMessage as MutableState<Any?>).value = "Neuložené změny"
    val generation = saveGeneration.intValue + 1
    saveGeneration.intValue = generation
    // Without an organization there is nothing to save to; the edit stays local.
    if (organization == null) return
    scope.launch {
        delay(1100)
        if (saveGeneration.intValue == generation) {
            saveSiteDraft(configuration, statusSuccess, saving, errorMessage, onSiteUpdated, statusMessage, application, organization, site)
        }
    }
}

/**
 * Saves the configuration as the draft of the site, against the edit version last read; true when
 * the server took it. The saved site replaces the held one and goes to onSiteUpdated.
 */
internal suspend fun saveSiteDraft(
    configuration: MutableState<*>,
    statusSuccess: MutableState<*>,
    saving: MutableState<*>,
    errorMessage: MutableState<*>,
    onSiteUpdated: Function1<*, *>,
    statusMessage: MutableState<*>,
    application: M131Application,
    organization: OrganizationEntity,
    site: MutableState<*>,
): Boolean {
    (saving as MutableState<Any?>).value = true
    (errorMessage as MutableState<Any?>).value = null
    return try {
        val current = site.value as OrganizationSiteDto
        @Suppress("UNCHECKED_CAST")
        val saved = application.appRepository.governance.saveSite(
            organization.id, current.id, configuration.value as Map<String, Any?>, current.editVersion
        )
        (site as MutableState<Any?>).value = saved
        (onSiteUpdated as (Any?) -> Any?)(saved)
        (statusSuccess as MutableState<Any?>).value = true
        (statusMessage as MutableState<Any?>).value = "Koncept uložen · verze ${saved.editVersion}"
        true
    } catch (failure: Exception) {
        (statusSuccess as MutableState<Any?>).value = false
        errorMessage.value = failure.errorMessage()
        false
    } finally {
        saving.value = false
    }
}
