/*
 * One boarding choice, pairing a required key with a required label.
 */
package cz.valrator.kontrola.data

data class BoardingOptionDto(
    val key: String,
    val label: String
)
