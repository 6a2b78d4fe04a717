/*
 * Pairs a template variable name with its display label.
 */
package cz.valrator.kontrola.data

data class ReservationTemplateVariableDto(
    val name: String,
    val label: String,
)
