package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

/**
 * Reloads tariffs and reports how many previously selected price lists dropped out.
 */
internal class PriceOfferRefreshCoroutine(
    private val offer: MileageTariffSelector,
    private val loader: suspend () -> JsonObject,
    private val messageState: MutableState<String>
) {
    suspend fun run() {
        val offers = offer.getCandidateKeys().toSet()
        val dto = loader()
        offer.applyTariffState(true, dto)
        // Counts candidates present before and missing after; newly added candidates do not offset
        // removals, and with none removed the plain message is shown.
        val removedCount = (offers - offer.getCandidateKeys().toSet()).size
        messageState.value = if (removedCount > 0) {
            "Aktuální nabídka je načtená. $removedCount dříve vybraných ceníků již není dostupných; ostatní výběr zůstal zachovaný."
        } else {
            "Aktuální nabídka je načtená. Výběr dostupných ceníků zůstal zachovaný."
        }
    }
}
