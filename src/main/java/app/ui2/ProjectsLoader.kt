/*
 * Loads the archived or active project set, chosen by archivedState, into Compose state. It clears
 * the error and raises the loading flag while the call runs. On failure it empties the list and
 * stores a described error message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CancellationException

class ProjectsLoader(private val repository: CreativeStudioRepository, private val filterInput: MutableState<String?>, private val archivedState: MutableState<Boolean>, private val loadingState: MutableState<Boolean>, private val errorState: MutableState<String?>, private val projectsState: MutableState<List<StudioProjectSummary>>) {
    suspend fun load() {
        // A null filter means there is nothing to load, so the method returns before the loading
        // or error state is touched.
        val endpoint = filterInput.value ?: return
        val focused = archivedState.value
        loadingState.value = true
        errorState.value = null
        try {
            val list = repository.projects(if (focused) "archived" else "active")
            // Drop the result if the filter changed while loading.
            if (filterInput.value == endpoint && archivedState.value == focused) {
                projectsState.value = list
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, and the finally block still lowers
            // the loading flag.
            throw cancellation
        } catch (throwable: Throwable) {
            projectsState.value = emptyList()
            errorState.value = AiSettingsScreens.describeError("Projekty se nepodařilo načíst.", throwable)
        } finally {
            loadingState.value = false
        }
    }
}
