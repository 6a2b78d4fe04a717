/*
 * Deletes one managed recurring service through the repository and, on success, updates the cached
 * list, resets the form states, posts a success message and calls onDeleted. A failure writes a
 * wrapped error message instead, and the loading flag is cleared after either result.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RecurringServiceDeleter(
    val application: M131Application,
    val ownerId: String,
    val serviceKey: String,
    val service: ManagedRecurringServiceDto,
    val onDeleted: () -> Unit,
    val servicesState: MutableState<ManagedRecurringServiceListDto?>,
    val selectedState: MutableState<*>,
    val pageState: MutableState<*>,
    val resultState: MutableState<*>,
    val dataState: MutableState<*>,
    val sortState: MutableState<*>,
    val searchState: MutableState<*>,
    val errorState: MutableState<String?>,
    val successState: MutableState<String?>,
    val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        kotlin.runCatching {
            application.getRepository().deleteManagedRecurringService(ownerId, serviceKey, service.id)
        }.onSuccess {
            // Removes the deleted id from the cached results and lowers count by one, but never
            // below zero: a count of 3 becomes 2, and 0 stays 0. A null list stays null. Count is
            // lowered even if the id is not in results.
            servicesState.value = servicesState.value?.let { list ->
                list.copy(
                    count = (list.count - 1).coerceAtLeast(0),
                    results = list.results.orEmpty().filterNot { item -> item.id == service.id }
                )
            }
            // The reset receives successState as well, so the success message is written only
            // after this call; anything the reset puts there is replaced.
            RecurringScheduleComponents.resetFormState(
                selectedState,
                pageState,
                resultState,
                dataState,
                sortState,
                searchState,
                errorState,
                successState
            )
            successState.value = "Pravidelný spoj byl odebrán."
            onDeleted()
        }.onFailure { error ->
            errorState.value = RecurringScheduleComponents.wrapError("Pravidelný spoj se nepodařilo odebrat.", error)
        }.also {
            // This runs after either onSuccess or onFailure, so loading ends on both paths.
            loadingState.value = false
        }
    }
}
