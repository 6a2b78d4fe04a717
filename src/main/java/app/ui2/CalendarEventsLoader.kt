/*
 * Loads every page of the public catalog for the calendar view, but only when loadMode is nonzero
 * and modeState is CALENDAR. It requests pages of 50 starting at page 1 and merges the events by
 * kind and id. The merged list reaches collected only after the last page. loadingState covers the
 * whole fetch, and failures other than cancellation become a user message in errorState.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class CalendarEventsLoader(
    private val loadMode: Int,
    private val app: M131Application,
    private val modeState: MutableState<ViewMode>,
    private val loadingState: MutableState<Boolean>,
    private val collected: MutableState<List<PublicCatalogEventDto>>,
    private val queryState: MutableState<PublicCatalogQuery>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (loadMode == 0) {
            return
        }
        if (modeState.value != ViewMode.CALENDAR) {
            return
        }
        loadingState.value = true
        // Cleared first, so a failure on any page leaves an empty list rather than stale or
        // partial events.
        collected.value = emptyList()
        try {
            // Insertion-ordered map keyed by "kind:id". An event repeated on a later page keeps
            // its first position but takes the newer object.
            val collectedMap = LinkedHashMap<String, PublicCatalogEventDto>()
            var response = app.repository.publicCatalog(queryState.value.copy(page = 1, pageSize = 50))
            while (true) {
                response.results.forEach { event ->
                    collectedMap["${event.kind}:${event.id}"] = event
                }
                // Paging continues only when nextPage is strictly ahead. For example, page 2 with
                // nextPage 2, 1 or null ends the loop.
                val nextPage = response.nextPage?.takeIf { it > response.page }
                if (nextPage == null) {
                    break
                }
                response = app.repository.publicCatalog(
                    queryState.value.copy(page = nextPage, pageSize = 50)
                )
            }
            collected.value = collectedMap.values.toList()
        } catch (error: CancellationException) {
            // Rethrown so cancellation propagates instead of being reported as a load error.
            throw error
        } catch (error: Exception) {
            errorState.value = error.toUserMessage("Kalendář jízd se nepodařilo načíst celý.", null)
        } finally {
            loadingState.value = false
        }
    }
}
