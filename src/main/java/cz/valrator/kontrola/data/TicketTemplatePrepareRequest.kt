package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/** Požadavek na přípravu šablony vstupenky. */
data class TicketTemplatePrepareRequest(
    @SerializedName("for_event_id") val forEventId: String? = null,
    @SerializedName("copy_from_template_id") val copyFromTemplateId: Long? = null,
)
