/*
 * Reply to a consist write, pairing a message with the written consist.
 */
package cz.valrator.kontrola.data

data class ConsistWriteResponseDto(
    val message: String,
    val consist: FleetConsistDto,
)
