/*
 * Pairs a manageable count with a list of trash items that defaults to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TrashListDto(
    @b_2("manageable_count") val manageableCount: Int,
    val results: List<TrashItemDto> = emptyList(),
)
