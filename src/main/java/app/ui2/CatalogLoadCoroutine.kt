/*
 * Picks a pricing catalogue scope for one entity, sets the loading flag, then hands the scope, the
 * shared items map, the states and the cache to requestWizardPricing with the "context" argument
 * and an empty JsonObject.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application

internal class CatalogLoadCoroutine(
    private val loadingFlag: MutableState<Boolean>,
    private val presetScope: String?,
    private val session: TextPair,
    private val cache: Map<Long, String>,
    private val application: M131Application,
    private val entityType: String,
    private val entityId: String,
    private val itemsState: State<*>,
    private val itemsMap: MutableMap<String, JsonObject>,
    private val errorState: State<*>
) {
    suspend fun run(requestId: Long?): Any? {
        // A fresh load (not loading, no requestId) uses the preset or stored scope; otherwise
        // requireFormKey derives the scope from the cache and requestId.
        val scope: String?
        if (!loadingFlag.value && requestId == null) {
            var localScope = presetScope
            if (localScope == null) {
                // Fall back to the scope stored with the pending session data.
                parseWizardPricing(session.first)?.let { sessionPairs ->
                    localScope = AiSettingsScreens.stringOrDefault(AiSettingsScreens.jsonObject(sessionPairs, "pending"), "active_scope", "").takeIf { !it.isBlank() }
                }
            }
            // Null when there is no preset and no non-blank stored scope.
            scope = localScope
        } else {
            scope = requireFormKey(cache, requestId)
        }
        // A later call made while this flag is still true takes the cache branch.
        loadingFlag.value = true
        return requestWizardPricing(application, entityType, entityId, session, itemsState, itemsMap, errorState, cache, "context", scope, JsonObject())
    }
}
