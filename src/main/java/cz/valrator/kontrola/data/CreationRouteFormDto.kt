/*
 * Route form state read or saved for a draft, mapped from snake_case JSON. The revision here is a
 * String, and with Gson a missing can_edit, saved or completed reads as false.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreationRouteFormDto(
    @SerializedName("draft_id") val draftId: String?,
    @SerializedName("draft_revision") val revision: String?,
    val values: JsonObject?,
    val editor: ManagedRouteEditorDto?,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("read_only_reason") val readOnlyReason: String?,
    val saved: Boolean,
    val completed: Boolean,
    @SerializedName("target_route_id") val targetRouteId: String?
)
