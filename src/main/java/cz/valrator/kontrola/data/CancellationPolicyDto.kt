/*
 * Cancellation policy with defaults: disabled, no rules, empty HTML, organization mode.
 */
package cz.valrator.kontrola.data

data class CancellationPolicyDto(
    val enabled: Boolean = false,
    val html: String = "",
    val rules: List<RefundRuleDto> = emptyList(),
    val mode: String = "organization"
)
