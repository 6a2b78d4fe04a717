/*
 * Saves edited capacity policy values for one organization and site, then replaces the held policy
 * with the one the repository returns. The write carries the current policy's expectedVersion and
 * requestToken, so later saves use the returned version. Any failure becomes an error text, and
 * loading is cleared either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityPolicyDto
import cz.valrator.kontrola.data.CapacityPolicyValues
import cz.valrator.kontrola.data.CapacityPolicyWrite

internal suspend fun capacityPolicySave(
    application: M131Application,
    organizationId: String,
    siteId: String,
    lowerLimit: Int?,
    upperLimit: Int?,
    defaultLimit: Int?,
    onSaved: () -> Unit,
    policyState: MutableState<CapacityPolicyDto?>,
    valuesState: MutableState<CapacityPolicyValues>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // If the policy is null, this throws, and the catch shows the generic message.
        val policy = policyState.value!!
        // A null defaultLimit becomes 3, while the other two values are stored as given, nulls
        // included.
        val values = valuesState.value.copy(
                freePlacesThreshold = lowerLimit,
                minimumAgeDays = upperLimit,
                offerHours = defaultLimit ?: 3,
        )
        val saved =
                application.repository.saveCapacityPolicy(
                organizationId,
                siteId,
                CapacityPolicyWrite(values, policy.expectedVersion, policy.requestToken),
        )
        policyState.value = saved
        onSaved()
    } catch (error: Exception) {
        errorState.value =
                BookingScreenUtils.extractErrorMessage(
                error,
                "Nastavení se nepodařilo uložit. Zkontrolujte hodnoty nebo načtěte změny kolegy.",
        )
    } finally {
        loadingState.value = false
    }
}
