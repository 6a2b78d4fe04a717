/*
 * Names the organization that owns a moderated photo, by id and name.
 */
package cz.valrator.kontrola.data

data class GalleryModerationOrganizationDto(
    val id: String,
    val name: String,
)
