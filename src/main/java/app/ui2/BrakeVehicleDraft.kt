/*
 * Holds one fleet vehicle with its brake and load inputs, all kept as raw strings.
 */
package app.ui2

import cz.valrator.kontrola.data.FleetVehicleDto

data class BrakeVehicleDraft(
    val vehicle: FleetVehicleDto,
    val brakeState: String,
    val brakeRegime: String,
    val massBasis: String,
    val passengerCount: String,
    val additionalLoadT: String,
)
