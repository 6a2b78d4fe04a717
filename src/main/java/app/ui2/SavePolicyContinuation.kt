/*
 * Builds a policy DTO from caller-held form state, sends it through the application's repository
 * and reports the outcome through the same holders. With an organization id it saves a
 * cancellation policy, scoped to one event when eventId is set. Without one it saves marketplace
 * terms from enabled and description alone. onSaved runs only after the repository call returns
 * normally, any exception becomes a message in error, and saving is cleared in every case.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CancellationPolicyDto
import cz.valrator.kontrola.data.MarketplaceTermsDto
import cz.valrator.kontrola.data.RefundRuleDto

// Saves the cancellation policy of an organization or one of its events, or the marketplace terms when no organization is given.
suspend fun savePolicy(
    organizationIdObj: String?,
    eventId: String?,
    application: M131Application,
    onSaved: () -> Unit,
    policyType: MutableState<String>,
    refundRules: MutableState<List<Pair<String, String>>>,
    enabled: MutableState<Boolean>,
    description: MutableState<String>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        if (organizationIdObj != null) {
            // Event policies whose type is not "custom" send no refund rules. Organization-wide
            // policies always parse every row.
            val rules: List<RefundRuleDto> = if (eventId != null && policyType.value != "custom") {
                emptyList()
            } else {
                // Each row is a (days, percent) text pair, so ("14", "50") becomes
                // RefundRuleDto(14, 50). A value such as "14.5" or a blank fails toIntOrNull and
                // throws, which aborts the save before any repository call.
                refundRules.value.map { (first, second) ->
                    val days = first.toIntOrNull()
                        ?: throw IllegalArgumentException("Zadejte cel\u00fd po\u010det dn\u00ed.")
                    val percent = second.toIntOrNull()
                        ?: throw IllegalArgumentException("Zadejte cel\u00e9 procento.")
                    RefundRuleDto(days, percent)
                }
            }
            val cancellationPolicyDto = CancellationPolicyDto(enabled.value, description.value, rules, policyType.value)
            if (eventId != null) {
                application.getRepository().updateEventCancellationPolicy(organizationIdObj, eventId, cancellationPolicyDto)
            } else {
                application.getRepository().updateCancellationPolicy(organizationIdObj, cancellationPolicyDto)
            }
        } else {
            val repository = application.getRepository()
            repository.updateMarketplaceTerms(MarketplaceTermsDto(enabled.value, description.value))
        }
        onSaved()
    } catch (e: Exception) {
        error.value = extractErrorMessage(e, "Podm\u00ednky se nepoda\u0159ilo ulo\u017eit.", null)
    } finally {
        saving.value = false
    }
}
