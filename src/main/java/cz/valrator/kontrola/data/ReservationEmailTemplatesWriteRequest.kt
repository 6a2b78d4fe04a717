/*
 * Wraps only a template list, reusing the same template type as reads.
 */
package cz.valrator.kontrola.data

data class ReservationEmailTemplatesWriteRequest(val templates: List<ReservationEmailTemplateDto>)
