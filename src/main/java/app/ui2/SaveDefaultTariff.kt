/*
 * Saves the current tariff as the default through saveAction and applies the returned state. The
 * success message is set only if no exception was thrown.
 */
package app.ui2

import com.google.gson.JsonObject

internal class SaveDefaultTariff(
    private val tariffStore: MileageTariffSelector,
    private val saveAction: suspend (JsonObject) -> JsonObject,
    private val messageState: v0.V_2<String?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result =
            saveAction(tariffStore.buildTariffRequest("set_default"))
        // The server's answer replaces the local tariff state, with prepare set to false.
        tariffStore.applyTariffState(
            prepare = false,
            value = result
        )
        messageState.value =
            "Výchozí tarif je uložený. Prodejní ceny akcí se nezměnily."
    }
}
