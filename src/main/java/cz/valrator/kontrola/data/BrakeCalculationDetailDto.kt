/*
 * Wraps one BrakeCalculationDto as calculation and has no other fields.
 */
package cz.valrator.kontrola.data

data class BrakeCalculationDetailDto(
    val calculation: BrakeCalculationDto,
)
