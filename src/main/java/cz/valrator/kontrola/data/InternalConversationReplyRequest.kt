/*
 * Request holding only the text body of a conversation reply.
 */
package cz.valrator.kontrola.data

data class InternalConversationReplyRequest(
  val body: String
)
