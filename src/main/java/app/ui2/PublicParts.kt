package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.catalog.CatalogRange
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicProfileDto

/*
 * Parts of the public side that the decompiled code calls and that existed nowhere, written from their
 * callers (the restart lambdas GalleryAction, SeatBoxInvoker, RideDetailsContent, ScreenLambda4,
 * PublicProfileContent, FareCatalogRenderer, FareCatalogUpdater): each shows what it is passed.
 */

/** A profile's channel whose fields prefill a profile form (ProfileFieldSupplier, by field index); type is "authentication" or "public". */
data class ChannelInfo(
    val type: String?, val code: String?, val title: String?, val name: String?, val note: String?, val email: String?,
    val phone: String?, val street: String?, val city: String?, val description: String?, val postalCode: String?,
    val company: String?, val country: String?,
)

/** A catalogue category that a search filters by (ResetFiltersReference; no member read). */
class Category

/** Clears the catalogue's search text, chosen categories and price bounds (ResetFiltersReference). */
internal fun resetFilters(searchText: MutableState<String>, selectedCategories: MutableState<Set<Category>>, minimumPrice: MutableState<String>, maximumPrice: MutableState<String>) {
    searchText.value = ""
    selectedCategories.value = emptySet()
    minimumPrice.value = ""
    maximumPrice.value = ""
}

/** The user a block (BlockUserAction) was asked for; the action only clears it. */
class AdminUserDto

/** The fare workspace's trial answer, key by key; a key's row hands the key to [onPick]. */
@Composable
internal fun TrialCatalog(source: FareWorkspace, range: CatalogRange, onPick: (Any?) -> Any?) {
    Column {
        source.trialUiState.value.entrySet().forEach { (key, value) ->
            Text("$key: $value", Modifier.clickable { onPick(key) })
        }
    }
}

/** One seat of a plan: its label at its row and column. */
@Composable
internal fun SeatBox(modifier: Modifier, row: Int, column: Int, label: String) {
    Box(modifier) { Text(label.ifEmpty { "${row + 1}/${column + 1}" }) }
}

/** A catalogue ride: its time, route and availability; [onOpen] opens it. */
@Composable
internal fun RideDetails(ride: PublicCatalogRideDto, onOpen: (Any?) -> Any?) {
    Column(Modifier.clickable { onOpen(ride) }) {
        Text("${ride.serviceDate.orEmpty()} ${ride.timeRangeLabel}", style = MaterialTheme.typography.titleSmall)
        Text("${ride.departure} – ${ride.destination} · ${ride.durationLabel}")
        Text(ride.availabilityLabel)
    }
}

/** The seat plan sheet of a reservation: its title, the ride and the customer, the two contents and the confirming button. */
@Composable
internal fun SeatPlanSheet(target: PublicReservationTarget, profile: PublicProfileDto?, header: (@Composable () -> Unit)?, body: (@Composable () -> Unit)?, title: String, onClick: () -> Any?) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text("${target.event.title} · ${target.ride.timeRangeLabel}")
        profile?.let { Text("${it.displayName} · ${it.email}") }
        header?.invoke()
        body?.invoke()
        Button(onClick = { onClick() }) { Text("Potvrdit") }
    }
}

/** The fare catalogue's categories to choose from; a category hands its id to [onPick] while [enabled]. */
@Composable
internal fun FareSelection(catalog: PublicFareCatalogDto, lines: List<*>, enabled: Boolean, onPick: (Any?) -> Any?) {
    Column {
        catalog.categories.forEach { category ->
            val count = lines.count { (it as? NativeFareLine)?.categoryId == category.id }
            Text("${category.name}: $count", Modifier.clickable(enabled) { onPick(category.id) })
        }
    }
}

/** A new fare line of the catalogue: its first category, one passenger, no route chosen yet. */
internal fun newFareLine(catalog: PublicFareCatalogDto): NativeFareLine = NativeFareLine(
    categoryId = catalog.categories.firstOrNull()?.id.orEmpty(), quantity = 1, routes = emptyMap(),
    serviceIds = emptySet(), product = "single", returnOfferKey = null, returnRideId = null,
)

