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
        val offers = offer.getCandidateKeys().size
        val dto = loader()
        offer.applyTariffState(true, dto)
        // Counts only shrinkage: with 5 candidates before and 3 after, removedCount is 2; a growth
        // gives a negative value and the plain message.
        val removedCount = offers - offer.getCandidateKeys().size
        messageState.value = if (removedCount > 0) {
            "Aktuální nabídka je načtená. $removedCount dříve vybraných ceníků již není dostupných; ostatní výběr zůstal zachovaný."
        } else {
            "Aktuální nabídka je načtená. Výběr dostupných ceníků zůstal zachovaný."
        }
    }
}
