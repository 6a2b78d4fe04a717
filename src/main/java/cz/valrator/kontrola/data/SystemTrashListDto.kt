/*
 * Pairs a separate count with trash items, so count need not equal results size.
 */
package cz.valrator.kontrola.data

data class SystemTrashListDto(
    val count: Int,
    val results: List<SystemTrashItemDto> = emptyList(),
)
