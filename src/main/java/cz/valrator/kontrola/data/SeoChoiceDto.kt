/*
 * Pairs a required label with an optional, nullable id and value.
 */
package cz.valrator.kontrola.data

data class SeoChoiceDto(
    val id: String? = null,
    val value: String? = null,
    val label: String
)
