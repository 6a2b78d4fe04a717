/*
 * Gson-mapped summary of one station service linked to a ride by rideId; arrival, departure and
 * priceCzk are kept as unparsed strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StationServiceSummaryDto(
    val id: String,
    @SerializedName("ride_id") val rideId: Long,
    val name: String,
    @SerializedName("station_name") val stationName: String,
    @SerializedName("arrival_at") val arrivalAt: String,
    @SerializedName("departure_at") val departureAt: String,
    @SerializedName("price_czk") val priceCzk: String,
)
