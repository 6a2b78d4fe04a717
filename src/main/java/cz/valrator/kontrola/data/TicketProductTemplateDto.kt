/*
 * Pairs a template's name with a Long id, unlike the String ids of the rule classes.
 */
package cz.valrator.kontrola.data

data class TicketProductTemplateDto(
    val id: Long,
    val name: String,
)
