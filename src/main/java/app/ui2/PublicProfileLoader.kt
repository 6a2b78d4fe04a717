/*
 * Fetches the public profile, then reservations, then requests from the repository into Compose
 * states, unless skipLoad is set. A failure records a readable error message, and loading is
 * switched off afterwards whether the fetch was skipped, succeeded or failed.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PublicProfileLoader(
    val skipLoad: Boolean,
    val application: M131Application,
    val profile: MutableState<PublicProfileDto?>,
    val reservations: MutableState<List<*>?>,
    val requests: MutableState<PublicRequestsDto?>,
    val errorMessage: MutableState<String?>,
    val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!skipLoad) {
                // The calls run one after another, so if one throws, the later ones are not made
                // and the values already stored stay.
                profile.value = application.getRepository().publicProfile()
                reservations.value = application.getRepository().publicReservations()
                requests.value = application.getRepository().publicRequests()
            }
        } catch (e: Exception) {
            errorMessage.value = BookingScreenUtils.extractErrorMessage(e, "Účet se nepodařilo načíst. Zkontrolujte připojení.", null)
        } finally {
            loading.value = false
        }
    }
}
