/*
 * Holds one email template's kind, label, subject line and HTML body.
 */
package cz.valrator.kontrola.data

data class ReservationEmailTemplateDto(
    val kind: String,
    val label: String,
    val subject: String,
    val html: String,
)
