/*
 * Carries a delete result: a message plus separate deleted and archived flags.
 */
package cz.valrator.kontrola.data

data class SeatLayoutDeleteResponseDto(
    val message: String,
    val deleted: Boolean,
    val archived: Boolean,
)
