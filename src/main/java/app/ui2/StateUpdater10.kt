/*
 * Awaits the suspending block's JSON result and passes it, with `false`, to
 * `owner.applyTariffState`.
 */
package app.ui2

import com.google.gson.JsonObject

private class StateUpdater10(
    private val owner: MileageTariffSelector,
    private val block: suspend () -> JsonObject,
) {
    suspend fun update() {
        owner.applyTariffState(false, block())
    }
}
