/*
 * Describes one attachment by id, display and thumbnail URLs, and a hidden flag that defaults to
 * false.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalMessageAttachmentDto(
    val id: Long,
    @b_2("display_url") val displayUrl: String,
    @b_2("thumbnail_url") val thumbnailUrl: String,
    @b_2("is_hidden") val isHidden: Boolean = false,
)
