/*
 * Pairs one selectable channel value with the label shown for it.
 */
package cz.valrator.kontrola.data

data class MessageChannelOptionDto(
    val value: String,
    val label: String
)
