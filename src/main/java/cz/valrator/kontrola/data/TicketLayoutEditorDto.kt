/*
 * Carries the ticket layout editor payload, keeping the layout and QR constraints as raw Gson
 * JsonObject trees alongside write permission and media.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these values reflectively, so a key absent from the JSON can leave even non-null
 * properties null.
 */
data class TicketLayoutEditorDto(
    val schema: String,
    @SerializedName("template_id") val templateId: Long,
    @SerializedName("organization_id") val organizationId: String,
    val name: String,
    val revision: String,
    @SerializedName("layout_json") val layout: JsonObject,
    @SerializedName("date_safety_confirmed") val dateSafetyConfirmed: Boolean,
    @SerializedName("can_write") val canWrite: Boolean,
    @SerializedName("read_only_reason") val readOnlyReason: String,
    val media: List<TicketLayoutMediaDto>,
    val choices: Map<String, List<String>>,
    @SerializedName("qr_constraints") val qrConstraints: JsonObject,
    @SerializedName("preview_notice") val previewNotice: String
)
