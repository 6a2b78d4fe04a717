/*
 * Reloads the vehicle list for the selected organization id. The error and the selected vehicle
 * are cleared first. With no id the list becomes empty; otherwise it holds the repository's
 * vehicles.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application

internal class LoadVehiclesTask(
    private val organizationIdState: MutableState<String?>,
    private val source: M131Application,
    private val errorState: MutableState<String?>,
    private val vehicleState: MutableState<List<cz.valrator.kontrola.data.VehicleDto>>,
    private val selectedVehicleState: MutableState<cz.valrator.kontrola.data.VehicleDto?>
) {
    suspend fun run() {
        errorState.value = null
        selectedVehicleState.value = null

        val id = organizationIdState.value

        if (id == null) {
            vehicleState.value = emptyList()
        } else {
            // A failed load leaves the list empty.
            val vehicles = try {
                source.repository.organizationVehicles(id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // When the exception has no message, its toString is used, so a failure never
                // leaves the error state null.
                errorState.value = e.message ?: e.toString()
                null
            }
            vehicleState.value = vehicles ?: emptyList()
        }
    }
}
