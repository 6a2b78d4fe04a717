/*
 * Holds a ticket type's numeric id and its display name.
 */
package cz.valrator.kontrola.data

data class SegmentManagementTicketTypeDto(
  val id: Long,
  val name: String,
)
