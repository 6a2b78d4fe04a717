package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Start value of one of the main screen's saved launch states, taken from the deep link the
 * activity was started with. [index] names the state; each starts with the value that
 * MainScreenContent2.applyEntryState writes into that same state for a later link.
 */
class LaunchStateFactory(
    private val request: AppDeepLinkDestination?,
    private val index: Int,
) : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> {
        val section = request?.section
        val value: Any? = when (index) {
            // The auth form is shown at once for an authentication link.
            0 -> section == "authentication"
            1 -> request?.takeIf { section == "public" }?.publicSurface
            2 -> request?.loginRequired ?: false
            3 -> request?.targetId
            4 -> request?.targetType
            5 -> request?.organizationId
            6 -> if (section == "public-gallery") request?.galleryOrganizationId else request?.organizationSlug
            7 -> if (section == "public-gallery") request?.galleryVehicleId else request?.eventId
            8 -> request?.segmentOfferToken
            9 -> if (section == "public-gallery") request?.galleryEventId else request?.eventView
            10 -> request?.offerToken
            // The staff events' and routes' states (RouteContent's eventId, transitRouteId and the Int eventIndex).
            11 -> request?.eventView
            12 -> request?.routeView
            else -> request?.eventDraftPage
        }
        return mutableStateOf(value)
    }
}
