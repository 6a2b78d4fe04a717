/*
 * Pairs an organization's id and name, both required non-null strings.
 */
package cz.valrator.kontrola.data

data class ReservationOrganizationDto(
    val id: String,
    val name: String,
)
