/*
 * Pairs current moderators with candidate users; both lists default to empty.
 */
package cz.valrator.kontrola.data

data class GalleryModeratorListDto(
    val moderators: List<GalleryModeratorUserDto> = emptyList(),
    val candidates: List<GalleryModeratorUserDto> = emptyList(),
)