/**
 * The line with a choice for each route of the catalogue that has stops (a choice it holds stays): the
 * route's whole length, taken when the route is required or [allRoutes].
 */
internal fun resolveFareRoutes(catalog: PublicFareCatalogDto, line: NativeFareLine, allRoutes: Boolean): NativeFareLine =
    line.copy(routes = catalog.routes.filter { it.stops.isNotEmpty() }.associate { route ->
        route.occurrenceRouteId to (line.routes[route.occurrenceRouteId]
            ?: NativeFareRouteChoice(allRoutes || route.required, route.stops.first().position, route.stops.last().position, ""))
    })

/** Text rows that Java callers reach under TextRows (ScreenLambda4 kind 1). */
object TextRows {
    /** The text on a row of its own, in the given modifier. */
    @JvmStatic
    fun TextRow(changed: Int, defaults: Int, modifier: Modifier, text: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { Box(modifier) { Text(text) } }
}

/** The catalogue's ride screens that Java callers reach under RideCatalogScreens (RideDetailsContent). */
object RideCatalogScreens {
    /** A catalogue ride (see [RideDetails]); [onOpen] receives the ride. */
    @JvmStatic
    fun RideDetails(
        ride: PublicCatalogRideDto, expanded: Boolean, content: Function2<*, *, *>?, onOpen: (Any?) -> Any?, enabled: Boolean,
        values: Map<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) { RideDetails(ride, onOpen) }
}

/**
 * Where [point] stands on a map of [width] x [height] pixels whose middle is the viewport's centre
 * tile position: web-mercator tiles of 256 pixels at the viewport's zoom (RouteDistanceFilter).
 */
internal fun toScreenOffset(point: NativeMapPoint, viewport: NativeMapViewport, width: Float, height: Float): Offset {
    val tiles = Math.pow(2.0, viewport.zoom.toDouble())
    val latitude = Math.toRadians(point.latitude)
    val tileX = (point.longitude + 180.0) / 360.0 * tiles
    val tileY = (1.0 - Math.log(Math.tan(latitude) + 1.0 / Math.cos(latitude)) / Math.PI) / 2.0 * tiles
    return Offset(((tileX - viewport.centerTileX) * 256.0 + width / 2.0).toFloat(), ((tileY - viewport.centerTileY) * 256.0 + height / 2.0).toFloat())
}

/** An organisation's screen: back, its title, subtitle and description, then the header and the content it is given. */
@Composable
internal fun OrganizationScreenFrame(title: String, subtitle: String?, description: String?, onBack: () -> Any?, header: (@Composable () -> Unit)?, content: (@Composable () -> Unit)?) {
    RouteScreenFrame(title, { onBack() }, scrolls = true) {
        subtitle?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        description?.takeIf { it.isNotBlank() }?.let { Text(it) }
        header?.invoke()
        content?.invoke()
    }
}

/**
 * A design's layer: its title and subtitle, indented by its depth, marked while selected, hidden or
 * locked; a tap selects it, the two arrows step it ([onSetColor], [onSetOpacity]) and "Odstranit"
 * runs [onLayerAction]. A hidden layer shows only with [includeHidden].
 */
@Composable
internal fun ShapeContent(
    includeHidden: Boolean, asset: studio.design.AssetItem, isSelected: Boolean, onSelect: () -> Unit, onSetColor: () -> Unit,
    onSetOpacity: () -> Unit, onLayerAction: () -> Unit,
) {
    if (!asset.visible && !includeHidden) return
    Row(Modifier.clickable(onClick = onSelect).padding(start = (asset.depth * 12).dp)) {
        Column(Modifier.weight(1f)) {
            val marks = listOfNotNull("vybraná".takeIf { isSelected }, "skrytá".takeIf { !asset.visible }, "zamčená".takeIf { asset.locked })
            Text(asset.title + if (marks.isEmpty()) "" else " (" + marks.joinToString() + ")")
            if (asset.subtitle.isNotBlank()) Text(asset.subtitle, style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = onSetColor, enabled = !asset.locked) { Text("◀") }
        TextButton(onClick = onSetOpacity, enabled = !asset.locked) { Text("▶") }
        TextButton(onClick = onLayerAction, enabled = !asset.locked) { Text("Odstranit") }
    }
}

/**
 * Two times of a timetable row under their labels: each its clock and, with [dayOffsets], its day
 * offset; an edit hands the changed draft (marked edited) to [onChange].
 */
@Composable
internal fun DayOffsetRow(
    firstLabel: String, first: TimetableClockDraft, secondLabel: String, second: TimetableClockDraft, enabled: Boolean,
    dayOffsets: Boolean, onChange: (Any?) -> Any?,
) {
    Column {
        listOf(firstLabel to first, secondLabel to second).forEach { (label, draft) ->
            Row {
                OutlinedTextField(draft.clock, { onChange(draft.copy(clock = it, edited = true)) }, Modifier.weight(1f), enabled, label = { Text(label) })
                if (dayOffsets) OutlinedTextField(draft.day, { onChange(draft.copy(day = it, edited = true)) }, Modifier.weight(1f), enabled, label = { Text("Posun dne") })
            }
        }
    }
}

/** The public organisation detail (OrganizationScreens2's OrganizationDetail) under the name its Java callers use (ModerationDialogAction). */
object OrganizationDetailScreen {
    @JvmStatic
    fun OrganizationDetail(
        modifier: Modifier, dto: cz.valrator.kontrola.data.PublicOrganizationDetailDto?, content: PublicOrganizationContent, loading: Boolean,
        errorMessage: String?, onAction1: (Any?) -> Any?, onAction2: (Any?) -> Any?, onAction3: (Any?) -> Any?, onAction4: (Any?) -> Any?,
        onAction5: (Any?) -> Any?, onMemberAction: (Any?, Any?) -> Any?, onAction6: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        OrganizationDetail(modifier, dto, content, loading, errorMessage, { onAction1(it) }, { onAction2(it) }, { onAction3(it) }, { onAction4(it) },
            { onAction5(it) }, { a, b -> onMemberAction(a, b) }, { onAction6(it) })
    }
}

/** A fare source's values under its label, key by key; a key's row hands the key to [onPick]. */
@Composable
internal fun MileageSourceSection(values: com.google.gson.JsonObject, label: String, onPick: (Any?) -> Any?) {
    Column {
        Text(label, style = MaterialTheme.typography.titleSmall)
        values.entrySet().forEach { (key, value) -> Text("$key: $value", Modifier.clickable { onPick(key) }) }
    }
}

/** A gallery photo: its caption, organisation and vehicle, author and state; a tap hands the photo to [onClick]. */
@Composable
internal fun PhotoItem(photo: cz.valrator.kontrola.data.GalleryPhotoDto, onClick: (Any?) -> Any?) {
    Column(Modifier.clickable { onClick(photo) }) {
        Text(photo.caption, style = MaterialTheme.typography.titleSmall)
        Text(listOfNotNull(photo.organizationName, photo.vehicleName).joinToString(" · "))
        Text("${photo.authorName} · ${photo.statusLabel}", style = MaterialTheme.typography.bodySmall)
    }
}

/** A platform organisation's registration: name, legal name, number, office, contacts and whether it is active; back. */
@Composable
internal fun SystemOrganizationForm(organization: cz.valrator.kontrola.data.SystemOrganizationDto, onBack: () -> Any?) {
    RouteScreenFrame(organization.name, { onBack() }) {
        Text(organization.legalName)
        Text("IČ ${organization.registrationNumber} · ${organization.registeredOffice}")
        Text("${organization.contactEmail} · ${organization.contactPhone}")
        Text(if (organization.isActive) "Aktivní" else "Neaktivní")
    }
}

/** The platform's public accounts and superusers, one row each; a public account's row hands it to [onSelect]. */
@Composable
internal fun PublicAccountsSection(
    accounts: cz.valrator.kontrola.data.SystemPublicAccountListDto?, superusers: cz.valrator.kontrola.data.SystemSuperuserListDto?, onSelect: (Any?) -> Any?,
) {
    Column {
        accounts?.results?.forEach { account ->
            Text("${account.displayName} · ${account.email}" + if (account.isActive) "" else " (neaktivní)", Modifier.clickable { onSelect(account) })
        }
        superusers?.results?.forEach { user -> Text("${user.displayName} (${user.username}) · ${user.email}") }
    }
}

/** A regular line's fares: the line's title, the fares' count, the state's error and notice. */
@Composable
internal fun RegularFareSummary(state: RegularFareState) {
    Column {
        state.catalog?.let { Text(it.lineTitle.orEmpty(), style = MaterialTheme.typography.titleSmall); Text("${it.results.size}") }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.notice?.let { Text(it) }
    }
}

/** A public customer's profile (name, e-mail, phone), the error, then the list's items; an item's row hands it to [onSelect]. */
@Composable
internal fun PublicProfileContent(profile: PublicProfileDto?, items: List<*>, loading: Boolean, error: String?, onSelect: (Any?) -> Any?) {
    Column {
        profile?.let { Text(it.displayName, style = MaterialTheme.typography.titleMedium); Text("${it.email} · ${it.phone}") }
        if (loading) Text("Načítám…")
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        items.forEach { item -> Text(item.toString(), Modifier.clickable { onSelect(item) }) }
    }
}

/** A public profile's route screen: back, title, subtitle, its ends and state, the message (tap to dismiss), then the content. */
@Composable
internal fun PublicProfileRouteScreen(
    title: String, subtitle: String?, origin: String?, destination: String?, status: String?, loading: Boolean, message: String?,
    onBack: () -> Any?, onDismissMessage: () -> Any?, content: (@Composable () -> Unit)?,
) {
    RouteScreenFrame(title, { onBack() }, scrolls = true) {
        subtitle?.takeIf { it.isNotBlank() }?.let { Text(it) }
        Text(listOfNotNull(origin, destination).filter { it.isNotBlank() }.joinToString(" – "))
        status?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        if (loading) Text("Načítám…")
        message?.let { Text(it, Modifier.clickable { onDismissMessage() }) }
        content?.invoke()
    }
}

/** The ticket workshop's pieces that Java callers reach under TicketComponentsKt (ContentDispatcher variant 1). */
object TicketComponentsKt {
    /** An event of the ticket workshop: its title and published state, the inventory page's count and pages, and the text it is handed. */
    @JvmStatic
    fun workshopEventContent(
        modifier: Modifier, event: cz.valrator.kontrola.data.TicketWorkshopEventDto, inventory: cz.valrator.kontrola.data.TicketInventoryPageDto?,
        text: String?, first: Boolean, second: Boolean, firstText: String?, secondText: String?, onChange: (Any?) -> Any?,
        a: (Any?) -> Any?, b: (Any?) -> Any?, c: (Any?) -> Any?, d: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        Column(modifier) {
            Text(event.title + if (event.isPublished) "" else " (nezveřejněno)", style = MaterialTheme.typography.titleMedium)
            inventory?.let { Text("${it.count} · ${it.page}/${it.totalPages}") }
            listOfNotNull(text, firstText, secondText).filter { it.isNotBlank() }.forEach { Text(it) }
        }
    }
}

/** The catalogue's paging buttons (CatalogContentLambda): CatalogActions' kinds 4 and 5 over the same five states, as a click. */
class ActionButtonState(
    private val kind: Int, private val response: MutableState<Any?>, private val second: MutableState<Any?>, private val third: MutableState<Any?>,
    private val fourth: MutableState<Any?>, private val fifth: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        CatalogActions(kind, v0.V_2.of<Any?>(response), v0.V_2.of<Any?>(second), v0.V_2.of<Any?>(third), v0.V_2.of<Any?>(fourth), v0.V_2.of<Any?>(fifth)).a()
    }
}

/** A slot content showing a state (CatalogContentLambda's third field label) is StateContent. */
typealias StateLabel = StateContent

/** A form field's label that names no text of its own: the neutral word it is given. */
class FieldLabel(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(text)
}

/**
 * Sets the member area's nine screen flags for a notification's destination (MemberNotificationHandler):
 * the flag at the position of the destination's section is raised, the others cleared.
 */
fun MainScreenContent2.Companion.applyDestinationState(
    first: MutableState<Boolean>, second: MutableState<Boolean>, third: MutableState<Boolean>, fourth: MutableState<Boolean>,
    fifth: MutableState<Boolean>, sixth: MutableState<Boolean>, seventh: MutableState<Boolean>, eighth: MutableState<Boolean>,
    ninth: MutableState<Boolean>, destination: MemberNotificationDestination,
) {
    listOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
        .forEachIndexed { index, flag -> flag.value = index == destination.section.ordinal }
}

/** A point of a route diagram (RouteActionHandler's segments) is a map point, as NativeMapContent's segments hold them. */
typealias DiagramPoint = NativeMapPoint

/** Where [point] stands on the map (see [toScreenOffset]), packed as two float bit patterns, x high and y low (RouteActionHandler). */
internal fun projectToPixels(point: NativeMapPoint, viewport: NativeMapViewport, width: Float, height: Float): Long =
    toScreenOffset(point, viewport, width, height).let { (java.lang.Float.floatToRawIntBits(it.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(it.y).toLong() and 0xFFFFFFFFL) }

/** The route's first stop after [from] where a passenger may alight (a fare line's new end when its start moves), or null. */
internal fun findNextStop(catalog: PublicFareCatalogDto, route: cz.valrator.kontrola.data.PublicFareRouteDto, from: Int): cz.valrator.kontrola.data.PublicFareStopDto? =
    route.stops.filter { it.position > from && it.saleAlighting != false }.minByOrNull { it.position }

/** [findNextStop] under the name RouteActionHandler calls it by. */
internal fun BookingScreenUtils.findNextStop(catalog: PublicFareCatalogDto, route: cz.valrator.kontrola.data.PublicFareRouteDto, from: Int) =
    app.ui2.findNextStop(catalog, route, from)

/** A ride's passengers as its card counts them (ReservationSummary): all of them, those with a seat of their own, and whether seats may be picked. */
data class RidePassengerSummary(val passengerCount: Int, val seatedCount: Int, val seatsSelectable: Boolean)

/** The booking's notices, one a line (ReservationSummary). */
@Composable
fun BookingScreenUtils.PublicNoticeList(notices: List<*>, showSeats: Boolean, editable: Boolean, seatSelections: MutableState<*>) {
    Column(Modifier.padding(12.dp)) { notices.forEach { Text(it.toString()) } }
}

/**
 * A ride of the reservation (ReservationSummary): the ride (see [RideDetails]) and its ticket offers (the waitlist's while
 * the ride is full and its queue open), each with its count, which "−" and "+" change (the TicketOfferUpdate,
 * kinds 0 and 1, within the offer's maximum) while not [locked]; each change hands the counts by ticket type to
 * [onRideSelected] with the ride's id, and the passengers on, every one with a seat of their own.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BookingScreenUtils.PublicRideCard(
    ride: PublicCatalogRideDto, locked: Boolean, onRideSelected: Function2<*, *, *>, onPassengersChanged: (RidePassengerSummary) -> Unit,
    rideCache: Map<*, *>,
) {
    val offers = if (!ride.bookable && ride.waitlistOpen) ride.waitlistOffers else ride.offers
    // The counts start from the ride's selection in [rideCache], so they stand again when the card returns from the seat plan.
    val counts = androidx.compose.runtime.remember(ride.id) {
        androidx.compose.runtime.mutableStateOf((rideCache[ride.id] as NativeRideBookingResult?)?.request?.quantities.orEmpty().mapKeys { it.key.toLong() })
    }
    fun change(update: TicketOfferUpdate) {
        update.invoke()
        (onRideSelected as (Long, Map<String, Int>) -> Unit)(ride.id, counts.value.mapKeys { it.key.toString() })
        counts.value.values.sum().let { onPassengersChanged(RidePassengerSummary(it, it, it > 0)) }
    }
    Column {
        RideDetails(ride) {}
        offers.forEach { offer ->
            val count = counts.value[offer.ticketTypeId] ?: 0
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("${offer.name} · ${offer.priceCzk} Kč", Modifier.weight(1f))
                TextButton({ change(TicketOfferUpdate(offer, count, offer.maxQuantity, v0.V_2.of<Any?>(counts), 0)) }, enabled = !locked) { Text("−") }
                Text("$count")
                TextButton({ change(TicketOfferUpdate(offer, count, offer.maxQuantity, v0.V_2.of<Any?>(counts), 1)) }, enabled = !locked) { Text("+") }
            }
        }
    }
}

/** A ride's seat plan in short (ReservationSummary): the consist and its free seats, the seats chosen of [count]; the button opens the plan while not [locked]. */
@Composable
fun BookingScreenUtils.SeatPlanPreview(seatPlan: PublicRideSeatPlanDto, chosen: Set<String>, count: Int, locked: Boolean, tag: String, onOpen: () -> Unit) {
    Column(Modifier.testTag(tag)) {
        Text("${seatPlan.consistName}: ${seatPlan.availableCount} / ${seatPlan.seatCount}")
        Text("${chosen.sorted().joinToString()} (${chosen.size} / $count)")
        TextButton(onOpen, enabled = !locked) { Text("Plánek míst") }
    }
}

/*
 * The organization contacts panel's parts that OfferSection calls: its two actions are the contacts
 * refresh and the notification preference save of OrganizationActions, its editor the member
 * notifications' preference card.
 */

/** The contacts header's refresh icon (OfferSection mode 0). */
object ContactsSectionContent {
    val actionIcon: @Composable () -> Unit = { androidx.compose.material3.Icon(Icons.Filled.Refresh, contentDescription = "Obnovit kontakty") }
}

/** The contacts refresh (OrganizationActions' refresh form, the states in its order). */
@Suppress("UNCHECKED_CAST")
internal fun OrganizationSettingsAction(
    scope: kotlinx.coroutines.CoroutineScope, busy: MutableState<*>, application: cz.valrator.kontrola.M131Application,
    organization: cz.valrator.kontrola.data.OrganizationEntity?, results: MutableState<*>, smsLength: MutableState<*>,
    smsParts: MutableState<*>, channels: MutableState<*>, error: MutableState<*>,
): () -> Unit {
    val action = OrganizationActions(scope, busy as MutableState<Any?>, application, organization, results as MutableState<Any?>,
        smsLength as MutableState<Any?>, smsParts as MutableState<Any?>, channels as MutableState<Any?>, error as MutableState<Any?>)
    return { action.invoke() }
}

/** The notification preference save (OrganizationActions' savePreference form, the states in its order). */
@Suppress("UNCHECKED_CAST")
internal fun OrganizationSettingsAction(
    organization: cz.valrator.kontrola.data.OrganizationEntity?, scope: kotlinx.coroutines.CoroutineScope, saving: MutableState<*>,
    error: MutableState<*>, message: MutableState<*>, application: cz.valrator.kontrola.M131Application,
    circulars: MutableState<*>, delivery: MutableState<*>, preference: MutableState<*>,
): () -> Unit {
    val action = OrganizationActions(organization, scope, saving as MutableState<Any?>, error as MutableState<Any?>, message as MutableState<Any?>,
        application, circulars as MutableState<Any?>, delivery as MutableState<Any?>, preference as MutableState<Any?>)
    return { action.invoke() }
}

/** The contacts panel's top-bar refresh (OfferSection's top-bar mode): the contacts reload with [saving] as its busy flag. */
internal fun TopBarAction(
    results: MutableState<*>, smsLength: MutableState<*>, organization: cz.valrator.kontrola.data.OrganizationEntity?,
    scope: kotlinx.coroutines.CoroutineScope, smsParts: MutableState<*>, saving: MutableState<*>, channels: MutableState<*>,
    application: cz.valrator.kontrola.M131Application, error: MutableState<*>,
): () -> Unit = OrganizationSettingsAction(scope, saving, application, organization, results, smsLength, smsParts, channels, error)

/** The preference editor of OfferSection mode 1: the member notifications' preference card, once a preference is loaded. */
@Composable
internal fun NotificationPreferencesEditor(
    preference: cz.valrator.kontrola.data.NotificationPreferenceDto?, circulars: Boolean, delivery: String?, enabled: Boolean,
    onToggle: (Any?) -> Unit, onDeliveryChange: (Any?) -> Unit, onSave: () -> Unit,
) {
    if (preference != null) {
        NotificationPreferenceCard(preference, circulars, delivery ?: preference.rideNoticeDelivery, !enabled, onToggle, onDeliveryChange, onSave)
    }
}
