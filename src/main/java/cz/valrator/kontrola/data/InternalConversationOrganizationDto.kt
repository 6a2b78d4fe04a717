/*
 * Pairs an organization's string id with its name, the form used for source and target
 * organizations in the options.
 */
package cz.valrator.kontrola.data

data class InternalConversationOrganizationDto(
  val id: String,
  val name: String
)
