/*
 * Holds the fields for creating a ride notice, which Gson writes out under the snake_case keys
 * given by @SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only kind and message must be passed; other fields default to an empty string, false or null,
 * and a default Gson instance leaves null fields out of the JSON.
 */
data class RideNoticeCreateRequest(
    val kind: String,
    val message: String,
    @SerializedName("station_name") val stationName: String = "",
    @SerializedName("occurrence_route") val occurrenceRoute: Long? = null,
    @SerializedName("railml_stop") val railmlStop: Long? = null,
    @SerializedName("railml_stop_position") val railmlStopPosition: Int? = null,
    @SerializedName("auto_resolve_on_passage") val autoResolveOnPassage: Boolean = false,
    val platform: String = "",
    @SerializedName("delay_minutes") val delayMinutes: Int? = null,
    @SerializedName("valid_until") val validUntil: String? = null,
)
