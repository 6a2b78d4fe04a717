/*
 * Holds one page of conversation results, empty by default, with count, page, pages and state.
 */
package cz.valrator.kontrola.data

data class SystemMailboxConversationListDto(
    val count: Int,
    val page: Int,
    val pages: Int,
    val state: String,
    val results: List<SystemMailboxConversationDto> = emptyList(),
)
