/*
 * Holds a reminder call's outcome: a created flag, a text message and the batch it concerns.
 */
package cz.valrator.kontrola.data

data class ReservationReminderResponseDto(
    val created: Boolean,
    val message: String,
    val batch: ReservationReminderBatchDto,
)
