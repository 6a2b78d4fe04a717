/*
 * Bundles gallery photos, videos, organizations, permissions and limits; every field has a
 * default, so the constructor can be called with no arguments.
 */
package cz.valrator.kontrola.data

data class PublicGalleryDto(
    val photos: List<PublicGalleryPhotoDto> = emptyList(),
    val videos: List<PublicGalleryVideoDto> = emptyList(),
    val organizations: List<PublicGalleryOrganizationDto> = emptyList(),
    val permissions: PublicGalleryPermissionsDto = PublicGalleryPermissionsDto(),
    val limits: PublicGalleryLimitsDto = PublicGalleryLimitsDto(),
)
