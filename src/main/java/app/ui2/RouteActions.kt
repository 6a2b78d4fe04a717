package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.RideEntity
import kotlinx.coroutines.CoroutineScope

// The small route actions RouteContent remembers and hands to its screens. Several are R8-merged
// lambdas: one class, told apart by the trailing variant number RouteContent passes.

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) {
    (this as MutableState<Any?>).value = value
}

/** The route a back step returns to, held in a state that may also hold other values. */
private fun routeIn(state: MutableState<*>): String? = state.value as? String

/**
 * A back step that clears one state along with the route. Variants 6 and 7 (messages, staff and
 * public customers) first close an open conversation; 8 to 13 (a governance tool) return to the
 * route stored in the back state; 14 (ride selection) clears the ride; 15 (home) opens the public
 * organization directory.
 */
class RouteStateAction(
    private val state: MutableState<*>,
    private val route: MutableState<String?>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            6, 7 -> if (state.value != null && state.value != "") state.put(null) else route.value = null
            8, 9, 10, 11, 12, 13 -> {
                route.value = routeIn(state)
                state.put(null)
            }
            14 -> {
                state.put(null)
                route.value = null
            }
            15 -> {
                state.put(null)
                route.value = "organizations"
            }
            else -> route.value = null
        }
    }
}

/** The home screen's tiles 22 to 29: each opens one staff section. */
class RouteShortcut(private val variant: Int, private val route: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        route.value = when (variant) {
            22 -> "events"
            23 -> "routes"
            24 -> "reservations"
            25 -> "ticket-workshop"
            26 -> "fleet-braking"
            27 -> "ticket-products"
            28 -> "gallery-moderation"
            29 -> "system-errors"
            else -> null
        }
    }
}

/**
 * Signs out from the screens that offer it (section screens 0, public 1, home 2, account 3,
 * dispatcher 4, ride selection 5):
 * the states are the ones MainScreenContent2.launchSessionRefresh clears, in its order.
 */
class RouteNavigator(
    private val activity: MainActivity,
    private val application: M131Application,
    private val selectedRide: MutableState<*>,
    private val scanModeState: MutableState<*>,
    private val targetOrganizationId: MutableState<*>,
    private val targetOrganizationName: MutableState<*>,
    private val targetFilter: MutableState<*>,
    private val targetQuery: MutableState<*>,
    private val targetRecordId: MutableState<*>,
    private val targetEntityId: MutableState<*>,
    private val targetEntityType: MutableState<*>,
    private val historyRoute: MutableState<*>,
    private val historyTab: MutableState<*>,
    private val historyItem: MutableState<*>,
    private val entryRoute: MutableState<*>,
    private val volunteerState: MutableState<*>,
    private val rideState: MutableState<*>,
    private val organizationsState: MutableState<*>,
    private val membershipState: MutableState<*>,
    private val galleryState: MutableState<*>,
    private val galleryFilterState: MutableState<*>,
    private val galleryItemState: MutableState<*>,
    private val selectedOrganizationId: MutableState<*>,
    private val selectedOrganizationName: MutableState<*>,
    private val studioTemplateId: MutableState<*>,
    private val studioDesignId: MutableState<*>,
    private val studioFormat: MutableState<*>,
    private val studioState: MutableState<*>,
    private val backRoute: MutableState<*>,
    private val route: MutableState<*>,
    private val isPublicUser: MutableState<*>,
    private val loggedIn: MutableState<*>,
    private val pendingNavigation: MutableState<*>,
    @Suppress("unused") private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        MainScreenContent2.launchSessionRefresh(
            activity, application, selectedRide, scanModeState, targetOrganizationId, targetOrganizationName,
            targetFilter, targetQuery, targetRecordId, targetEntityId, targetEntityType, historyRoute, historyTab,
            historyItem, entryRoute, volunteerState, rideState, organizationsState, membershipState, galleryState,
            galleryFilterState, galleryItemState, selectedOrganizationId, selectedOrganizationName,
            studioTemplateId, studioDesignId, studioFormat, studioState, backRoute, route, isPublicUser, loggedIn,
            pendingNavigation,
        )
    }
}

