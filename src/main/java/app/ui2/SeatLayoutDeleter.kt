/*
 * Deletes one seat layout of a vehicle through the repository. On success it shows the returned
 * message and reloads the seat plan by passing the same editor states to
 * TemplateActions.PaletteExport, so the screen updates in place. On failure it sets loadError and
 * clears isSaving; on success, isSaving is only handed on to the reload.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SeatLayoutDeleter(
    val scope2: CoroutineScope, val app: M131Application,
    val vehicle: FleetVehicleDto, val entity: OrganizationEntity,
    val id: String, val success: MutableState<String?>,
    val seats: MutableState<*>, val isSaving: MutableState<Boolean>,
    val loadError: MutableState<String?>, val selectedCell: MutableState<String?>,
    val rows: MutableState<String>, val cols: MutableState<String>,
    val aisles: MutableState<Set<Int>>, val windowCols: MutableState<Set<Int>>,
    val doorCells: MutableState<Set<String>>, val toiletCells: MutableState<Set<String>>,
    val wheelchairCells: MutableState<Set<String>>, val spareCells: MutableState<Set<String>>,
    val layoutDrafts: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // entity.id and vehicle.id scope the request, and id names the layout to delete.
            app.repository.deleteVehicleSeatLayout(entity.id, vehicle.id, id)
        }.onSuccess {
            success.value = it.message
            // Po smazání se plánek vozidla znovu načte.
            TemplateActions.PaletteExport(
                scope2,
                seats,
                isSaving,
                loadError,
                app,
                entity,
                vehicle,
                selectedCell,
                rows,
                cols,
                aisles,
                windowCols,
                doorCells,
                toiletCells,
                wheelchairCells,
                spareCells,
                layoutDrafts,
                null
            )
        }.onFailure {
            // Cancellation and non-Exception throwables are rethrown, so runCatching does not
            // swallow coroutine cancellation, and the cast below then always holds.
            if (it is CancellationException || it !is Exception) throw it
            loadError.value = extractErrorMessage(
                it as Exception,
                "Plánek se nepodařilo smazat.",
                null
            )
            isSaving.value = false
        }
    }
}
