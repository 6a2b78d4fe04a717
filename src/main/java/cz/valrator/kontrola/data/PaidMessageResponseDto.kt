/*
 * Gson maps the send result: a created flag, a message text and the reminder batches.
 */
package cz.valrator.kontrola.data

data class PaidMessageResponseDto(
    val created: Boolean,
    val message: String,
    val batches: List<ReservationReminderBatchDto>,
)
