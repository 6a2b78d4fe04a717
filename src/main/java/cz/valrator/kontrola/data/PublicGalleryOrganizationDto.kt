/*
 * An organization with its logo and nested vehicles, events and consists, each list defaulting
 * empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicGalleryOrganizationDto(
    val id: String,
    val name: String,
    val slug: String,
    @b_2("logo_url") val logoUrl: String?,
    val vehicles: List<PublicGalleryVehicleDto> = emptyList(),
    val events: List<PublicGalleryEventDto> = emptyList(),
    val consists: List<PublicGalleryConsistDto> = emptyList()
)
