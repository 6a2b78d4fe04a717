/*
 * Sends a public interest request through the repository and then updates the screen's shared
 * state to match the result. On success it clears the selected request and `interestsState`. If
 * the confirmation went by e-mail, it switches to the rides tab. Otherwise it stores the new
 * interest in the local requests, raises the profile's interest count and switches to the requests
 * tab. Any exception becomes an error message, and `sendingState` is reset to false in every case.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance be passed or invoked directly wherever a
 * `suspend (CoroutineScope) -> Unit` is expected.
 */
class SendInterestRequest(
    private val application: M131Application,
    private val sentByEmail: Boolean,
    private val accountRef: PublicInterestTarget,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val selectedRequestState: MutableState<String?>,
    private val interestsState: MutableState<List<PublicInterestSummaryDto>?>,
    private val selectedTabState: MutableState<PublicTab>,
    private val messageState: MutableState<String?>,
    private val requestsState: MutableState<PublicRequestsDto>,
    private val profileState: MutableState<PublicProfileDto?>,
    private val errorState: MutableState<String?>,
    private val sendingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If this call throws, none of the state updates below run and only the error and
            // sending flags change.
            val interest = application.repository.createPublicInterest(
                sentByEmail,
                accountRef.event.slug,
                accountRef.rideId,
                firstName,
                lastName,
                email,
                phone,
                true
            )
            selectedRequestState.value = null
            // Both the request selection and `interestsState` are reset to null on either success
            // path.
            interestsState.value = null
            if (sentByEmail) {
                selectedTabState.value = PublicTab.RIDES
                messageState.value = "Dotaz byl odeslán. Potvrzení jsme poslali e-mailem."
            } else {
                // Put the new interest first, replacing any older copy of it
                requestsState.value = requestsState.value.let { current ->
                    current.copy(
                        interests = (listOf(interest) + current.interests.filterNot { it.id == interest.id })
                    )
                }
                // The count is raised only when a profile is loaded; a null profile stays null.
                profileState.value?.let { profile ->
                    profileState.value = profile.copy(
                        counts = profile.counts.copy(
                            interests = profile.counts.interests + 1
                        )
                    )
                }
                selectedTabState.value = PublicTab.REQUESTS
                messageState.value = "Dotaz byl odeslán a je uložený v mých žádostech."
            }
        } catch (exception: Exception) {
            // The helper receives the exception together with a fallback text for the message.
            errorState.value = BookingScreenUtils.extractErrorMessage(
                exception,
                "Dotaz se nepodařilo odeslat."
            )
        } finally {
            // Because this runs in `finally`, the sending flag is cleared on success and on
            // failure alike.
            sendingState.value = false
        }
    }
}
