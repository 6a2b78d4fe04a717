package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogRideDto
import kotlinx.coroutines.CoroutineScope

/**
 * A ride chosen in the ride search of the public customer's page: keeps its route ([stateA]) and
 * the ride ([stateB], its id) with what was asked for it ([stateC], the caller's [targetStatus])
 * for the page to open.
 */
class PromotionActionHandler(
    @Suppress("unused") private val scope: CoroutineScope,
    private val stateA: MutableState<String?>,
    private val stateB: MutableState<String?>,
    @Suppress("unused") private val application: M131Application,
    private val stateC: MutableState<Any?>,
    private val targetStatus: Int = 0,
) : (PublicCatalogRideDto) -> Unit {
    override fun invoke(ride: PublicCatalogRideDto) {
        stateA.value = ride.route
        stateB.value = ride.id.toString()
        stateC.value = targetStatus
    }
}
