/*
 * Provides the navigation menu, a small loading indicator and the list of public issue types. The
 * composable NavigationMenu takes twenty-six navigation callbacks, capability and organization
 * flags and a pending request count. It forwards them unchanged and in the same order to
 * OperationsHomeScreen, adding the current composer and a changed mask of 0. A second,
 * non-composable overload takes the composer explicitly, wraps each callback into a Unit lambda
 * and calls the composable version through composeIn. PUBLIC_ISSUE_TYPES pairs issue type keys
 * with their Czech labels.
 */
package app.ui2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

/**
 * Each entry pairs the key of an issue type with its Czech label, and the list keeps the order
 * written here.
 */
internal val PUBLIC_ISSUE_TYPES = listOf(
    "bug" to "Chyba",
    "change" to "Žádost o změnu",
    "feature" to "Nová funkce",
    "improvement" to "Vylepšení",
    "question" to "Dotaz",
    "other" to "Ostatní"
)

/**
 * Adds no layout of its own: every argument is passed positionally to OperationsHomeScreen, so
 * adding, removing or reordering a parameter here must match that function's parameter order
 * exactly, or flags can silently land in the wrong slot.
 */
@Composable
internal fun NavigationMenu(
    onPublic: () -> Unit,
    onOrganizations: () -> Unit,
    onGovernance: () -> Unit,
    onCreativeStudio: () -> Unit,
    onInspector: () -> Unit,
    onDispatcher: () -> Unit,
    onNotices: () -> Unit,
    onMemberNotifications: () -> Unit,
    onMessages: () -> Unit,
    onVolunteers: () -> Unit,
    onFundraising: () -> Unit,
    onGallery: () -> Unit,
    onRequests: () -> Unit,
    onOperationalDocuments: () -> Unit,
    onEvents: () -> Unit,
    onRoutes: () -> Unit,
    onFleetBraking: () -> Unit,
    onTicketWorkshop: () -> Unit,
    onTicketProducts: () -> Unit,
    onReservations: () -> Unit,
    onGalleryModeration: () -> Unit,
    onSystemErrors: () -> Unit,
    onOplAdmin: () -> Unit,
    onPlatformAdmin: () -> Unit,
    onAccount: () -> Unit,
    onLogout: () -> Unit,
    organizationContext: Boolean,
    eventCapability: Boolean,
    membersCapability: Boolean,
    messagingCapability: Boolean,
    volunteersCapability: Boolean,
    fundraisingCapability: Boolean,
    creativeStudioCapability: Boolean,
    ticketWorkshopCapability: Boolean,
    ticketProductCapability: Boolean,
    reservationCapability: Boolean,
    operationalDocumentCapability: Boolean,
    fleetBrakingCapability: Boolean,
    governanceCapability: Boolean,
    developerCapability: Boolean,
    requestCapability: Boolean,
    routeCapability: Boolean,
    galleryCapability: Boolean,
    galleryModerationCapability: Boolean,
    pendingRequestCount: Int,
    platformAdministrationCapability: Boolean,
    hasActiveOrganization: Boolean
) {
    // run is an inline scope function, so the call behaves as if it were written directly in the
    // body.
    run {
        // The trailing currentComposer and 0 fill the composer and changed-bits arguments; 0 marks
        // the change state of every argument as unknown, so the callee compares each value itself
        // rather than relying on the caller.
        OperationsHomeScreen(
            onPublic,
            onOrganizations,
            onGovernance,
            onCreativeStudio,
            onInspector,
            onDispatcher,
            onNotices,
            onMemberNotifications,
            onMessages,
            onVolunteers,
            onFundraising,
            onGallery,
            onRequests,
            onOperationalDocuments,
            onEvents,
            onRoutes,
            onFleetBraking,
            onTicketWorkshop,
            onTicketProducts,
            onReservations,
            onGalleryModeration,
            onSystemErrors,
            onOplAdmin,
            onPlatformAdmin,
            onAccount,
            onLogout,
            organizationContext,
            eventCapability,
            membersCapability,
            messagingCapability,
            volunteersCapability,
            fundraisingCapability,
            creativeStudioCapability,
            ticketWorkshopCapability,
            ticketProductCapability,
            reservationCapability,
            operationalDocumentCapability,
            fleetBrakingCapability,
            governanceCapability,
            developerCapability,
            requestCapability,
            routeCapability,
            galleryCapability,
            galleryModerationCapability,
            pendingRequestCount,
            platformAdministrationCapability,
            hasActiveOrganization, currentComposer, 0
        )
    }
}

