/*
 * Describes one vehicle's brake calculation: its position, a vehicle snapshot, the mass basis and
 * brake regime each paired with a label, and the resulting masses and brake weights.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class BrakeVehicleCalculationDto(
    val position: Int,
    val vehicle: BrakeVehicleSnapshotDto,
    @b_2("mass_basis") val massBasis: String,
    @b_2("mass_basis_label") val massBasisLabel: String,
    @b_2("passenger_count") val passengerCount: Int,
    @b_2("additional_load_t") val additionalLoadT: String,
    @b_2("calculated_mass_t") val calculatedMassT: String?,
    @b_2("brake_state") val brakeState: String,
    @b_2("brake_regime") val brakeRegime: String,
    @b_2("brake_regime_label") val brakeRegimeLabel: String,
    @b_2("marked_brake_weight_t") val markedBrakeWeightT: String?,
    @b_2("counted_brake_weight_t") val countedBrakeWeightT: String?
)
