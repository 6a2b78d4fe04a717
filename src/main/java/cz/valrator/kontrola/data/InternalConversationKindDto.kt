/*
 * Holds one conversation kind as a value string paired with a label.
 */
package cz.valrator.kontrola.data

data class InternalConversationKindDto(
  val value: String,
  val label: String
)
