package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Helpers of the recurring-service (pravidelné spoje) screens. */
object RecurringScheduleComponents {
    const val defaultIntValue = 0

    /** The tint of the remove icons in the service dialogs, as a packed Compose colour (the app's error red). */
    @JvmField
    val surfaceColor: Long = Color(0xFFB3261E).value.toLong()

    @JvmStatic
    fun wrapError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun `access$booleanAtEnabled`(state: MutableState<Boolean>): Boolean = state.value

    /** Closes the service editor: the selection, its editor data and both messages are cleared. */
    @JvmStatic
    fun resetFormState(
        selectedState: MutableState<*>,
        pageState: MutableState<*>,
        resultState: MutableState<*>,
        dataState: MutableState<*>,
        sortState: MutableState<*>,
        searchState: MutableState<*>,
        errorState: MutableState<String?>,
        successState: MutableState<String?>,
    ) {
        for (state in listOf(selectedState, pageState, resultState, dataState, sortState, searchState)) {
            (state as MutableState<Any?>).value = null
        }
        errorState.value = null
        successState.value = null
    }

    /** Reloads the organization's recurring services for the event, showing loading meanwhile. */
    @JvmStatic
    fun reloadList(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        application: M131Application,
        organizationId: String,
        eventId: String,
        servicesState: MutableState<*>,
    ) {
        loadingState.value = true
        errorState.value = null
        scope.launch {
            loadManagedServices(
                application, organizationId, eventId,
                servicesState as MutableState<ManagedRecurringServiceListDto?>, errorState, loadingState,
            )
        }
    }

    @JvmStatic
    fun reloadServices(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        application: M131Application,
        organizationId: String,
        eventId: String,
        servicesState: MutableState<*>,
    ) = reloadList(scope, loadingState, errorState, application, organizationId, eventId, servicesState)

    /** The list with the items at the two positions exchanged; an index out of range leaves it as is. */
    @JvmStatic
    fun <T> swapItems(from: Int, to: Int, items: List<T>): List<T> {
        if (from !in items.indices || to !in items.indices) return items
        val result = items.toMutableList()
        val item = result[from]
        result[from] = result[to]
        result[to] = item
        return result
    }
}
