/*
 * Describes one message with its brand, brand label, search query and two result lists.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemMailboxUnmatchedDetailDto(
    val message: SystemMailboxMessageDto,
    val brand: String,
    @b_2("brand_label")
    val brandLabel: String,
    @b_2("search_query")
    val searchQuery: String,
    @b_2("assignment_results")
    val assignmentResults: List<SystemMailboxAssignmentOptionDto> = emptyList(),
    @b_2("conversation_results")
    val conversationResults: List<SystemMailboxConversationDto> = emptyList(),
)
