/*
 * Holds the creation screen's state in a MutableStateFlow and exposes it read-only as state. The
 * load methods fetch a route review or a station from remote, then replace the node id, the page
 * and the network id in one copy. runWithLoading guards actions with the busy flag, clears error
 * and notice on entry, turns failures into an error message, and clears busy again in its finally
 * block through resetState. Form edits go into a deep copy of values, and only while the form
 * reports canEdit as true. setProgress clamps the step to the range of RouteEditorStep.
 */
package app.ui2

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.data.CreationRemote
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CreationStore2(val remote: CreationRemote) {
    private val _state = MutableStateFlow(CreationRouteState())
    val state: StateFlow<CreationRouteState> = _state.asStateFlow()
    lateinit var pendingId: String

    /**
     * Reuses the network id held in state, so a refresh stays on the network chosen by the
     * previous load.
     */
    suspend fun refreshRouteReview(routeId: String?) { loadRouteReview(routeId, state.value.networkId) }
    suspend fun refreshStationPreview(routeId: String?, stationId: String?, query: String?, position: Int) { loadStationPreview(routeId, stationId, query, position, state.value.networkId) }
    suspend fun reloadSelected() {
        // The node id is read before the busy guard; while another action runs, the reload is
        // dropped.
        val routeId = state.value.nodeId
        runWithLoading { refreshRouteReview(routeId) }
    }

    suspend fun loadRouteReview(routeId: String?, networkId: String?) {
        // A null routeId falls back to the node id already in state.
        val dto = remote.routeReview(state.value.bundleId, routeId ?: state.value.nodeId, networkId)
        // The response's network id wins; when the response has none, the requested id is kept.
        _state.value = _state.value.copy(nodeId = dto.nodeId, page = StationType.REVIEW, review = dto, networkId = dto.network?.id ?: networkId)
    }

    suspend fun loadStationPreview(routeId: String?, stationId: String?, query: String?, position: Int, networkId: String?) {
        // A null query is sent as an empty string.
        val dto = remote.station(state.value.bundleId, routeId ?: state.value.nodeId, query.orEmpty(), position, networkId)
        // The station id becomes stationReturn, and any earlier selection is cleared.
        _state.value = _state.value.copy(nodeId = dto.nodeId, page = StationType.STATION, stationReturn = stationId, station = dto, query = dto.query, selected = null, networkId = dto.network?.id ?: networkId)
    }

    // Runs the action only when no other action is in progress; failures end up in the state.
    suspend fun runWithLoading(block: suspend () -> Unit) {
        // A call made while busy returns at once and is not queued.
        if (state.value.busy) return
        _state.value = _state.value.copy(busy = true, error = null, notice = null)
        try { block() }
        catch (e: CancellationException) { throw e }
        catch (e: Exception) { updateState { it.copy(error = e.errorMessage()) } }
        finally { _state.value = resetState(_state.value) }
    }

    suspend fun setBusy(value: Boolean) = updateState { it.copy(busy = value) }
    fun updateState(transform: (CreationRouteState) -> CreationRouteState) { _state.value = transform(_state.value) }

    suspend fun updateIndex(index: Int) = runWithLoading { index }

    fun setProgress(index: Int) {
        if (!state.value.busy) {
            // Ignored while busy; with index -1 the step becomes 0, and anything past the last
            // entry becomes the last index.
            _state.value = _state.value.copy(step = index.coerceIn(0, RouteEditorStep.entries.lastIndex))
        }
    }

    fun putString(key: String, value: String) {
        putValue(key, JsonPrimitive(value))
    }

    fun putLongList(key: String, values: List<Long>) {
        // Each Long becomes a JSON number in list order; an empty list stores an empty array.
        putValue(key, JsonArray().apply { values.forEach { value -> add(value) } })
    }

    fun putValue(key: String, value: JsonElement) {
        // A null form counts as not editable.
        if (state.value.form?.canEdit != true) return
        // Copying first leaves the previous state's object untouched, and add replaces an existing
        // value under the same key.
        updateState { it.copy(values = it.values.deepCopy().apply { add(key, value) }) }
    }

    companion object {

        /**
         * Only busy is reset, so an error set in the catch block survives.
         */
        fun resetState(current: CreationRouteState): CreationRouteState { return current.copy(busy = false) }
    }
}
