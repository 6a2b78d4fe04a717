/*
 * Fetches one capacity offer from the application repository and writes the result into
 * caller-owned Compose states: the offer and its id on success, or an error message on failure.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCapacityOffer

class CapacityOfferLoader(
    private val application: M131Application,
    private val offerId: String,
    private val offerState: MutableState<PublicCapacityOffer?>,
    private val offerIdState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        try {
            val offer = application.repository.capacityOffer(offerId)
            offerState.value = offer
            offerIdState.value = offerId
        } catch (exception: Exception) {
            errorState.value = BookingScreenUtils.extractErrorMessage(exception, "Nabídku se nepodařilo načíst.", null)
        } finally {
            // This runs on success and failure alike, so a spinner driven by this flag always
            // stops.
            loadingState.value = false
        }
    }
}