/**
 * Opens a member notification's target (a [SectionLink]) through MainScreenContent2.openSectionLink;
 * the seven target states are its organization, name, event, date, item, campaign and title.
 * Variant 0 serves public customers, 1 everyone else; both open the link the same way. A ride (an
 * inspector's ride notification) becomes [selectedRide] in the ticket control ("inspector").
 */
class TargetOpenAction(
    private val targetOrganizationId: MutableState<String?>,
    private val targetOrganizationName: MutableState<String?>,
    private val targetFilter: MutableState<String?>,
    private val targetQuery: MutableState<String?>,
    private val targetRecordId: MutableState<String?>,
    private val targetEntityId: MutableState<String?>,
    private val targetEntityType: MutableState<String?>,
    private val route: MutableState<String?>,
    private val entryRoute: MutableState<String?>,
    @Suppress("unused") private val variant: Int,
    private val selectedRide: MutableState<RideEntity?>? = null,
) : (Any?) -> Unit {
    override fun invoke(link: Any?) {
        if (link is RideEntity && selectedRide != null) {
            selectedRide.value = link
            route.value = "inspector"
        }
        if (link !is SectionLink) return
        MainScreenContent2.openSectionLink(
            targetOrganizationId, targetOrganizationName, targetFilter, targetQuery, targetRecordId,
            targetEntityId, targetEntityType, route, entryRoute, link,
        )
    }
}

/**
 * Where a screen that may have been opened from a member notification returns: the notifications
 * when [opened] (the first target state) holds a value, else [otherwise].
 */
private fun returnRoute(opened: MutableState<String?>, otherwise: String?): String? =
    if (opened.value != null) "member-notifications" else otherwise

/**
 * Leaves a screen opened for a target (platform admin 0, dispatcher 1): the
 * NotificationStateAction, which takes the seven target states and the route in this order.
 */
typealias TargetResetAction = NotificationStateAction

/**
 * Back from a screen that may have been opened for a target (reservations 0, events 1): clears the
 * seven target states and returns to the notifications when [first] was set, else to the stored
 * back route (null: home), which is used up.
 */
class TargetBackAction(
    private val first: MutableState<String?>,
    private val second: MutableState<String?>,
    private val third: MutableState<String?>,
    private val fourth: MutableState<String?>,
    private val fifth: MutableState<String?>,
    private val sixth: MutableState<String?>,
    private val seventh: MutableState<String?>,
    private val backRoute: MutableState<*>,
    private val route: MutableState<String?>,
    @Suppress("unused") private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        val target = returnRoute(first, routeIn(backRoute))
        listOf(first, second, third, fourth, fifth, sixth, seventh).forEach { it.value = null }
        backRoute.put(null)
        route.value = target
    }
}

/**
 * Opens a section whose states start empty. Variant 2 (home, creative studio): the studio's
 * template, design, format and origin states, then the route. Variant 3 (home, fundraising): the
 * route, then the entry route and the campaign id, key and open flag.
 */
class StatesAction(
    private val variant: Int,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val fourth: MutableState<*>,
    private val fifth: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            2 -> {
                first.put(null)
                second.put(null)
                third.put(null)
                fourth.put(null)
                fifth.put("creative-studio")
            }
            else -> {
                second.put(null)
                third.put(null)
                fourth.put(null)
                fifth.put(false)
                first.put("fundraising")
            }
        }
    }
}

/**
 * A back step over two states. Variant 7 (governance): an open organization closes first, then
 * the section. Variant 8 (creation): returns to the route creation was opened from and clears it.
 */
class RouteStatePairAction(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val route: MutableState<String?>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (variant == 7) {
            if (first.value != null) {
                first.put(null)
            } else {
                second.put(null)
                route.value = null
            }
            return
        }
        val origin = routeIn(first)
        first.put(null)
        second.put(null)
        route.value = origin
    }
}

/** Opens the internal messages (MainScreenContent2.setMessageRoute, no conversation chosen). */
class ScopedRouteAction(
    private val scope: CoroutineScope,
    private val messageThreadId: MutableState<*>,
    private val application: M131Application,
    private val route: MutableState<String?>,
    @Suppress("unused") private val variant: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        MainScreenContent2.setMessageRoute(scope, messageThreadId as MutableState<String?>, application, route, null)
    }
}

/** The home screen's account tile: [AccountRouteSelector] (public customers: profile, others: account). */
typealias ApplicationRouteAction = AccountRouteSelector

