package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import cz.valrator.kontrola.data.StationPickupDto
import cz.valrator.kontrola.data.StationServiceSummaryDto
import cz.valrator.kontrola.data.PublicGalleryDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import androidx.compose.ui.platform.LocalContext
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicContentDto
import kotlinx.coroutines.CoroutineScope

// The public sections RouteContent shows without a login, as the composable lambdas it wraps in
// ScreenContainer, and the gate around the fundraising section.

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.clear() {
    (this as MutableState<Any?>).value = null
}

/** Shows [content] when [allowed]; otherwise says the section is not available. */
fun AccessGate(allowed: Boolean, content: ComposableLambda, composer: Composer) {
    if (allowed) {
        content.invoke(composer, 0)
    } else {
        composeIn(composer) { Text("Tato sekce není dostupná.", modifier = Modifier.padding(16.dp)) }
    }
}

/**
 * Route "fundraising": the app's fundraising screen (renderFundraisingScreen) for the campaign in
 * [historyRoute] (its contribution form open when [historyItem] is true), else for the organization
 * in [historyTab] (or the selected one). Back returns to the section it was opened from
 * ([entryRoute]).
 */
class SeoEditorContent(
    private val application: M131Application,
    private val route: MutableState<String?>,
    private val backRoute: MutableState<*>,
    private val selectedOrganizationId: MutableState<String?>,
    private val creationId: MutableState<String?>,
    private val creationOrigin: MutableState<*>,
    private val historyRoute: MutableState<*>,
    private val historyTab: MutableState<*>,
    private val historyItem: MutableState<*>,
    private val targetOrganizationId: MutableState<String?>,
    private val targetOrganizationName: MutableState<String?>,
    private val targetFilter: MutableState<String?>,
    private val targetQuery: MutableState<String?>,
    private val targetRecordId: MutableState<String?>,
    private val targetEntityId: MutableState<String?>,
    private val targetEntityType: MutableState<String?>,
    private val entryRoute: MutableState<String?>,
    private val isPublicUser: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val campaignId = historyRoute.value as? String
        val organizationId = historyTab.value as? String ?: selectedOrganizationId.value
        val onBack = {
            route.value = entryRoute.value
            entryRoute.value = null
            historyRoute.clear()
            historyTab.clear()
        }
        // The platform's review tab ("Kontrola": system/fundraising/, superusers only) is offered to a superuser.
        renderFundraisingScreen(application, onBack, application.currentUser().isSuperuser, campaignId, historyItem.value == true, organizationId)
    }
}

/** Route "organizations": the public directory of organizations, or the one chosen ([organizationsState], its slug). */
class OfferContent(
    private val application: M131Application,
    private val organizationsState: MutableState<*>,
    private val route: MutableState<String?>,
    private val volunteerState: MutableState<*>,
    private val galleryState: MutableState<*>,
    private val galleryFilterState: MutableState<*>,
    private val galleryItemState: MutableState<*>,
    private val isPublicUser: MutableState<Boolean>,
    private val entryRoute: MutableState<String?>,
    private val historyRoute: MutableState<*>,
    private val historyTab: MutableState<*>,
    private val historyItem: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val selected = organizationsState as MutableState<Any?>
        val slug = selected.value as? String
        if (slug == null) {
            RepositoryListScreen("Spolky", { route.value = null }, Unit, "Žádné spolky.", onItem = { item ->
                selected.value = (item as cz.valrator.kontrola.data.PublicOrganizationSummaryDto).slug
            }) { application.repository.publicOrganizations() }
        } else {
            // The app's organization page: a ride under "Jízdy" opens its catalogue detail (the
            // event's slug; its "Otevřít galerii" the route "public-gallery" with the event and organisation
            // that GalleryStateUpdater puts in the gallery states), its gallery the route "public-gallery" (the
            // organization and vehicle in the gallery states), a campaign the route "fundraising"
            // (FundraisingFormResetLambda: this route kept as the entry, the campaign id as history, its
            // contribution form open: a visitor sees a campaign of the fundraising screen only there).
            val event = remember(slug) { mutableStateOf<String?>(null) }
            val eventSlug = event.value
            if (eventSlug != null) {
                PublicEventDetail(application, eventSlug, { event.value = null }) { eventId, organizationId, ride ->
                    val section = mutableStateOf<Any?>(null)
                    GalleryStateUpdater(galleryItemState, galleryState, galleryFilterState, section, section).invoke(eventId, organizationId, ride)
                    if (section.value == BookingTab.GALLERY) route.value = "public-gallery"
                }
            } else OrganizationScreen(application, slug, { selected.value = null }, { event.value = it }, { organization, vehicle ->
                (galleryState as MutableState<Any?>).value = organization
                (galleryFilterState as MutableState<Any?>).value = vehicle
                galleryItemState.clear()
                route.value = "public-gallery"
            }, { campaignId ->
                FundraisingFormResetLambda(0, route.asV2(), entryRoute.asV2(), historyRoute.asV2(), historyTab.asV2(), historyItem.asV2())
                    .invoke(campaignId, true)
            })
        }
    }
}

