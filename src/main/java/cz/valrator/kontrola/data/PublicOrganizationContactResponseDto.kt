/*
 * Holds two required strings, status and detail, with no defaults.
 */
package cz.valrator.kontrola.data

data class PublicOrganizationContactResponseDto(
    val status: String,
    val detail: String,
)
