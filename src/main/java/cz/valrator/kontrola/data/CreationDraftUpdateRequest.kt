/*
 * Request body holding a raw JSON proposal plus a revision, serialized as expected_revision.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreationDraftUpdateRequest(
    val proposal: JsonObject,
    @SerializedName("expected_revision") val expectedRevision: Int,
)
