/*
 * Creates a fleet vehicle when no existing one is given, and otherwise updates that vehicle by its
 * id, both under the organization's id with the same request. The response message goes to
 * onSaved, while a failure becomes an error text with a fixed fallback. isSaving is cleared after
 * either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleWriteRequest
import cz.valrator.kontrola.data.VehicleWriteResponseDto

suspend fun saveFleetVehicle(
    vozidlo: FleetVehicleDto?,
    app: M131Application,
    organization: OrganizationEntity,
    request: VehicleWriteRequest,
    onSaved: (String) -> Unit,
    error: MutableState<String?>,
    isSaving: MutableState<Boolean>
) {
    runCatching<VehicleWriteResponseDto> {
        if (vozidlo == null) {
            app.repository.createFleetVehicle(organization.id, request)
        } else {
            app.repository.updateFleetVehicle(organization.id, vozidlo.id, request)
        }
    }.onSuccess { response ->
        onSaved(response.message)
    }.onFailure {
        error.value = BookingScreenUtils.extractErrorMessage(it as Exception, "Technické údaje vozidla se nepodařilo uložit.", null)
    }
    isSaving.value = false
}
