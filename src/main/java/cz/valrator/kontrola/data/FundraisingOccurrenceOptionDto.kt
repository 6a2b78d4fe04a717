/*
 * Pairs an occurrence option's identifier with the label shown for it.
 */
package cz.valrator.kontrola.data

data class FundraisingOccurrenceOptionDto(val id: String, val label: String)
