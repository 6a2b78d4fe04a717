/*
 * Request body carrying the published data snapshot as an untyped Gson JsonObject.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class StudioApprovalRequest(
    @SerializedName("published_data_snapshot")
    val publishedDataSnapshot: JsonObject
)
