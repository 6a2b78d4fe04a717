package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OrganizationEntity

/** A web page that a sign-in link leads back to (ViewActionDispatcher's last case opens its path after the login page). */
class Destination(val url: String)

/**
 * The web shop's administration page of [organization] (ViewActionDispatcher case 2 opens it in the browser); null,
 * so nothing opens, without an organisation or for a user who is not its administrator. Guess: the shop's address
 * as the settings' shop link names it, the organisation's slug and an admin page under it.
 */
internal fun buildShopAdminUrl(organization: OrganizationEntity?, admin: Boolean?): String? =
    organization?.takeIf { admin == true }?.let { "https://store.example/obchod/${it.slug}/sprava/" }

/**
 * A booking's change of route or seats (ViewActionDispatcher case 22): while the session still has work pending the
 * confirmation opens ([confirmOpen]); else the planning selection is cleared and [onChange] runs. Guess from the names.
 */
internal fun previewBookingRouteScope(session: BookingSession, onChange: () -> Unit, confirmOpen: MutableState<Boolean>) {
    if (session.hasPendingWork()) {
        confirmOpen.value = true
    } else {
        session.clearPlanningSelection()
        onChange()
    }
}
