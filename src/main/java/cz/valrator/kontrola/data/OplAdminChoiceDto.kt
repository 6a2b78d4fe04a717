/*
 * One selectable choice, pairing a stored value with its display label.
 */
package cz.valrator.kontrola.data

data class OplAdminChoiceDto(
    val value: String,
    val label: String,
)