/**
 * Opens the creative studio for an event of the selected organization: the design id, the format
 * and whether it is the print variant, remembering "events" to return to.
 */
class EventEditAction(
    private val selectedOrganizationId: MutableState<String?>,
    private val studioTemplateId: MutableState<String?>,
    private val studioDesignId: MutableState<String?>,
    private val studioFormat: MutableState<String?>,
    private val studioState: MutableState<*>,
    private val route: MutableState<String?>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(designId: Any?, format: Any?, print: Any?) {
        studioTemplateId.value = selectedOrganizationId.value
        studioDesignId.value = designId?.toString()
        studioFormat.value = format?.toString()
        studioState.put("events")
        route.value = if (print == true) "creative-studio-print" else "creative-studio"
    }
}

/**
 * Opens the creative studio for a ticket product of the ticket workshop: the
 * SettingsActionHandler (kind 2) takes the organization id and the product id, sets the selected and
 * the studio's organization, the product, "ticket-workshop" to return to, and the route.
 */
fun TicketWorkshopEditAction(
    selectedOrganizationId: MutableState<String?>,
    studioTemplateId: MutableState<String?>,
    studioDesignId: MutableState<String?>,
    studioFormat: MutableState<String?>,
    studioProductId: MutableState<Long?>,
    studioState: MutableState<*>,
    ticketProductId: MutableState<Long?>,
    route: MutableState<String?>,
) = SettingsActionHandler(v0.V_2.of(selectedOrganizationId), v0.V_2.of(studioTemplateId), v0.V_2.of(studioDesignId), v0.V_2.of(studioFormat),
    v0.V_2.of(studioProductId), v0.V_2.of(studioState), v0.V_2.of(ticketProductId), v0.V_2.of(route))

/** Leaves the creative studio: clears its states and returns to where it was opened from. */
class CreativeStudioBack(
    private val studioState: MutableState<*>,
    private val studioTemplateId: MutableState<String?>,
    private val studioDesignId: MutableState<String?>,
    private val studioFormat: MutableState<String?>,
    private val studioProductId: MutableState<Long?>,
    private val backRoute: MutableState<*>,
    private val route: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val origin = routeIn(studioState) ?: routeIn(backRoute)
        studioState.put(null)
        studioTemplateId.value = null
        studioDesignId.value = null
        studioFormat.value = null
        studioProductId.value = null
        route.value = origin
    }
}

/**
 * After a design is saved: a studio opened from the ticket workshop hands its product back to the
 * workshop; then the studio closes as [CreativeStudioBack] does.
 */
class CreativeStudioSaved(
    private val ticketProductId: MutableState<Long?>,
    private val studioState: MutableState<*>,
    private val studioTemplateId: MutableState<String?>,
    private val studioDesignId: MutableState<String?>,
    private val studioFormat: MutableState<String?>,
    private val studioProductId: MutableState<Long?>,
    private val backRoute: MutableState<*>,
    private val route: MutableState<String?>,
    @Suppress("unused") private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(saved: Any?) {
        if (routeIn(studioState) == "ticket-workshop") ticketProductId.value = studioProductId.value
        CreativeStudioBack(studioState, studioTemplateId, studioDesignId, studioFormat, studioProductId, backRoute, route)()
    }
}

/**
 * Opens the creation builder (organization id, creation id; null starts a new one) from the
 * studio 1, events 2, routes 3 or ticket workshop 4, remembering the route to return to.
 */
class OpenDetailAction(
    private val selectedOrganizationId: MutableState<String?>,
    private val creationId: MutableState<String?>,
    private val route: MutableState<String?>,
    private val creationOrigin: MutableState<*>,
    @Suppress("unused") private val variant: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(organizationId: Any?, creation: Any?) {
        if (organizationId != null) selectedOrganizationId.value = organizationId.toString()
        creationId.value = creation?.toString()
        creationOrigin.put(route.value ?: "governance")
        route.value = "creation"
    }
}

/**
 * The routes a public customer sees inside the public home (OrganizationScreenContent): its root,
 * "public" and "messages" (when internal messages are not allowed).
 */
fun isSectionRoute(route: String?, publicCustomer: Boolean): Boolean =
    publicCustomer && (route == null || route == "public" || route == "messages")
