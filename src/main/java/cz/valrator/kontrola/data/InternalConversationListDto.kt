/*
 * One page of conversation results with count, page and pages; an omitted unreadTotal defaults to
 * zero and omitted results to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalConversationListDto(
  val count: Int,
  val page: Int,
  val pages: Int,
  @b_2("unread_total")
  val unreadTotal: Int = 0,
  val results: List<InternalConversationDto> = emptyList()
)
