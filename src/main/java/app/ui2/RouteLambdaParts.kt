package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.PublicCatalogQuery

// Names RouteLambdas' bodies use, written from those bodies.

/** A chip's click: puts [value] into [state]. */
open class StateValueAction(private val state: v0.V_2<Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}

/** The map filter's off (4) and on (5) chips; the gallery filters' "all" chips (26, 27) clear their choice. */
class StateActions(kind: Int, state: v0.V_2<Any?>) :
    StateValueAction(state, when (kind) { 4 -> false; 5 -> true; else -> null })

/** A trip option's off (15) and on (16) chips. */
class TripToggleActions(kind: Int, state: v0.V_2<Any?>) : StateValueAction(state, kind == 16)

/** The status filter's "all" chip clears the chosen status. */
class StateResetActions(kind: Int, state: v0.V_2<Any?>) : StateValueAction(state, null)

object GalleryFilterLabels {
    val firstFilterAllLabel: @Composable () -> Unit = { Text("Všechny akce") }
    val secondFilterAllLabel: @Composable () -> Unit = { Text("Všechna vozidla") }
}

object MapToggleLabels {
    val offLabel: @Composable () -> Unit = { Text("Seznam") }
    val onLabel: @Composable () -> Unit = { Text("Mapa") }
}

object TripToggleLabels {
    val offLabel: @Composable () -> Unit = { Text("Ne") }
    val onLabel: @Composable () -> Unit = { Text("Ano") }
}

object StatusFilterLabels {
    val allLabel: @Composable () -> Unit = { Text("Vše") }
}

/** The public catalogue's filter: [activeFilterCount] counts the filters set in [query]. */
class FilterState(val query: PublicCatalogQuery) {
    fun activeFilterCount(): Int = with(query) {
        listOf(q, from, to, region, station, organization, vehicleType, familyFriendly).count { it != null && it != "" }
    }
}

/** A trip's line in a list: its start (ISO date and time) and its label. */
class TripSummary(val dateTime: String, val label: String)

internal fun isUploadSaving(state: v0.V_2<Any?>): Boolean = state.value == true

internal fun isSendingToServer(state: v0.V_2<Any?>): Boolean = state.value == true

internal fun isScheduledDelivery(state: v0.V_2<Any?>): Boolean = state.value == true

internal fun isTripOptionEnabled(state: v0.V_2<Any?>): Boolean = state.value == true

internal fun isRequestRunning(state: v0.V_2<Any?>): Boolean = state.value == true
