/*
 * Carries one vehicle's brake inputs keyed by vehicle id; the additional load is held as a String,
 * while the passenger count is an Int.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class BrakeVehicleInputRequest(
    @b_2("vehicle_id") val vehicleId: String,
    @b_2("brake_state") val brakeState: String,
    @b_2("brake_regime") val brakeRegime: String,
    @b_2("mass_basis") val massBasis: String,
    @b_2("passenger_count") val passengerCount: Int,
    @b_2("additional_load_t") val additionalLoadT: String
)
