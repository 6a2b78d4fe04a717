package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.UserSafetyBlockedUserDto
import kotlinx.coroutines.launch

/**
 * The public customer's own page from the public home ("Můj účet"): AccountContentPage with the
 * states it takes, its tabs (the account list's reservations, requests and profile, the ride search
 * and the gallery), the profile, reservations and requests loaded once (PublicProfileLoader) and
 * the contact form filled from the profile (PublicProfileFieldProvider). "Zpět" leaves the page, or from the ride search and the
 * gallery returns to the tab they were opened from; a ride's booking opened from the ride search returns to the page. A reservation the list's "Zrušit" names is
 * cancelled (cancelReservation), an interest the requests tab picks is withdrawn (withdrawInterest).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PublicAccountPage(application: M131Application, onBack: () -> Unit, onSignOut: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    fun <T> state(value: T) = mutableStateOf(value)
    val mode = remember { state<Any?>(Mode.PROFILE) }
    val tab = remember { state(Mode.PROFILE) }
    val strings = remember { List(4) { state<String?>(null) } }
    val rideCount = remember { state(0) }
    val ride = remember { List(2) { state<Any?>(null) } }
    val notice = remember { state<String?>(null) }
    val error = remember { state<String?>(null) }
    val loading = remember { state(true) }
    val loaded = remember { state(false) }
    val profile = remember { state<PublicProfileDto?>(null) }
    val reservations = remember { state<Any?>(emptyList<PublicReservationDto>()) }
    val requests = remember { state<Any?>(PublicRequestsDto()) }
    // The reservations' selection, action status and the one to cancel (0-2), the requests' load
    // error and picked interest (3, 4), three passwords, deletion confirmation and busy flag (7-11).
    val s = remember { List(12) { state<Any?>(null) } }
    // The contact form's name and phone, seeded from the loaded profile (PublicProfileFieldProvider 0 and 2).
    val name = remember(profile.value) { PublicProfileFieldProvider(profile.value, 0).a() as MutableState<Any?> }
    val phone = remember(profile.value) { PublicProfileFieldProvider(profile.value, 2).a() as MutableState<Any?> }
    LaunchedEffect(Unit) {
        PublicProfileLoader(false, application, profile, reservations as MutableState<List<*>?>, requests as MutableState<PublicRequestsDto?>,
            s[3] as MutableState<String?>, loading).invoke(this)
        if (requests.value == null) requests.value = PublicRequestsDto()
        loaded.value = true
    }
    // The reservation the list's "Zrušit" names is cancelled once confirmed: the dialog title (ScreenContentFactory 25)
    // over the event's refund rules (DashboardContent 15, its "storno" section).
    val cancelling = (reservations.value as List<PublicReservationDto>).find { it.id == s[2].value }
    val confirmed = remember { state(false) }
    LaunchedEffect(confirmed.value) {
        val r = cancelling?.takeIf { confirmed.value } ?: return@LaunchedEffect
        cancelReservation(application, r, state(""), reservations as MutableState<List<PublicReservationDto>>, state(null), state(true),
            error, notice, state(0))
        s[2].value = null
        confirmed.value = false
    }
    if (cancelling != null && !confirmed.value) CancelConfirmation(cancelling, { s[2].value = null }) { confirmed.value = true }
    // An interest the requests tab's "Zrušit zájem" picks is withdrawn (withdrawInterest).
    LaunchedEffect(s[4].value) {
        val pending = s[4].value as PublicInterestSummaryDto? ?: return@LaunchedEffect
        withdrawInterest(application, pending, requests as MutableState<PublicRequestsDto>, error, notice, error, state(true))
        s[4].value = null
    }
    // The accounts the customer has blocked, loaded on the profile tab (the loadSafetyBlockedUsers); a row's
    // "Odblokovat" (UiActionRunner 24) hands it to ProfileSaveLambda 2, which unblocks it (UnblockUserCoroutine). The load
    // runs in the page's scope: a tab switch cancels no load in flight (the loader reports any failure as the page's error).
    val blocked = remember { state(emptyList<UserSafetyBlockedUserDto>()) }
    val unblocking = remember { state<Any?>(null) }
    LaunchedEffect(mode.value) { scope.launch { loadSafetyBlockedUsers(false, mode as MutableState<BookingTab>, state(false), error, application, blocked) } }
    val unblock = remember { ProfileSaveLambda(scope, unblocking, error as MutableState<Any?>, application, blocked as MutableState<Any?>, notice as MutableState<Any?>) }
    val page = AccountContentPage(application, true, onBack, scope, mode, context, launcher, onBack, onSignOut,
        strings[0], strings[1], strings[2], rideCount, strings[3], error, notice, ride[0], ride[1], loaded, profile,
        reservations, s[0], s[1], s[2], s[3], requests, s[4], name, phone, s[7], s[8], s[9], s[10], s[11],
        loading as MutableState<Any?>, error as MutableState<Any?>, profile as MutableState<Any?>)
    val tabs = listOf(Mode.RESERVATIONS to "Rezervace", Mode.REQUESTS to "Žádosti", Mode.PROFILE to "Profil",
        Mode.RIDES to "Hledat jízdy", Mode.GALLERY to "Galerie")
    // The ride search's "+" (PromotionActionHandler status 2) leaves the ride's booking in the ride states: it opens over
    // the page, with the page's tab and reservations (a signed-in booking switches to them), and its "Zpět" returns here;
    // a segment-sold ride's booking as from its event's detail, its confirmation the page's notice.
    (ride[1].value as? PublicReservationTarget)?.let { target ->
        val close = { ride[1].value = null }
        if (target.ride.bookingMode == "segment") SegmentRideBooking(application, target.ride.id, target.event.title, remember { mutableMapOf() },
            close) { notice.value = it; close() }
        else PublicRideBooking(application, target.event, target.ride, mode, reservations, close)
        return
    }
    Column {
        TextButton(onClick = { if (mode.value == Mode.RIDES || mode.value == Mode.GALLERY) mode.value = tab.value else onBack() }) { Text("Zpět") }
        if (mode.value != Mode.RIDES && mode.value != Mode.GALLERY) {
            Text("Můj účet", style = MaterialTheme.typography.titleLarge)
            ScrollableTabRow(tabs.indexOfFirst { it.first == mode.value }) {
                tabs.forEach { (m, label) ->
                    Tab(mode.value == m, onClick = { tab.value = mode.value as Mode; mode.value = m },
                        text = { Text(label) })
                }
            }
            if (mode.value == Mode.PROFILE) blocked.value.forEach { user ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(user.displayName)
                    TextButton({ UiActionRunner(24, unblock, user).invoke() }, enabled = unblocking.value == null) { Text("Odblokovat") }
                }
            }
        }
        page(PaddingValues())
    }
}
