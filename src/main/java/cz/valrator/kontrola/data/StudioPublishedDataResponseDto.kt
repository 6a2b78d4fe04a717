/*
 * Wraps the published data as a raw Gson JsonObject under published_data.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class StudioPublishedDataResponseDto(
    @SerializedName("published_data") val publishedData: JsonObject,
)
