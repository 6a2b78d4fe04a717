/*
 * Wraps exactly one TicketWorkshopTemplateDto in a non-null template field.
 */
package cz.valrator.kontrola.data

data class TicketTemplateWriteResponseDto(
    val template: TicketWorkshopTemplateDto,
)
