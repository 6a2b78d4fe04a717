/*
 * Pairs a scope option's value with the label shown for it.
 */
package cz.valrator.kontrola.data

data class EventPromotionScopeChoiceDto(
    val value: String,
    val label: String
)