/**
 * Route "public" with a launch link's event ([eventIdState], a new-event notification's `event_id`): the
 * EventDetailLoader loads the catalogue event by its id, whose detail then opens as from its
 * organisation's page (PublicEventDetail, by the event's slug; its gallery as there). Back, or "Zpět" on a
 * failed load, clears the id, so the public home shows.
 */
class LaunchedEventContent(
    private val application: M131Application,
    private val eventIdState: MutableState<*>,
    private val galleryState: MutableState<*>,
    private val galleryItemState: MutableState<*>,
    private val route: MutableState<String?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val id = eventIdState.value as? String
        val tab = remember { mutableStateOf(MainTab.RIDES) }
        val loadingId = remember(id) { mutableStateOf<String?>(null) }
        val error = remember(id) { mutableStateOf<String?>(null) }
        val event = remember(id) { mutableStateOf<PublicCatalogEventDto?>(null) }
        LaunchedEffect(id) { EventDetailLoader(id, application, {}, tab, loadingId, error, event).load() }
        val close = { eventIdState.clear() }
        val loaded = event.value
        if (loaded != null) {
            PublicEventDetail(application, loaded.slug, close) { eventId, organizationId, ride ->
                val section = mutableStateOf<Any?>(null)
                GalleryStateUpdater(galleryItemState, galleryState, eventIdState, section, section).invoke(eventId, organizationId, ride)
                if (section.value == BookingTab.GALLERY) route.value = "public-gallery"
            }
        } else RouteScreenFrame("Jízda", close) { error.value?.let { Text(it) } ?: CircularProgressIndicator() }
    }
}

/**
 * A segment-sold ride's booking (SegmentBookingContent), titled by its event: the ride's queue (SegmentAllocationCard) under
 * this screen's own identity key, the booking sessions by ride in [sessions]; [onBooked] gets the confirmation.
 */
@Composable
internal fun SegmentRideBooking(application: M131Application, rideId: Long, title: String, sessions: MutableMap<Any?, Any?>, onBack: () -> Unit,
    onBooked: (String) -> Unit) {
    val close = M5.a_2 { onBack(); Unit }
    val anonymous = !application.currentUser().isPublicCustomer
    val queue = remember(rideId) { application.repository.segmentAllocationRemote(java.util.UUID.randomUUID().toString(), anonymous) }
    SegmentBookingContent(rideId, application.repository.segmentBookingRemote(anonymous), close,
        M5.c_2 { status ->
            sessions.remove(rideId)
            onBooked("Rezervace ${(status as SegmentBookingStatusDto).reservationId.orEmpty()} je potvrzena.")
        }, Modifier, title, queue, close, sessions, 0).invoke(v0.n_2.of(currentComposer), 0)
}

/**
 * A public catalogue event ([slug]) as LoadEventDetailCoroutine loads it, shown by the
 * EventDetailContent2 (next departure, cover, basic info, programme, practical info, timetable and
 * fare table, the rides under "Jízdy", its support actions once LoadEventSupportAndGallery has its
 * fundraising support); a ride's "Rezervovat" opens its booking (PublicRideBooking), "Aktuální sbírky"
 * the fundraising screen for the event,
 * a ride's map ("Trasa") opens in the app, a vehicle photo in the browser, "Otevřít galerii" the event's gallery ([onGallery]: the event's and
 * organisation's ids); back returns to the caller.
 */
