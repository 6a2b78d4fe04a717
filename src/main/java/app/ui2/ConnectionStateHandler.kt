package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Reacts to a change in connection according to the current creation page.
 */
internal class ConnectionStateHandler(
    private val stateHolder: MutableState<CreationRouteState>
) : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(sink: CreationStore2) {
        when (stateHolder.value.page) {
            // On the station page the index moves to 1 instead of reloading.
            StationType.STATION -> sink.updateIndex(1)
            StationType.FORM -> sink.setBusy(false)
            else -> sink.reloadSelected()
        }
        return
    }
}
