/*
 * Pairs a stored choice value with the label shown for it.
 */
package cz.valrator.kontrola.data

data class CreationFormChoiceDto(
    val value: String,
    val label: String,
)
