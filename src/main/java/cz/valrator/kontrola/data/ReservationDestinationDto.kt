/*
 * Destination choice: an optional selected station id, a last-visit flag and candidate stations.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationDestinationDto(
    @SerializedName("station_id") val stationId: Long?,
    @SerializedName("last_visit") val lastVisit: Boolean,
    val stations: List<ReservationDestinationStationDto>,
)
