/*
 * Wraps a server message together with the stored BrakeCalculationDto.
 */
package cz.valrator.kontrola.data

data class BrakeCalculationWriteResponseDto(
    val message: String,
    val calculation: BrakeCalculationDto,
)
