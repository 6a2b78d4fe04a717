package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import com.google.gson.Gson as Json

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
 * Clears the stop's chosen track (the nearest selected track is used), then leaves edit mode.
 */
private fun saveStopTask(index: Int, onChange: (OsmNetworkConfigurationDto) -> Unit, json: Json, stop: OsmConfigurationStopDto, network: OsmNetworkConfigurationDto, editing: MutableState<Boolean>): () -> Unit =
    {
        val edited = stop.copy(wayOsmId = null)
        replaceStop(network, onChange, json, index, edited)
        editing.value = false
    }

/** The track menu's "Nejbližší vybraná kolej" (TrackDropdownContent): [saveStopTask]. */
internal fun ListUpdateTask(index: Int, onChange: (OsmNetworkConfigurationDto) -> Unit, json: Json, stop: OsmConfigurationStopDto, network: OsmNetworkConfigurationDto, editing: MutableState<Boolean>) =
    saveStopTask(index, onChange, json, stop, network, editing)

/** Moves the item at [index] one place up (direction 0) or down; at an end the list stays. */
private fun <T> moveItem(index: Int, direction: Int, items: List<T>): List<T> {
    val target = if (direction == 0) index - 1 else index + 1
    if (index !in items.indices || target !in items.indices) return items
    return items.toMutableList().also { it[index] = items[target]; it[target] = items[index] }
}

/** Marks the editor's derived views stale after a list change. */
private fun refreshAll(vararg flags: MutableState<Boolean>) = flags.forEach { it.value = true }
