/*
 * Fetches one organization's partner promotion through the repository's governance API and stores
 * either the result or a described error in Compose state. load never sets the loading flag to
 * true; it only clears the flag after the call ends.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PartnerPromotionDto
import kotlin.coroutines.cancellation.CancellationException

/** Loads the partner promotion for the given organization. */
class PartnerPromotionLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val promotionState: MutableState<PartnerPromotionDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        runCatching {
            application.repository.governance.partnerPromotion(organization.id)
        }.onSuccess {
            promotionState.value = it
        }.onFailure {
            // Cancellation is rethrown rather than reported, which also skips the flag reset
            // below.
            if (it is CancellationException) throw it
            errorState.value = describeError(it)
        }
        // This runs after both success and ordinary failure, but not after a rethrown
        // cancellation.
        loadingState.value = false
    }
}