@Composable
private fun PublicEventDetail(application: M131Application, slug: String, onBack: () -> Unit, onGallery: (Any?, Any?, Any?) -> Unit) {
    val event = remember(slug) { mutableStateOf<PublicCatalogEventDto?>(null) }
    val error = remember(slug) { mutableStateOf<String?>(null) }
    val loading = remember(slug) { mutableStateOf<Boolean?>(true) }
    val booking = remember(slug) { mutableStateOf<PublicCatalogRideDto?>(null) }
    // A segment-sold ride keeps only its id (SeatPlanEventHandler kind 2), its booking sessions by ride, and the confirmation shown after.
    val segment = remember(slug) { mutableStateOf<Long?>(null) }
    val segmentSessions = remember(slug) { mutableMapOf<Any?, Any?>() }
    val segmentNotice = remember(slug) { mutableStateOf<String?>(null) }
    // The station service or pickup whose order is open ("Objednat" on the one picked in the booking section).
    val station = remember(slug) { mutableStateOf<Any?>(null) }
    // A ride's route map ("Trasa": its map_url), drawn natively and refreshed by the MapRefreshLoop.
    val routeMap = remember(slug) { mutableStateOf<String?>(null) }
    val expanded = remember(slug) { mutableSetOf<String>() }
    val detailStates = remember(slug) { List(3) { mutableStateOf<Any?>(null) } }
    val gallery = remember(slug) { mutableStateOf(PublicGalleryDto()) }
    val fundraising = remember(slug) { mutableStateOf<FundraisingEventSupportDto?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val support = remember(slug) { mutableStateOf(false) }
    // "Chci přispět na provoz": the fundraising screen opened on the event's direct contribution.
    val donate = remember(slug) { mutableStateOf(false) }
    val interest = remember(slug) { InterestStates(scope) }
    // The public customer's profile (to fill the interest form) and requests, loaded with the detail.
    LaunchedEffect(slug) {
        PublicProfileLoader(!application.currentUser().isPublicCustomer, application, interest.profile, interest.reservations,
            interest.requests, interest.error, interest.loading).invoke(this)
    }
    LaunchedEffect(slug) { LoadEventDetailCoroutine(application, slug, event, error, loading).invoke() }
    // Once the event is in: its fundraising support (the "Aktuální sbírky" action) and its photos.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(event.value) { event.value?.let { LoadEventSupportAndGallery(application, it, fundraising, gallery as MutableState<PublicGalleryDto?>).invoke(this) } }
    BackHandler(onBack = { if (booking.value != null || station.value != null || segment.value != null || routeMap.value != null) { booking.value = null; station.value = null; segment.value = null; routeMap.value = null } else onBack() })
    val bookingRide = booking.value
    val bookingEvent = event.value
    val segmentRide = segment.value
    if (segmentRide != null && bookingEvent != null) {
        SegmentRideBooking(application, segmentRide, bookingEvent.title, segmentSessions, { segment.value = null }) { segmentNotice.value = it; segment.value = null }
        return
    }
    if (bookingRide != null && bookingEvent != null) {
        PublicRideBooking(application, bookingEvent, bookingRide) { booking.value = null }
        return
    }
    val ordered = station.value
    if (ordered != null && bookingEvent != null) {
        val anonymous = !application.currentUser().isPublicCustomer
        PreviewMapper.stationServiceScreen(application, bookingEvent.slug, ordered as? StationServiceSummaryDto, ordered as? StationPickupDto,
            anonymous, interest.profile.value, { station.value = null }, {}, anonymous, {}, emptyMap<String, Int>(), currentComposer, 0)
        return
    }
    // "Aktuální sbírky": the fundraising screen for the event (its support tab, the event's campaigns).
    if (support.value && bookingEvent != null) {
        renderFundraisingScreen(application, { support.value = false; donate.value = false }, false, null, donate.value, fundraising.value?.organization?.id,
            null, bookingEvent.title, bookingEvent.slug, { _, _ -> support.value = false; donate.value = false })
        return
    }
    val book: (Any?) -> Unit = { val ride = it as? PublicCatalogRideDto; if (ride?.bookingMode == "segment") segment.value = ride.id else booking.value = ride }
    // A ride's map_url shows its map here; another address (a vehicle's photo) opens in the browser.
    val open: (Any?) -> Unit = { url ->
        if (url is String && url.isNotBlank()) {
            if (event.value?.occurrences.orEmpty().any { it.mapUrl == url }) routeMap.value = url
            else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    routeMap.value?.let { url ->
        RouteScreenFrame("Trasa", { routeMap.value = null }) {
            MapScreenKt.showRideMap(url, null, Modifier.fillMaxWidth(), false, null, currentComposer, 0, 0)
        }
        return
    }
    RouteScreenFrame(event.value?.title ?: "Jízda", onBack) {
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        segmentNotice.value?.let { Text(it) }
        if (loading.value == true) CircularProgressIndicator()
        val loaded = event.value
        if (loaded != null) LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EventDetailContent2(
                loaded, ArrayList(loaded.occurrences), ArrayList(), book, book, open, {}, onGallery,
                scope, context, application, interest.profile.value, detailStates[0].value != null, { station.value = detailStates[0].value }, emptyMap(), expanded,
                detailStates[0], detailStates[1], detailStates[2], gallery, fundraising, { donate.value = true; support.value = true }, { support.value = true },
            ).invoke(this)
            publicInterestItems(application, loaded, interest)
        }
        InterestWithdrawQuestion(application, interest)
    }
}

/** The event detail's interest request states, in the roles SubmitContactFormAction and SendInterestRequest give them. */
private class InterestStates(val scope: CoroutineScope) {
    val target = mutableStateOf<Any?>(null)
    val cleared = mutableStateOf<Any?>(null)
    val sending = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    val message = mutableStateOf<String?>(null)
    val interests = mutableStateOf<List<PublicInterestSummaryDto>?>(null)
    val tab = mutableStateOf(PublicTab.RIDES)
    val requests = mutableStateOf<PublicRequestsDto?>(PublicRequestsDto())
    val profile = mutableStateOf<PublicProfileDto?>(null)
    val reservations = mutableStateOf<List<*>?>(null)
    val loading = mutableStateOf(true)
    val withdrawing = mutableStateOf<Any?>(null)
    val busy = mutableStateOf(false)
}

/**
 * The interest request ("poptávka") under the event detail: "Mám zájem / dotaz" makes the event the
 * target (as ActionHandler2 variant 4 does), the form (BookingScreenUtils.showPublicProfile) sends it through
 * SubmitContactFormAction and SendInterestRequest (createPublicInterest; the anonymous endpoint without
 * a public customer's sign-in). A public customer sees her requests ("Moje žádosti", PublicProfileLoader),
 * rows as LazyItemContent variant 3 draws them; one picked to withdraw is confirmed and withdrawn
 * (InterestWithdrawQuestion).
 */
@Suppress("UNCHECKED_CAST")
private fun LazyListScope.publicInterestItems(application: M131Application, event: PublicCatalogEventDto, s: InterestStates) {
    val anonymous = !application.currentUser().isPublicCustomer
    item(key = "interest-form") {
        val target = s.target.value as PublicInterestTarget?
        if (target == null) {
            // ActionHandler2 kind 4: the event, no ride chosen.
            Button(onClick = { ActionHandler2(event, s.cleared, s.target, 4).invoke(null) }, modifier = Modifier.fillMaxWidth()) { Text("Mám zájem / dotaz") }
        } else {
            val submit = remember(target) {
                SubmitContactFormAction(s.scope, s.sending, s.error, s.message, application, anonymous, target, s.target as MutableState<String?>,
                    s.interests, s.tab, s.message, s.requests as MutableState<PublicRequestsDto>, s.profile)
            }
            BookingScreenUtils.showPublicProfile(target, s.profile.value, s.sending.value, s.error.value, { s.target.value = null }, submit)
        }
        s.message.value?.let { Text(it) }
    }
    if (anonymous) return
    val mine = s.requests.value?.interests.orEmpty()
    item(key = "my-requests") {
        Text("Moje žádosti", style = MaterialTheme.typography.titleMedium)
        if (mine.isEmpty()) Text("Zatím nemáte žádnou žádost ani poptávku.")
    }
    // A row as LazyItemContent variant 3 draws it (that file is not in the build): "Zrušit zájem" picks it to withdraw.
    items(mine, key = { "interest-" + it.id }) { value ->
        BookingScreenUtils.showInterestSummary(value, if (value.canWithdraw) remember(value) { CallbackAction(12, value, s.withdrawing) } else null)
    }
}

/**
 * The question of the request "Zrušit zájem" picked, a dialog over the event detail: the title (ScreenContentFactory 23)
 * and confirm label (DownloadRequestButton); confirmed, the request is withdrawn (withdrawInterest).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun InterestWithdrawQuestion(application: M131Application, s: InterestStates) {
    val pending = s.withdrawing.value as PublicInterestSummaryDto? ?: return
    AlertDialog({ s.withdrawing.value = null },
        confirmButton = {
            TextButton(onClick = {
                s.busy.value = true
                s.withdrawing.value = null
                s.scope.launch { withdrawInterest(application, pending, s.requests as MutableState<PublicRequestsDto>, s.error, s.message, s.error, s.busy) }
            }, enabled = !s.busy.value) { DownloadRequestButton() }
        },
        dismissButton = { TextButton(onClick = { s.withdrawing.value = null }) { Text("Ponechat") } },
        title = { ScreenContentFactory.ScreenTwentyThree.invoke(v0.n_2.of(currentComposer), 0) })
}

/**
 * Two composable lambdas under one name: route "public-gallery" (the public photo gallery), and
 * the top bar of a volunteer form (its title, subtitle and back step).
 */
class VolunteerScreenContent private constructor(
    private val application: M131Application,
    private val route: MutableState<String?>?,
    private val onBack: (() -> Any?)?,
    private val title: String?,
    private val subtitle: String?,
    private val galleryState: MutableState<*>? = null,
    private val galleryFilterState: MutableState<*>? = null,
    private val galleryItemState: MutableState<*>? = null,
) : (Composer, Int) -> Unit {
    constructor(
        application: M131Application,
        galleryState: MutableState<*>,
        galleryFilterState: MutableState<*>,
        galleryItemState: MutableState<*>,
        route: MutableState<String?>,
        loggedIn: MutableState<Boolean>,
        loginEmail: MutableState<String>,
        loginRemember: MutableState<Boolean>,
        loginPassword: MutableState<String>,
        loginName: MutableState<String>,
        loginPhone: MutableState<String>,
    ) : this(application, route, null, null, null, galleryState, galleryFilterState, galleryItemState)

    constructor(
        onBack: () -> Any?,
        scope: CoroutineScope,
        application: M131Application,
        title: String?,
        subtitle: String?,
        formState: MutableState<*>,
        nameState: MutableState<*>,
        emailState: MutableState<*>,
        phoneState: MutableState<*>,
        addressState: MutableState<*>,
        confirmState: MutableState<*>,
    ) : this(application, null, onBack, title, subtitle)

    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val route = route
        if (route != null) {
            RouteScreenFrame("Galerie", { route.value = null }, scrolls = true) {
                // A signed-in visitor adds and keeps their own photos here.
                if (!application.session.access.isNullOrBlank()) PublicGalleryUpload(application)
                Column(Modifier.heightIn(max = 360.dp)) {
                    // The event, organization and vehicle filters.
                    PublishedGalleryList(application, galleryItemState?.value as? String ?: "", galleryState?.value as? String ?: "",
                        galleryFilterState?.value as? String ?: "")
                }
            }
        } else {
            Column(modifier = Modifier.padding(8.dp)) {
                onBack?.let { back -> TextButton(onClick = { back() }) { Text("Zpět") } }
                Text(title.orEmpty(), style = MaterialTheme.typography.titleLarge)
                if (!subtitle.isNullOrBlank()) Text(subtitle)
            }
        }
    }
}

/**
 * Three composable lambdas under one name (an R8-merged class): route "public-content" (the public
 * information pages and news, variant 5 as RouteContent makes it), the confirm button of the
 * regular-fare draft dialog (variant 6) and the top-bar actions of the organization's layout
 * screen (the overflow toggle).
 */
class RouteEditorScreens private constructor(
    private val variant: Int,
    private val application: M131Application?,
    private val route: MutableState<String?>?,
    private val first: MutableState<*>?,
    private val second: MutableState<*>?,
    private val fareStore: RegularFareStore?,
) : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit, kotlin.jvm.internal.FunctionBase<Unit> {
    /** The top-bar actions take the row scope first; function-type casts check this arity. */
    override val arity: Int get() = if (variant == LAYOUT_ACTIONS) 3 else 2

    constructor(
        application: M131Application,
        route: MutableState<String?>,
        publicContentId: MutableState<*>,
        publicContentType: MutableState<*>,
        isPublicUser: MutableState<Boolean>,
        variant: Int,
    ) : this(variant, application, route, publicContentId, publicContentType, null)

    /** The draft dialog's confirm: drops the changed draft, selects the pending fare (when [pendingFare] holds its id) and closes the message. */
    internal constructor(
        variant: Int,
        message: String?,
        view: RegularFareViewModel,
        store: RegularFareStore,
        pendingFare: v0.V_2<*>,
        messageState: v0.V_2<*>,
    ) : this(variant, null, null, pendingFare, messageState, store)

    /** The layout screen's top-bar actions: the toggle of the overflow state the other slots read. */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: cz.valrator.kontrola.data.OrganizationEntity,
        name: String?,
        aux: String?,
        expanded: v0.V_2<*>,
        mediaState: v0.V_2<*>,
        statusState: v0.V_2<*>,
        errorState: v0.V_2<*>,
        sheetState: v0.V_2<*>,
        dialogState: v0.V_2<*>,
        pickedState: v0.V_2<*>,
        previewState: v0.V_2<*>,
        layoutState: v0.V_2<*>,
    ) : this(LAYOUT_ACTIONS, application, null, expanded, null, null)

    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        when (variant) {
            6 -> TextButton(onClick = {
                fareStore?.refresh(true)
                // FormFieldContentLambda hands the fare state here: only a fare id opens a fare.
                (first?.value as? String)?.let { fareStore?.selectFare(it) }
                second?.clear()
            }) { Text("Zahodit změny") }
            else -> {
                val application = application ?: return@composeIn
                val route = route ?: return@composeIn
                val onBack = {
                    first?.clear()
                    second?.clear()
                    route.value = null
                }
                RouteScreenFrame("Informace", onBack) {
                    // A newsletter link (content_action confirm/unsubscribe, content_token) runs once here.
                    val linkSubmitting = remember(first?.value) { mutableStateOf(false) }
                    val linkBusy = remember { mutableStateOf(false) }
                    val linkError = remember(first?.value) { mutableStateOf<String?>(null) }
                    val linkResult = remember(first?.value) { mutableStateOf<String?>(null) }
                    LaunchedEffect(first?.value, second?.value) {
                        NewsletterActionTask(second?.value as? String, first?.value as? String, application,
                            linkSubmitting, linkBusy, linkError, linkResult).invoke(this)
                    }
                    (linkResult.value ?: linkError.value)?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                    // The pages and news load through the ResetFormCoroutine (LoadPublicContentSuspend).
                    val contentScope = rememberCoroutineScope()
                    val loadedContent = remember(first?.value) { mutableStateOf<PublicContentDto?>(null) }
                    val contentError = remember(first?.value) { mutableStateOf<String?>(null) }
                    val contentLoading = remember(first?.value) { mutableStateOf(true) }
                    LaunchedEffect(first?.value) {
                        (ResetFormCoroutine(contentScope, v0.V_2.of<Any?>(contentLoading), v0.V_2.of<Any?>(contentError), application,
                            v0.V_2.of<Any?>(loadedContent), null) as suspend CoroutineScope.() -> Unit).invoke(this)
                    }
                    val content = loadedContent.value
                    if (content == null) {
                        LoadedList(contentError.value?.let { Loaded.Failed(it) } ?: Loaded.Loading, "Žádné informace.")
                    } else {
                        // The information pages, then the news card with its newsletter form
                        // (NewsCard, its states kept here) and the server's answer to a signup.
                        val name = remember { mutableStateOf("") }
                        val email = remember { mutableStateOf("") }
                        val phone = remember { mutableStateOf("") }
                        val privacyConsent = remember { mutableStateOf(false) }
                        val marketingConsent = remember { mutableStateOf(false) }
                        val sending = remember { mutableStateOf(false) }
                        val pending = remember { mutableStateOf(false) }
                        val result = remember { mutableStateOf<String?>(null) }
                        val scope = rememberCoroutineScope()
                        // The brand with its contact and the version line are the ContentInfoItem 0 and 1; each
                        // information page is the card (LazyItemContent 5) that a tap opens to its text.
                        val openSection = remember { mutableStateOf<String?>(null) }
                        LazyColumn(modifier = Modifier.fillMaxWidth()) {
                            item { ContentInfoItem(content, 0)(this) }
                            items(content.information.size) { LazyItemContent(content.information, openSection, 5)(this, it) }
                            item {
                                NewsCard(content, name, email, phone, privacyConsent, marketingConsent, scope, application, sending, pending, result)
                            }
                            item { result.value?.let { Text(it, modifier = Modifier.padding(vertical = 8.dp)) } }
                            item { ContentInfoItem(content, 1)(this) }
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        val expanded = first as MutableState<Any?>
        TextButton(onClick = { expanded.value = expanded.value != true }) { Text("Možnosti") }
    }

    companion object {
        /** Read by Java callers only to force the class to load. */
        @JvmField
        val DEFAULT_INDEX: Int = 0

        private const val LAYOUT_ACTIONS = 14
    }
}
