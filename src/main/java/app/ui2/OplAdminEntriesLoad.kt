/*
 * Loads one filtered page of admin entries into Compose state, unless a load is already marked in
 * flight. The query, filters and page are read when it runs. The result replaces the entries, and
 * a page past the reported last page is pulled back.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminListDto
import kotlinx.coroutines.CoroutineScope

private class OplAdminEntriesLoad(
    private val inFlight: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val application: M131Application,
    private val query: MutableState<String>,
    private val codeFilter: MutableState<String>,
    private val statusFilter: MutableState<String>,
    private val regionFilter: MutableState<String>,
    private val page: MutableIntState,
    private val entries: MutableState<OplAdminListDto?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before touching loading or error, so a skipped call leaves the visible state as
        // it was.
        if (inFlight.value != null) {
            return
        }

        loading.value = true
        error.value = null
        var loaded: OplAdminListDto? = null
        // The failure is captured as a value rather than thrown, so loading is still reset
        // afterwards.
        val failure = runCatching {
            application.repository.oplAdminEntries(
                query.value,
                codeFilter.value,
                statusFilter.value,
                regionFilter.value,
                page.intValue,
            )
        }.fold(
            onSuccess = {
                loaded = it
                null
            },
            onFailure = { it },
        )
        loaded?.let {
            entries.value = it
            // Example: page 7 with pages 5 becomes 5, while pages 0 leaves the page unchanged.
            if (page.intValue > it.pages && it.pages > 0) {
                page.intValue = it.pages
            }
        }
        failure?.let { error.value = BoardingValidator.describeError("Správu požadavků se nepodařilo načíst.", it) }
        loading.value = false
    }

}
