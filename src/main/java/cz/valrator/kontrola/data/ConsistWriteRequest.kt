/*
 * Request body, serialized with Gson, for writing a consist; by default the seat layout list holds
 * one null per vehicle ID, so both lists start equal in length.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ConsistWriteRequest(
    val name: String,
    val description: String,
    @SerializedName("is_available_for_loan")
    val isAvailableForLoan: Boolean,
    @SerializedName("vehicle_ids")
    val vehicleIds: List<String>,
    @SerializedName("seat_layout_revision_ids")
    val seatLayoutRevisionIds: List<String?> = List(vehicleIds.size) { null },
)
