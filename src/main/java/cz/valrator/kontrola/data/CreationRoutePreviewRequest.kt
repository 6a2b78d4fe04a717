/*
 * Request body that pairs raw JSON form values with the draft revision, which Gson writes as
 * draft_revision.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreationRoutePreviewRequest(
    val values: JsonObject,
    @SerializedName("draft_revision") val revision: String,
)
