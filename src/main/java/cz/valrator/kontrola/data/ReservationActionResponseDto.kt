/*
 * Gson-mapped reply to a reservation action; notificationError stays null unless the JSON carries
 * notification_error.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationActionResponseDto(
    val message: String,
    val reservation: ManagedReservationDto,
    @SerializedName("notification_error") val notificationError: String? = null,
)
