/*
 * Pairs one fleet option's value string with its label string.
 */
package cz.valrator.kontrola.data

data class FleetChoiceDto(val value: String, val label: String)
