/*
 * Builds the staff home screen inside the given composer. Each section is a label paired with its
 * open callback and is kept only when its role flag allows it. The remaining pairs become
 * full-width buttons in list order. A remembered requestsOpen flag swaps the whole list for the
 * member's requests screen and back, so that screen replaces the home rather than opening above
 * it. Nothing is loaded here: every label, count and permission comes from the caller's arguments,
 * and each tap only calls the matching callback.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The staff home (route null or "operations"): one tile per section the session's roles allow, in
 * RouteContent's order of callbacks and flags, then the account and the sign-out.
 */
fun OperationsHomeScreen(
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
    onDocuments: () -> Unit,
    onEvents: () -> Unit,
    onRoutes: () -> Unit,
    onReservations: () -> Unit,
    onTicketWorkshop: () -> Unit,
    onFleet: () -> Unit,
    onTicketProducts: () -> Unit,
    onGalleryModeration: () -> Unit,
    onSystemErrors: () -> Unit,
    onOplAdmin: () -> Unit,
    onPlatformAdmin: () -> Unit,
    onAccount: () -> Unit,
    onLogout: () -> Unit,
    canInspect: Boolean,
    canDispatch: Boolean,
    canSeeNotices: Boolean,
    canManageRequests: Boolean,
    canSeeDocuments: Boolean,
    canManageEvents: Boolean,
    canManageRoutes: Boolean,
    canSeeMemberNotifications: Boolean,
    canManageReservations: Boolean,
    canManageTicketProducts: Boolean,
    canGovern: Boolean,
    canModerateGallery: Boolean,
    canAdministerPlatform: Boolean,
    canSeeSystemErrors: Boolean,
    canAdministerOpl: Boolean,
    canUseCreativeStudio: Boolean,
    hasActiveMembership: Boolean,
    canUseInternalMessages: Boolean,
    unreadCount: Int,
    hasPublicAccount: Boolean,
    isDriver: Boolean,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    // The tool panel's feedback entry (ToolPermissionPanel's showFeedback): the member's own requests and repairs.
    var requestsOpen by remember { mutableStateOf(false) }
    // takeIf returns null when its flag is false and listOfNotNull drops those entries, so the
    // tiles keep this list's order. Spolky and Účet carry no condition and always appear. Some
    // tiles share a flag: canDispatch gates both Dispečink and Vozidla a brzdění, and
    // canManageReservations gates both Rezervace and Jízdenky. Kontrola jízdenek opens for an
    // inspector or a driver. With unreadCount 3 the messages label reads Zprávy (3); with 0 it is
    // just Zprávy.
    val tiles = listOfNotNull(
        ("Kontrola jízdenek" to onInspector).takeIf { canInspect || isDriver },
        ("Dispečink" to onDispatcher).takeIf { canDispatch },
        ("Hlášení" to onNotices).takeIf { canSeeNotices },
        ("Oznámení" to onMemberNotifications).takeIf { canSeeMemberNotifications },
        ((if (unreadCount > 0) "Zprávy ($unreadCount)" else "Zprávy") to onMessages).takeIf { canUseInternalMessages },
        ("Poptávky" to onRequests).takeIf { canManageRequests },
        ("Provozní dokumenty" to onDocuments).takeIf { canSeeDocuments },
        ("Akce" to onEvents).takeIf { canManageEvents },
        ("Trasy" to onRoutes).takeIf { canManageRoutes },
        ("Rezervace" to onReservations).takeIf { canManageReservations },
        ("Jízdenky" to onTicketWorkshop).takeIf { canManageReservations },
        ("Vozidla a brzdění" to onFleet).takeIf { canDispatch },
        ("Jízdní doklady" to onTicketProducts).takeIf { canManageTicketProducts },
        ("Správa spolku" to onGovernance).takeIf { canGovern },
        ("Kreativní studio" to onCreativeStudio).takeIf { canUseCreativeStudio },
        ("Dobrovolníci" to onVolunteers).takeIf { hasActiveMembership },
        ("Sbírky" to onFundraising).takeIf { hasActiveMembership },
        ("Galerie" to onGallery).takeIf { hasActiveMembership },
        ("Moderace galerie" to onGalleryModeration).takeIf { canModerateGallery },
        ("Správa platformy" to onPlatformAdmin).takeIf { canAdministerPlatform },
        ("Systémové chyby" to onSystemErrors).takeIf { canSeeSystemErrors },
        ("Správa OPL" to onOplAdmin).takeIf { canAdministerOpl },
        ("Veřejná část" to onPublic).takeIf { hasPublicAccount },
        "Spolky" to onOrganizations,
        "Účet" to onAccount,
    )
    // The requests screen gets the application object by casting the context's application
    // context, and its close callback resets requestsOpen, which brings the tile list back.
    if (requestsOpen) OplRequestsScreen(LocalContext.current.applicationContext as M131Application) { requestsOpen = false }
    else LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { Text("Provoz", style = MaterialTheme.typography.titleLarge) }
        // Each pair is destructured into its label and callback, and the callback is passed
        // straight to the button as its onClick.
        items(tiles) { (label, open) ->
            Button(onClick = open, modifier = Modifier.fillMaxWidth()) { Text(label) }
        }
        // The requests card appears only for an active membership and only sets requestsOpen; its
        // content is SectionContent2.requestsCard.
        if (hasActiveMembership) item { Card(onClick = { requestsOpen = true }, modifier = Modifier.fillMaxWidth(), content = SectionContent2.requestsCard) }
        // Sign-out is not part of tiles, so it shows for every role and always stays the last row.
        item { OutlinedButton(onClick = onLogout, modifier = Modifier.fillMaxWidth()) { Text("Odhlásit") } }
    }
}
