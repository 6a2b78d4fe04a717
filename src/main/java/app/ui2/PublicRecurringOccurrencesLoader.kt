/*
 * Fetches one page of a public recurring service's occurrences between two dates and writes the
 * outcome into Compose states. The loader class forwards its captured arguments to the private
 * function when it is launched.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicRecurringServiceDto
import java.time.LocalDate

private suspend fun loadPublicRecurringOccurrences(
	app: M131Application,
	event: PublicCatalogEventDto,
	service: PublicRecurringServiceDto,
	from: LocalDate,
	to: LocalDate,
	page: Int,
	occurrences: MutableState<List<PublicCatalogRideDto>>,
	currentPage: MutableState<Int?>,
	nextPage: MutableState<Int?>,
	error: MutableState<String?>,
	loading: MutableState<Boolean>,
) {
	// Dates are sent in the ISO year-month-day form that LocalDate.toString produces. Any
	// exception from the call is caught and routed to onFailure.
	runCatching {
		app.repository.publicRegularServiceOccurrences(event.slug, service.id, from.toString(), to.toString(), page)
	}.onSuccess { result ->
		occurrences.value = if (page == 1) {
			// Page 1 replaces the list outright. Any later page is appended and passed through
			// distinctBy on id, which keeps the first copy, so existing ids [1, 2] plus fetched
			// [2, 3] give [1, 2, 3].
			result.results
		} else {
			(occurrences.value + result.results).distinctBy { it.id }
		}
		currentPage.value = result.page
		nextPage.value = result.nextPage
	}.onFailure { throwable ->
		error.value = extractErrorMessage(throwable as? Exception ?: Exception(throwable), "Další termíny se nepodařilo načíst.", null)
	}
	// This runs after both success and failure, so loading is cleared either way.
	loading.value = false
}

/** [loadPublicRecurringOccurrences] as the block EventLaunchAction launches (the continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
internal class PublicRecurringOccurrencesLoader(
	private val app: M131Application,
	private val event: PublicCatalogEventDto,
	private val service: PublicRecurringServiceDto,
	private val from: LocalDate,
	private val to: LocalDate,
	private val page: Int,
	private val occurrences: MutableState<List<PublicCatalogRideDto>>,
	private val currentPage: MutableState<Int?>,
	private val nextPage: MutableState<Int?>,
	private val error: MutableState<String?>,
	private val loading: MutableState<Boolean>,
	completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
		loadPublicRecurringOccurrences(app, event, service, from, to, page, occurrences, currentPage, nextPage, error, loading)
}
