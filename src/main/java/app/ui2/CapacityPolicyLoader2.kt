/*
 * Loads the capacity policy for one region and category from the application's repository and
 * copies it into the Compose states an editor reads. invoke raises the loading flag and fetches
 * the policy. It then writes the result on the main thread, either through the apply extension or,
 * on an exception, through fail. Whatever the outcome, it lowers the flag at the end. It must be
 * called from a coroutine, and every state it writes is shared with the UI that passed it in.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityPolicyDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class CapacityPolicyLoader2(
    private val application: M131Application,
    private val regionId: String,
    private val categoryId: String,
    private val isLoading: MutableState<Boolean>,
    private val policyState: MutableState<CapacityPolicyDto?>,
    private val valuesState: MutableState<Any?>,
    private val freePlacesState: MutableState<Any?>,
    private val minimumAgeState: MutableState<Any?>,
    private val offerHoursState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Set before the fetch so the UI shows loading for the whole call.
        isLoading.value = true
        try {
            val dto: CapacityPolicyDto = application.repository.capacityPolicy(regionId, categoryId)
            // The state writes are moved to the main dispatcher, and immediate runs them at once
            // when the caller is already there.
            withContext(Dispatchers.Main.immediate) {
                dto.apply(
                    policy = policyState,
                    values = valuesState,
                    freePlaces = freePlacesState,
                    minimumAge = minimumAgeState,
                    offerHours = offerHoursState,
                    error = errorState,
                )
            }
        } catch (e: Exception) {
            // Catches failures from the repository call and from writing the states, and leaves
            // the earlier field values as they were.
            withContext(Dispatchers.Main.immediate) {
                fail(
                    error = e,
                    errorState = errorState,
                )
            }
        } finally {
            // NonCancellable lets this withContext run even after the coroutine is cancelled.
            // Without it, the switch would throw on a cancelled job and isLoading would stay true.
            withContext(NonCancellable + Dispatchers.Main.immediate) {
                isLoading.value = false
            }
        }
    }
}

/**
 * Puts a loaded policy into the editor's states, as CapacityPolicyLoader does: the policy, its
 * values, the three limits as text (a missing limit as "") and no error.
 */
@Suppress("UNCHECKED_CAST")
private fun CapacityPolicyDto.apply(
    policy: MutableState<CapacityPolicyDto?>,
    values: MutableState<Any?>,
    freePlaces: MutableState<Any?>,
    minimumAge: MutableState<Any?>,
    offerHours: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    policy.value = this
    values.value = this.values
    // A null threshold becomes "" and 12 becomes "12", so the text field gets a string either way.
    freePlaces.value = this.values.freePlacesThreshold?.toString().orEmpty()
    minimumAge.value = this.values.minimumAgeDays?.toString().orEmpty()
    offerHours.value = this.values.offerHours.toString()
    error.value = null
}

/** The load failed: its message goes to [errorState]. */
private fun fail(error: Exception, errorState: MutableState<Any?>) {
    // The fixed Czech message is passed with the exception to
    // BookingScreenUtils.extractErrorMessage.
    errorState.value = BookingScreenUtils.extractErrorMessage(error, "Nastavení se nepodařilo načíst.")
}
