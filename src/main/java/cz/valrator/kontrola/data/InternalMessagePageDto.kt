/*
 * Holds one page of messages with total count, current page and page count.
 */
package cz.valrator.kontrola.data

/**
 * Results default to an empty list when none are supplied.
 */
data class InternalMessagePageDto(
    val count: Int,
    val page: Int,
    val pages: Int,
    val results: List<InternalMessageDto> = emptyList(),
)
