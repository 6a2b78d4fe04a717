package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The site editor's save button: saves the configuration at once (a pending auto-save is dropped
 * by bumping saveGeneration) and calls onSaved when the server took it. The caller passes variant
 * 1, the manual save; the states this save does not touch are taken as the caller hands them.
 */
@Suppress("UNUSED_PARAMETER")
class SiteSaveAction(
    private val onSaved: () -> Unit,
    private val scope: CoroutineScope,
    private val configuration: MutableState<Map<String, Any?>>,
    private val statusSuccess: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val onSiteUpdated: (OrganizationSiteDto) -> Unit,
    private val errorMessage: MutableState<String?>,
    private val saveGeneration: MutableIntState,
    selectedSection: MutableState<*>,
    private val statusMessage: MutableState<String>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val site: MutableState<OrganizationSiteDto>,
    reloadGeneration: MutableIntState,
    pageDrafts: MutableState<*>,
    mediaUploads: MutableState<*>,
    publishResult: MutableState<*>,
    validationErrors: MutableState<*>,
    variant: Int,
) : () -> Unit {
    override fun invoke() {
        saveGeneration.intValue += 1
        scope.launch {
            if (saveSiteDraft(configuration, statusSuccess, saving, errorMessage, onSiteUpdated, statusMessage, application, organization, site)) {
                onSaved()
            }
        }
    }
}
