package cz.valrator.kontrola.data

import Y4.b_2

/** Body požadavku na zápis vozidla. */
data class VehicleWriteRequest(
    val name: String,
    @b_2("registration_number") val registrationNumber: String,
    @b_2("vehicle_type") val vehicleType: String,
    val description: String,
    @b_2("is_public_in_organization_fleet") val isPublicInOrganizationFleet: Boolean,
    @b_2("external_owner_name") val externalOwnerName: String,
    @b_2("external_owner_url") val externalOwnerUrl: String,
    @b_2("is_available_for_loan") val isAvailableForLoan: Boolean,
    @b_2("is_m131") val isM131: Boolean,
    @b_2("max_speed_kmh") val maxSpeedKmh: Int?,
    @b_2("gauge_mm") val gaugeMm: Int?,
    @b_2("min_curve_radius_m") val minCurveRadiusM: String?,
    @b_2("traction_type") val tractionType: String,
    @b_2("supported_electrification_systems") val supportedElectrificationSystems: List<String>,
    @b_2("length_m") val lengthM: String?,
    @b_2("mass_t") val massT: String?,
    @b_2("full_mass_t") val fullMassT: String?,
    @b_2("passenger_capacity") val passengerCapacity: Int?,
    @b_2("brake_type") val brakeType: String,
    @b_2("braked_weight_g_t") val brakedWeightGT: String?,
    @b_2("braked_weight_p_t") val brakedWeightPT: String?,
    @b_2("braked_weight_r_t") val brakedWeightRT: String?,
    @b_2("braked_weight_rmg_t") val brakedWeightRmgT: String?,
    @b_2("hand_brake_weight_t") val handBrakeWeightT: String?,
    @b_2("etcs_equipped") val etcsEquipped: Boolean?,
    @b_2("train_radio") val trainRadio: String,
    @b_2("technical_data_source") val technicalDataSource: String,
    @b_2("technical_data_verified_at") val technicalDataVerifiedAt: String?,
)
