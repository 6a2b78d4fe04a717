/*
 * Pairs a text message with a ManagedEventDto, and neither property is nullable.
 */
package cz.valrator.kontrola.data

data class ManagedEventUpdateResponseDto(
    val message: String,
    val event: ManagedEventDto,
)
