package cz.valrator.kontrola.data

import X4.d_2

// Missing or malformed JSON yields an empty list.
fun RideEntity.notices(): List<RideNoticeDto> = try {
    // A null result from parsing, such as JSON "null", also becomes an empty list via orEmpty.
    d_2().e(Array<RideNoticeDto>::class.java, noticesJson)?.toList().orEmpty()
} catch (_: Exception) {
    emptyList()
}

fun RideEntity.vehicles(): List<VehicleDto> = try {
    // Any parse exception is swallowed, so callers cannot tell bad JSON from no vehicles.
    d_2().e(Array<VehicleDto>::class.java, vehiclesJson)?.toList().orEmpty()
} catch (_: Exception) {
    emptyList()
}
