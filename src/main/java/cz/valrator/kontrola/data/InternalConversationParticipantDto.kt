/*
 * Identifies a conversation participant by a numeric id and a name.
 */
package cz.valrator.kontrola.data

data class InternalConversationParticipantDto(
  val id: Long,
  val name: String
)
