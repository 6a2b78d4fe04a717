/*
 * Gson model of a saved draft: snake_case JSON keys map to camelCase fields, and payload stays a
 * raw JsonObject.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreationDraftDto(
    val id: String,
    @SerializedName("organization_id") val organizationId: String,
    val revision: Int,
    val title: String,
    val payload: JsonObject,
    @SerializedName("source_task_id") val sourceTaskId: String?,
    @SerializedName("updated_at") val updatedAt: String,
)
