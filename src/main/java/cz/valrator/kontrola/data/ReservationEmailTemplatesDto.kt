/*
 * Pairs the email templates with the variables those templates may use.
 */
package cz.valrator.kontrola.data

data class ReservationEmailTemplatesDto(
    val templates: List<ReservationEmailTemplateDto>,
    val variables: List<ReservationTemplateVariableDto>,
)
