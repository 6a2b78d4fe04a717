/*
 * Request body that sends one template id under the template_id key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioTicketTemplateRequest(
    @SerializedName("template_id") val templateId: Long,
)
