package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleWriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * FleetVehicleSaveButton's save: the fifteen texts, in the order it passes them, are the
 * vehicle's written fields in VehicleWriteRequest's order (name, registration, type, description,
 * owner name and link, speed, gauge, curve radius, traction, length, mass, full mass, capacity,
 * brake type; guess), the rest kept from [vehicle]; sent by the suspend saveFleetVehicle in [scope].
 */
fun saveFleetVehicle(
    scope: CoroutineScope, app: M131Application, vehicle: FleetVehicleDto, organization: OrganizationEntity, vararg texts: MutableState<String>,
) {
    val v = texts.map { it.value.trim() }
    val request = VehicleWriteRequest(
        v[0], v[1], v[2], v[3], vehicle.isPublicInOrganizationFleet, v[4], v[5], vehicle.isAvailableForLoan, vehicle.isM131,
        v[6].toIntOrNull(), v[7].toIntOrNull(), v[8].ifEmpty { null }, v[9], vehicle.supportedElectrificationSystems, v[10].ifEmpty { null },
        v[11].ifEmpty { null }, v[12].ifEmpty { null }, v[13].toIntOrNull(), v[14], vehicle.brakedWeightGT, vehicle.brakedWeightPT,
        vehicle.brakedWeightRT, vehicle.brakedWeightRmgT, vehicle.handBrakeWeightT, vehicle.etcsEquipped, vehicle.trainRadio,
        vehicle.technicalDataSource, vehicle.technicalDataVerifiedAt,
    )
    scope.launch { saveFleetVehicle(vehicle, app, organization, request, {}, mutableStateOf(null), mutableStateOf(true)) }
}
