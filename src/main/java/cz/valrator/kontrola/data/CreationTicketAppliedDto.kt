/*
 * Pairs a template id with a flag named unchanged.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationTicketAppliedDto(
    @b_2("template_id") val templateId: Long,
    val unchanged: Boolean
)
