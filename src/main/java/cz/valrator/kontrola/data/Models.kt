/*
 * Decodes a ride entity's stored JSON text into notice and vehicle lists, building a new Gson
 * instance on each call.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson

// Missing or malformed JSON yields an empty list.
fun RideEntity.notices(): List<RideNoticeDto> = try {
    Gson().fromJson(noticesJson, Array<RideNoticeDto>::class.java)?.toList().orEmpty()
} catch (_: Exception) {
    emptyList()
}

fun RideEntity.vehicles(): List<VehicleDto> = try {
    Gson().fromJson(vehiclesJson, Array<VehicleDto>::class.java)?.toList().orEmpty()
} catch (_: Exception) {
    emptyList()
}
