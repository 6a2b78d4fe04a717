/*
 * Response pairing a user record with that user's enabled flag.
 */
package cz.valrator.kontrola.data

data class GalleryModeratorPermissionResponseDto(
    val user: GalleryModeratorUserDto,
    val enabled: Boolean,
)
