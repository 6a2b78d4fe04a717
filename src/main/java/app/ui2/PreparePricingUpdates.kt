package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

/**
 * Připraví koncepty nových verzí ceníku: požadavek `prepare_updates` z [apiClient]
 * projde přes [prepareStep], výsledek [saveStep] se promítne zpět do [apiClient]
 * a do [message] se zapíše počet připravených konceptů.
 */
private suspend fun preparePricingUpdates(
    prepareStep: suspend (JsonObject) -> JsonObject,
    apiClient: MileageTariffSelector,
    saveStep: suspend () -> JsonObject,
    message: MutableState<String?>,
) {
    val request = apiClient.buildTariffRequest("prepare_updates")
    val updated = prepareStep(request)
    // The count is taken from the prepare response before saving, so the message reports prepared
    // drafts, not saved state.
    val prepared = AiSettingsScreens.getJsonList(updated, "prepared").size()
    val saved = saveStep()
    apiClient.applyTariffState(false, saved)
    message.value = "Připraveno $prepared konceptů. Ceny ještě nejsou použité v prodeji."
}
