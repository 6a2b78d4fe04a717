/*
 * Carries the template_id key as templateId alongside one project object.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioTicketTemplatePrepareResponseDto(
    @SerializedName("template_id") val templateId: Long,
    val project: StudioProjectDto,
)
