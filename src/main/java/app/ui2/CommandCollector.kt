/*
 * Adapts a JSON command and a result callback into a submission started through
 * AiSettingsScreens.startSubmit, with the constructor's mode choosing which coroutine body handles
 * the command.
 */
package app.ui2

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

class CommandCollector(
    private val source: (Any?, Any?) -> Any?,
    private val store: FareWorkspace,
    private val sink: (Any?) -> Unit,
    private val stateHolder: CoroutineScope,
    private val dataStore: androidx.compose.foundation.lazy.LazyListState,
    private val mode: Int
) : (JsonObject, (Any) -> Unit) -> Unit {
    override fun invoke(command: JsonObject, accept: (Any) -> Unit) {
        // Mode 0 selects PrimaryCommandCoroutine and any other value selects
        // SecondaryCommandCoroutine; both get the same accept, source and command, plus a null
        // last argument.
        when (mode) {
            0 -> AiSettingsScreens.startSubmit(
                store,
                sink,
                stateHolder,
                dataStore,
                PrimaryCommandCoroutine(accept, source, command, null)
            )
            else -> AiSettingsScreens.startSubmit(
                store,
                sink,
                stateHolder,
                dataStore,
                SecondaryCommandCoroutine(accept, source, command, null)
            )
        }
    }
}
