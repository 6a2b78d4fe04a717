/*
 * Pairs a count with SystemPublicAccountDto results, which default to empty; count is set
 * separately, not from results' size.
 */
package cz.valrator.kontrola.data

data class SystemPublicAccountListDto(val count: Int, val results: List<SystemPublicAccountDto> = emptyList())
