/*
 * Request body for a route form action, which Gson serializes with the revision under
 * draft_revision.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreationRouteFormRequest(
    val action: String,
    val values: JsonObject,
    @SerializedName("draft_revision") val revision: String,
    val confirmed: Boolean,
)
