/*
 * Pairs a train's string id with its label.
 */
package cz.valrator.kontrola.data

data class RegularFareTrainDto(val id: String, val label: String)
