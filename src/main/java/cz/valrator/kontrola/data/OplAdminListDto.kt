/*
 * Carries one page of an admin list, with metrics, paging counters and flags, result items,
 * assignees and options.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * If results or assignees are not passed to the constructor, they default to empty lists rather
 * than null.
 */
data class OplAdminListDto(
    val metrics: OplAdminMetricsDto,
    val count: Int,
    val page: Int,
    val pages: Int,
    @b_2("has_previous") val hasPrevious: Boolean,
    @b_2("has_next") val hasNext: Boolean,
    val results: List<OplAdminListItemDto> = emptyList(),
    val assignees: List<OplAdminUserDto> = emptyList(),
    val options: OplAdminOptionsDto,
)
