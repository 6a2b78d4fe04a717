package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A ride chosen in the ride search of the public customer's page: keeps its route ([stateA]) and
 * what was asked for it ([stateC], the caller's [targetStatus]) for the page to open. Asked with
 * status 2 (the ride's "+"), the ride's event is found in the catalogue's pages of the events
 * starting by the ride's day and [stateC] takes the ride's booking (PublicReservationTarget); a
 * failure goes to the page's error ([stateB]).
 */
class PromotionActionHandler(
    private val scope: CoroutineScope,
    private val stateA: MutableState<String?>,
    private val stateB: MutableState<String?>,
    private val application: M131Application,
    private val stateC: MutableState<Any?>,
    private val targetStatus: Int = 0,
) : (PublicCatalogRideDto) -> Unit {
    override fun invoke(ride: PublicCatalogRideDto) {
        stateA.value = ride.route
        stateC.value = targetStatus
        if (targetStatus == 2) scope.launch {
            runCatching {
                var page: Int? = 1
                var event: PublicCatalogEventDto? = null
                while (event == null && page != null) {
                    val found = application.loadPublicCatalog(0, CatalogFilter(dateTo = ride.startsAt.take(10)).toQuery(null, page))
                    event = found.results.find { e -> e.occurrences.any { it.id == ride.id } }
                    page = found.nextPage
                }
                PublicReservationTarget(event!!, ride)
            }.onSuccess { stateC.value = it }.onFailure { stateB.value = BookingScreenUtils.messageOf(it, "Jízdu se nepodařilo načíst.") }
        }
    }
}
