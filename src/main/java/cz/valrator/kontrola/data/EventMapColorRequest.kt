/*
 * Request body that sets a map color, sending expected_version with the new color.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventMapColorRequest(
    @SerializedName("expected_version") val expectedVersion: Int,
    val color: String,
)
