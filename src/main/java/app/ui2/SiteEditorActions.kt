package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlin.coroutines.cancellation.CancellationException

/**
 * Asks the server for a preview of the held draft configuration on the selected page (the
 * breakpoint is the phone's, "mobile", as the page editor uses). The answer is shown only when no
 * newer preview was requested meanwhile (previewRequest still holds the number read at the start).
 */
suspend fun loadSitePreview(
    previewRequest: IntState,
    previewPage: MutableState<*>,
    application: M131Application,
    organization: OrganizationEntity,
    site: MutableState<*>,
    draftConfiguration: MutableState<*>,
    preview: MutableState<*>,
    previewLoading: MutableState<*>,
    previewStatus: MutableState<*>,
    error: MutableState<*>,
) {
    val request = previewRequest.intValue
    val current = site.value as? OrganizationSiteDto ?: return
    (previewLoading as MutableState<Any?>).value = true
    (error as MutableState<Any?>).value = null
    try {
        @Suppress("UNCHECKED_CAST")
        val result = application.appRepository.governance.previewSite(
            organization.id, current.id, draftConfiguration.value as Map<String, Any?>,
            previewPage.value as String, "mobile"
        )
        if (previewRequest.intValue == request) {
            (preview as MutableState<Any?>).value = result
            (previewStatus as MutableState<Any?>).value = "Náhled: ${result.pageLabel}"
        }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        if (previewRequest.intValue == request) error.value = errorMessage(failure)
    } finally {
        if (previewRequest.intValue == request) previewLoading.value = false
    }
}

/**
 * Saves the held draft configuration as the site's draft against the edit version last read; true
 * when the server took it. The saved site replaces the held one and its version goes to onStatus.
 * The counters and the other states are the site editor's; this save does not touch them.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun saveSite(
    onStatus: Function1<*, *>,
    submitting: MutableState<*>,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    siteHolder: State<*>,
    draftConfigState: MutableState<*>,
    progressState: MutableState<*>,
    application: M131Application,
    organization: OrganizationEntity,
    siteState: MutableState<*>,
    configStore: State<*>,
    validationState: MutableState<*>,
    optionsState: MutableState<*>,
    previewState: MutableState<*>,
    flagState: MutableState<*>,
    publish: Boolean,
): Boolean {
    (submitting as MutableState<Any?>).value = true
    (errorState as MutableState<Any?>).value = null
    return try {
        val current = siteState.value as OrganizationSiteDto
        @Suppress("UNCHECKED_CAST")
        val saved = application.appRepository.governance.saveSite(
            organization.id, current.id, draftConfigState.value as Map<String, Any?>, current.editVersion
        )
        (siteState as MutableState<Any?>).value = saved
        @Suppress("UNCHECKED_CAST")
        (onStatus as (Any?) -> Any?)("Koncept uložen · verze ${saved.editVersion}")
        true
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        errorState.value = errorMessage(failure)
        false
    } finally {
        submitting.value = false
    }
}

/** A copy of a site configuration whose nested maps and lists are copies too, so edits to it leave the original alone. */
fun Map<String, Any?>.copyConfiguration(): Map<String, Any?> = copyConfigurationValue(this) as Map<String, Any?>

fun copyDraftConfiguration(configuration: Map<String, Any?>): Map<String, Any?> = configuration.copyConfiguration()

private fun copyConfigurationValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (key, item) -> key.toString() to copyConfigurationValue(item) }
    is List<*> -> value.mapTo(ArrayList()) { copyConfigurationValue(it) }
    else -> value
}
