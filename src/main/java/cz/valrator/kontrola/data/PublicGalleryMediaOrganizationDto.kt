/*
 * Identifies an organization by id, name and slug, all required and non-null.
 */
package cz.valrator.kontrola.data

data class PublicGalleryMediaOrganizationDto(
    val id: String,
    val name: String,
    val slug: String
)
