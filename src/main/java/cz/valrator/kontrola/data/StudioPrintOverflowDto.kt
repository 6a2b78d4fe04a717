package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding a side, object id, message and code, each defaulting to an empty string.
 */
data class StudioPrintOverflowDto(
    val side: String = "",
    @SerializedName("object_id") val objectId: String = "",
    val message: String = "",
    val code: String = "",
)