/**
 * Shows a spinner on a small-shaped surface tinted with the secondary container colours at 1 dp
 * tonal elevation; it takes no parameters, so every use looks the same.
 */
@Composable
internal fun LoadingIndicator() {
    Surface(
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        tonalElevation = 1.dp
    ) {
        // No progress value is given, so the indicator is the indeterminate, continuously spinning
        // form.
        CircularProgressIndicator()
    }
}

/**
 * NavigationMenu for a caller that passes the composer itself (ReservationFormInvoker, Java): the
 * same callbacks, flags and count in the same order, the callbacks as plain function values.
 */
internal fun NavigationMenu(
    onPublic: () -> Any?,
    onOrganizations: () -> Any?,
    onGovernance: () -> Any?,
    onCreativeStudio: () -> Any?,
    onInspector: () -> Any?,
    onDispatcher: () -> Any?,
    onNotices: () -> Any?,
    onMemberNotifications: () -> Any?,
    onMessages: () -> Any?,
    onVolunteers: () -> Any?,
    onFundraising: () -> Any?,
    onGallery: () -> Any?,
    onRequests: () -> Any?,
    onOperationalDocuments: () -> Any?,
    onEvents: () -> Any?,
    onRoutes: () -> Any?,
    onFleetBraking: () -> Any?,
    onTicketWorkshop: () -> Any?,
    onTicketProducts: () -> Any?,
    onReservations: () -> Any?,
    onGalleryModeration: () -> Any?,
    onSystemErrors: () -> Any?,
    onOplAdmin: () -> Any?,
    onPlatformAdmin: () -> Any?,
    onAccount: () -> Any?,
    onLogout: () -> Any?,
    organizationContext: Boolean,
    eventCapability: Boolean,
    membersCapability: Boolean,
    messagingCapability: Boolean,
    volunteersCapability: Boolean,
    fundraisingCapability: Boolean,
    creativeStudioCapability: Boolean,
    ticketWorkshopCapability: Boolean,
    ticketProductCapability: Boolean,
    reservationCapability: Boolean,
    operationalDocumentCapability: Boolean,
    fleetBrakingCapability: Boolean,
    governanceCapability: Boolean,
    developerCapability: Boolean,
    requestCapability: Boolean,
    routeCapability: Boolean,
    galleryCapability: Boolean,
    galleryModerationCapability: Boolean,
    pendingRequestCount: Int,
    platformAdministrationCapability: Boolean,
    hasActiveOrganization: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = composeIn(composer) {
    // The call lacks the composer and changed arguments, so it resolves to the composable
    // overload. Each wrapper lambda discards the Any? result of its callback, and changed is not
    // used.
    NavigationMenu(
        { onPublic() },
        { onOrganizations() },
        { onGovernance() },
        { onCreativeStudio() },
        { onInspector() },
        { onDispatcher() },
        { onNotices() },
        { onMemberNotifications() },
        { onMessages() },
        { onVolunteers() },
        { onFundraising() },
        { onGallery() },
        { onRequests() },
        { onOperationalDocuments() },
        { onEvents() },
        { onRoutes() },
        { onFleetBraking() },
        { onTicketWorkshop() },
        { onTicketProducts() },
        { onReservations() },
        { onGalleryModeration() },
        { onSystemErrors() },
        { onOplAdmin() },
        { onPlatformAdmin() },
        { onAccount() },
        { onLogout() },
        organizationContext,
        eventCapability,
        membersCapability,
        messagingCapability,
        volunteersCapability,
        fundraisingCapability,
        creativeStudioCapability,
        ticketWorkshopCapability,
        ticketProductCapability,
        reservationCapability,
        operationalDocumentCapability,
        fleetBrakingCapability,
        governanceCapability,
        developerCapability,
        requestCapability,
        routeCapability,
        galleryCapability,
        galleryModerationCapability,
        pendingRequestCount,
        platformAdministrationCapability,
        hasActiveOrganization,
    )
}
