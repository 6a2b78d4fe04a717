/*
 * Puts each stage of the load into Compose state. While the request runs, the loading flag is set,
 * the old error is cleared and a placeholder page is shown. The call then ends with either the
 * fetched response or an error message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogQuery
import cz.valrator.kontrola.data.PublicCatalogResponseDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Loads one public catalog page with the current query state. */
class LoadCatalogPage(private val refresh: Int, private val application: M131Application, private val loadingState: MutableState<Boolean>, private val errorState: MutableState<String?>, private val queryState: MutableState<PublicCatalogQuery>, private val responseState: MutableState<PublicCatalogResponseDto?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A zero refresh skips the load and leaves every state untouched.
        if (refresh == 0) return
        CatalogScreenUtils.DEFAULT_INDEX
        loadingState.value = true
        errorState.value = null
        // The query is read once, so the placeholder and the request use the same page values even
        // if queryState changes while suspended.
        val requestQuery = queryState.value
        // This paging-only placeholder stays visible if the request fails.
        responseState.value = PublicCatalogResponseDto(page = requestQuery.page, pageSize = requestQuery.pageSize, period = requestQuery.period)
        try {
            responseState.value = application.repository.publicCatalog(requestQuery)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            CatalogScreenUtils.DEFAULT_INDEX
            errorState.value = BookingScreenUtils.extractErrorMessage(err, "Nabídku jízd se nepodařilo načíst.", null)
        } finally {
            CatalogScreenUtils.DEFAULT_INDEX
            loadingState.value = false
        }
    }
}
