package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import kotlinx.serialization.json.Json

/**
 * Returns a deferred action; the list is read when it runs, not when it is built.
 */
private fun <T> moveItemTask(stateHolder: MutableState<List<T>>, index: Int, direction: Int, visitedFlag: MutableState<Boolean>, graphVisitedFlag: MutableState<Boolean>, queueDirty: MutableState<Boolean>, boundaryDirty: MutableState<Boolean>): () -> Unit =
    {
        stateHolder.value = moveItem(index, direction, stateHolder.value)
        refreshAll(visitedFlag, graphVisitedFlag, queueDirty, boundaryDirty)
    }

/**
 * Drops only the item at index; an index outside the list leaves it unchanged.
 */
private fun removeItemTask(stateHolder: MutableState<List<String>>, index: Int, visitedFlag: MutableState<Boolean>, graphVisitedFlag: MutableState<Boolean>, queueDirty: MutableState<Boolean>, boundaryDirty: MutableState<Boolean>): () -> Unit =
    {
        stateHolder.value = stateHolder.value.filterIndexed { position, _ -> position != index }
        refreshAll(visitedFlag, graphVisitedFlag, queueDirty, boundaryDirty)
    }

/**
 * Clears the stop's error before saving, then leaves edit mode.
 */
private fun saveStopTask(index: Int, onChange: (OsmNetworkConfigurationDto) -> Unit, json: Json, stop: OsmConfigurationStopDto, network: OsmNetworkConfigurationDto, editing: MutableState<Boolean>): () -> Unit =
    {
        val edited = stop.copy(error = null)
        applyStopEdit(network, onChange, json, index, edited)
        editing.value = false
    }
