/*
 * Gives the number of free places on the edge between two named points, read from snake_case JSON
 * keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentEdgeAvailabilityDto(
    @SerializedName("from_name")
    val fromName: String,
    @SerializedName("to_name")
    val toName: String,
    @SerializedName("free")
    val free: Int,
)
