/*
 * Fetches, from the application's repository, only the data for whichever system section is
 * selected, and writes each result into the matching Compose state that the caller passed in. run
 * raises the loading flag and clears the previous error before any request, and lowers the flag
 * again however the call ends. UI bound to these states therefore shows loading for exactly one
 * call. States of sections that are not selected are never written, so their earlier data stays in
 * place when the user switches sections.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GrappSettingsDto
import cz.valrator.kontrola.data.RailAtlasDto
import cz.valrator.kontrola.data.SystemIntegrationListDto
import cz.valrator.kontrola.data.SystemMailSettingsDto
import cz.valrator.kontrola.data.SystemOrganizationListDto
import cz.valrator.kontrola.data.SystemPublicAccountListDto
import cz.valrator.kontrola.data.SystemSuperuserListDto
import cz.valrator.kontrola.data.SystemTrashListDto
import androidx.compose.runtime.MutableState

// Loads the data of the currently selected system administration section into its states.
internal class SystemDataLoader(
    private val application: M131Application,
    private val loadingFlag: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val selectedSection: MutableState<SystemSection>,
    private val publicAccountsState: MutableState<SystemPublicAccountListDto?>,
    private val superusersState: MutableState<SystemSuperuserListDto?>,
    private val organizationsState: MutableState<SystemOrganizationListDto?>,
    private val trashState: MutableState<SystemTrashListDto?>,
    private val siteSettingsState: MutableState<JsonObject?>,
    private val mailSettingsState: MutableState<SystemMailSettingsDto?>,
    private val smsSettingsState: MutableState<JsonObject?>,
    private val integrationsState: MutableState<SystemIntegrationListDto?>,
    private val railAtlasState: MutableState<RailAtlasDto?>,
    private val grappSettingsState: MutableState<GrappSettingsDto?>,
) {
    /**
     * Must be called from a coroutine. The selected section is read once when the when starts, so
     * the results of this call go to the states of that section.
     */
    suspend fun run() {
        loadingFlag.value = true
        // Clears any stale message from an earlier failed load, so a retry does not keep showing
        // the old error.
        errorState.value = null
        try {
            val r = application.repository
            when (selectedSection.value) {
                SystemSection.PUBLIC_ACCOUNTS -> {
                    // The two requests run one after the other. If the second one throws, the
                    // first result stays stored while the error state is set.
                    publicAccountsState.value = r.systemPublicAccounts("", "")
                    superusersState.value = r.systemSuperusers()
                }
                SystemSection.ORGANIZATIONS -> organizationsState.value = r.systemOrganizations()
                SystemSection.TRASH -> trashState.value = r.systemTrash("")
                SystemSection.CONTROLS -> {
                    siteSettingsState.value = r.systemSiteSettings()
                    mailSettingsState.value = r.systemMailSettings()
                    smsSettingsState.value = r.systemSmsSettings()
                }
                SystemSection.INTEGRATIONS -> integrationsState.value = r.systemIntegrations()
                SystemSection.RAIL_ATLAS -> {
                    railAtlasState.value = r.systemRailAtlas()
                    grappSettingsState.value = r.systemGrapp()
                }
                // These sections have nothing to fetch, so for them run only toggles the loading
                // flag.
                SystemSection.CLEANUP_TOOLS,
                SystemSection.ACCESS_GUIDE,
                SystemSection.REMOVED_FEATURES,
                SystemSection.TECHNICAL_STATUS,
                SystemSection.MARKETING,
                SystemSection.ACCOUNTS,
                -> Unit
            }
        } catch (e: Exception) {
            // The exception becomes a message, with the given text as the fallback. States that
            // were already filled keep their values.
            errorState.value = extractErrorMessage(e, "Data se nepodařilo načíst.", null)
        } finally {
            // Runs even after an exception, so the loading flag is never left raised.
            loadingFlag.value = false
        }
    }
}
