/*
 * Implements many unrelated UI callbacks in one function object, such as editing a JSON field,
 * copying form state, filling lazy lists, editing a seat layout, reading a picked video and
 * subscribing to a push channel. The primary constructor stores four captured values and an
 * integer branch, and the secondary constructors move typed arguments into the first to fourth
 * slots, some of them fixing the branch. invoke picks its body by branch and casts both the
 * captured slots and its argument to the types that body expects. A constructor paired with the
 * wrong branch therefore fails with a ClassCastException at call time, not at construction.
 * Side-effect bodies return Unit, while the others return a new value such as a state copy, a view
 * model, a disposable handle or a Boolean.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.LifecycleOwner
import studio.design.CreativeLayouts
import studio.design.ShapeSpec
import app.effects.LifecycleDisposable
import app.push.PushRegistrar
import app.spatial.SpatialResource
import app.tasks.ChannelUpdateTask
import app.zones.ZoneAssessment
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.moderation.internal.JsonParser
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationIssuanceRepository
import cz.valrator.kontrola.data.EventCompositionSplitDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OsmConfigurationOrganizationDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareReturnProductDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.SeatWindowDto
import cz.valrator.kontrola.data.SegmentExchangeContextDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.SystemIntegrationListDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.SystemOrganizationListDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope
import java.time.LocalTime
import kotlin.jvm.internal.Ref

// Several lambda bodies share this class: [branch] selects the body, the other
// properties hold the values that body captured.
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Parameters arrive with fourth before third and are put back into their own slots; flag is
     * not stored anywhere.
     */
    constructor(branch: Int, first: Any?, second: Any?, fourth: Any?, third: Any?, flag: Boolean) :
        this(first, second, third, fourth, branch)

    /**
     * Same fourth-before-third argument order as above, typed for MutableState captures; the
     * caller supplies the branch.
     */
    constructor(branch: Int, first: Any?, second: Any?, fourth: MutableState<*>?, third: MutableState<*>?) :
        this(first, second, third, fourth, branch)

    /**
     * Fixes branch 20: third is the completion callback, fourth the mode state, and first or
     * second receives the chosen value.
     */
    constructor(third: Function1<*, *>?, fourth: MutableState<*>?, first: MutableState<*>?, second: MutableState<*>?) :
        this(first, second, third, fourth, 20)

    /**
     * Fixes branch 2, putting the application into third and the three strings into first, second
     * and fourth.
     */
    constructor(application: M131Application?, first: String?, second: String?, fourth: String?) :
        this(first, second, application, fourth, 2)

    /**
     * Fixes branch 23, which no numbered case matches, so it runs the else body that edits a
     * window.
     */
    constructor(second: SeatWindowDto?, first: String?, fourth: MutableState<*>?, third: MutableState<*>?) :
        this(first, second, third, fourth, 23)

    /**
     * The caller supplies the branch; both lists go into third and fourth.
     */
    constructor(second: Any?, third: List<*>?, fourth: List<*>?, first: String?, branch: Int) :
        this(first, second, third, fourth, branch)

    /**
     * Fixes branch 13: first holds the return products, second the current fare lines, third the
     * output callback and fourth the catalog.
     */
    constructor(first: List<*>?, third: Function1<*, *>?, second: List<*>?, fourth: PublicFareCatalogDto?) :
        this(first, second, third, fourth, 13)

    /**
     * Fixes branch 7, with the category list in second and the workspace in fourth.
     */
    constructor(second: List<*>?, first: String?, third: Function1<*, *>?, fourth: FareWorkspace?) :
        this(first, second, third, fourth, 7)

    /**
     * Fixes branch 8: the two float references receive results and the map supplies the value
     * looked up by the string key.
     */
    constructor(second: Ref.FloatRef?, third: SnapshotStateMap<*, *>?, first: String?, fourth: Ref.FloatRef?) :
        this(first, second, third, fourth, 8)

    /**
     * Each case reads value as the argument type of the callback it implements; a null value is
     * accepted only where the cast is to a nullable type.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                // A null request removes the key and a non-null one replaces it with the request
                // serialized by Gson.
                val request = value as CapacityQueueActionRequest?
                val actionName = first as String
                // Text that does not parse, or parses to something other than an object, falls
                // back to an empty object, so bad input is overwritten instead of throwing; for
                // example "{\"a\":1}" with key "b" becomes {"a":1,"b":{...}}.
                val json = runCatching { JsonParser.parseString(actionName).asJsonObject }.getOrElse { JsonObject() }
                if (request == null) {
                    json.remove(second as String)
                } else {
                    json.add(second as String, Gson().toJsonTree(request))
                }
                // The serialized text goes into the state first and is then passed to the optional
                // callback, so the callback sees the state already updated.
                val output = json.toString()
                (fourth as MutableState<String>).value = output
                (third as ((String) -> Unit)?)?.invoke(output)
                return Unit
            }
            1 -> {
                // Returns a copy of the current form state carrying the split result; the state is
                // never modified in place.
                val target = first as CreationEventFormDto?
                val occurrences = second as Map<String, Any?>
                val source = third as CreationEventFormState
                val existing = value as CreationEventFormState
                // Clears the busy, denied and error flags, and saves the form and values from
                // third in beforeSplit so the split can be undone; requireNotNull throws
                // IllegalArgumentException when that form is null.
                return existing.copy(
                    form = target,
                    values = occurrences,
                    busy = false,
                    denied = false,
                    error = null,
                    notice = "Termíny jsou připravené pouze ve formuláři. Původní datum: ${(fourth as EventCompositionSplitDto).dateHint}. Doplňte časy a platnost jízdenek; termíny jsou neveřejné se zavřenými rezervacemi.",
                    adviceValues = null,
                    beforeSplit = EventCompositionUndo(requireNotNull(source.form), source.values as Map<String, String>),
                )
            }
            2 -> {
                // Builds the issuance view model on a repository made from the application's API
                // and the three captured strings.
                val app = third as M131Application
                val creation = app.container.creation
                val sessionToken = first as String
                val sourceHash = second as String
                val idempotencyHash = fourth as String
                val remote = CreationIssuanceRepository(app.m131Api, sessionToken, sourceHash, idempotencyHash)
                return IssuanceViewModel(remote)
            }
            3 -> {
                // Toggles a layer's visibility inside the active design object held in fourth.
                val local = value as ShapeSpec
                val state = fourth as MutableState<JsonObject?>
                // requireNotNull throws IllegalArgumentException when no design object is loaded.
                val active = requireNotNull(state.value)
                val activeId = first as String
                // The flag passed on is the inverse of the shape's hidden field.
                val stale = !local.hidden
                val next = ActionDispatcher(24, local, active)
                // The layer change works on a deep copy of the active object, and that same copy
                // is what updateSelection receives.
                val current = active.deepCopy()
                // A false result means no layer has the id in first; the exception stops the body
                // before updateSelection runs.
                if (!CreativeLayouts.withLayer(activeId, stale, next, CreativeLayouts.objectsOf(current))) {
                    throw IllegalArgumentException("Vrstva nebyla nalezena.")
                }
                updateSelection(state, second as MutableState<String>, third as MutableState<Float>, current)
                return Unit
            }
            4 -> {
                // On focus, prefills an empty and untouched clock draft from the draft in fourth.
                val focus = value as FocusState
                // Does nothing when focus is lost or no key is captured in first.
                if (!focus.isFocused || first as String? == null) {
                    return Unit
                }
                var updated = second as TimetableClockDraft
                if (updated.clock.isEmpty() && !updated.edited) {
                    val local = fourth as TimetableClockDraft?
                    if (local != null && !local.clock.isBlank()) {
                        // The fallback is used only if its clock parses as a LocalTime and its day
                        // as an Int; "08:30" with "3" passes, while "8.30" keeps the original
                        // draft.
                        val decoded = runCatching {
                            LocalTime.parse(local.clock)
                            local.day.toInt()
                        }
                        if (decoded.isSuccess) {
                            updated = local.copy()
                        }
                    }
                }
                // The callback fires only when the draft differs from the captured one by equals,
                // so a focus change with nothing to fill sends no update.
                if (updated != second) {
                    (third as (TimetableClockDraft) -> Unit).invoke(updated)
                }
                return Unit
            }
            5 -> {
                // Decides whether the route choice for form row id still needs an acknowledgement,
                // reading the posted fields in second.
                val id = value as String
                val parameters = second as Map<String, List<String>>
                // Any value "on" or "true" under "<id>-DELETE" marks the row deleted, and a
                // deleted row never needs one.
                val markedForDeletion = parameters["$id-DELETE"].orEmpty()
                val cleared = markedForDeletion.any { entry ->
                    entry == "on" || entry == "true"
                }
                if (cleared) {
                    return false
                }
                // Reads the first value posted under "<id>-route_legs", or an empty string when
                // none was sent, and keeps each leg's route_id that is a String.
                val chosenLegs = parameters["$id-route_legs"]?.firstOrNull().orEmpty()
                val chosenHubIds = parseRouteMaps(chosenLegs).legs.mapNotNull { entry ->
                    entry["route_id"] as? String
                }
                // With no grouped choices among the offered routes in third the answer is false,
                // and resolveRouteRepeatAck is not called.
                val offeredCount = groupRouteChoices(chosenHubIds, third as List<TicketRoute>).size
                if (offeredCount > 0) {
                    val acknowledgedHubs = resolveRouteRepeatAck(
                        fields = parameters,
                        id = id,
                        routes = fourth as ArrayList<TicketRoute>,
                        provider = first as String,
                    )
                    // True when the acknowledged hubs do not form the same selection as the chosen
                    // ones.
                    return !isSameSelection(acknowledgedHubs, chosenHubIds)
                }
                return false
            }
            6 -> {
                // Adds or removes the category in first from the list in fourth, then writes the
                // result to the workspace.
                val addition = value as Boolean
                // The update path is the list in third with "allowed_categories" appended.
                val selected = (third as List<String>) + "allowed_categories"
                val workspace = second as FareWorkspace
                val others = fourth as Iterable<String>
                val selectedId = first as String
                // Every copy of the selected id is dropped and it is appended once if added; with
                // [a, b] and b, adding gives [a, b] and removing gives [a].
                val retained = mutableListOf<String>()
                others.forEach { current ->
                    if (current != selectedId) {
                        retained += current
                    }
                }
                val expandedSelection = mutableListOf<String>().apply {
                    addAll(retained)
                    addAll(if (addition) listOf(selectedId) else emptyList())
                }
                workspace.update(selected, AiSettingsScreens.toJsonArray(expandedSelection))
                return Unit
            }
            7 -> {
                // Handles a category checkbox change from its checked state.
                val checked = value as Boolean
                val candidates = second
                val changed = first as String
                val current = if (checked) {
                    (candidates as Collection<String>) + changed
                } else {
                    (candidates as Iterable<String>) - changed
                }
                val bundle = fourth as FareWorkspace
                // setCategoryEnabled is wrapped in a lambda and handed to third, so that callback
                // decides when, or whether, the change runs.
                val callback: () -> Unit = { bundle.setCategoryEnabled(changed, checked) }
                (third as (() -> Unit) -> Unit).invoke(callback)
                return Unit
            }
            8 -> {
                // Sets second to the map's value for the key in first, or 0 when the key is
                // absent, and resets fourth to 0.
                val explicit = (third as SnapshotStateMap<String, Float>)[first as String]
                (second as Ref.FloatRef).element = explicit ?: 0.0f
                (fourth as Ref.FloatRef).element = 0.0f
                return Unit
            }
            9 -> {
                // Attaches a lifecycle observer built from the scope, the flag state and the
                // application to the owner in first.
                val state = fourth as MutableState<Boolean>
                val application = third as M131Application
                val scope = second as CoroutineScope
                val observer = AndroidObservation(scope, state, application)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned handle holds the owner and the observer, so the caller can detach
                // the observer by disposing it.
                return LifecycleDisposable(14, owner, observer)
            }
            10 -> {
                val selected = value as Boolean
                val form = first as OsmNetworkConfigurationDto
                val entry = second as OsmConfigurationOrganizationDto
                val output = third as (OsmNetworkConfigurationDto) -> Unit
                val json = fourth as Gson
                val remaining = mutableListOf<String>()
                form.organizationIds.forEach { id ->
                    if (id != entry.id) {
                        remaining += id
                    }
                }
                val updated = form.copy(
                    organizationIds = remaining + (if (selected) listOf(entry.id) else emptyList()),
                )
                submitConfig(output, json, updated)
                return Unit
            }
            11 -> {
                // Fills a lazy list with a header item followed by one row for each integration
                // client.
                val result = value as LazyListScope
                val open = second as () -> Unit
                val delete = fourth as () -> Unit
                val output = first as SystemIntegrationListDto?
                val header = IntegrationListHeader(output, open, false, delete, 7)
                result.item { D0.i(header, true, 1636996737).e(this, currentComposer, 0) }
                // A null list gives no clients, leaving only the header.
                val clients = output?.clients.orEmpty()
                // Each row's key comes from its client's id through IndexedItemKey.
                val keyLookup = { item: Any? -> (item as SystemIntegrationClientDto).id }
                val keyOf = IndexedItemKey(18, keyLookup, clients)
                val itemSelector = IndexedContentType(19, clients)
                val itemContent = ClientRowContent(8, third as (Any?) -> Unit, clients)
                result.items(clients.size, keyOf, itemSelector) { index -> D0.i(itemContent, true, -632812321).invoke(this, index, currentComposer, 0) }
                return Unit
            }
            12 -> {
                // Fills a lazy list with the organizations header and one row for each
                // organization, keyed by organization id.
                val result = value as LazyListScope
                val onMembers = second as () -> Unit
                val header = OrganizationListHeader(3, onMembers)
                result.item { D0.i(header, true, 549550334).e(this, currentComposer, 0) }
                val organizations = first as SystemOrganizationListDto?
                val visible = organizations?.results.orEmpty()
                val keyLookup = { item: Any? -> (item as SystemOrganizationDto).id }
                val keyOf = IndexedItemKey(19, keyLookup, visible)
                val itemSelector = IndexedContentType(20, visible)
                val itemContent = OrganizationRowContent(
                    visible,
                    third as (Any?) -> Unit,
                    fourth as (Any?) -> Unit,
                    7,
                )
                result.items(visible.size, keyOf, itemSelector) { index -> D0.i(itemContent, true, -632812321).invoke(this, index, currentComposer, 0) }
                return Unit
            }
            13 -> {
                // Applies a return product chosen as "productKey|rideId" to every fare line.
                val text = value as String
                // The limit of 2 splits at the first bar only: "abc|42" gives ride 42, while "abc"
                // or "abc|x" gives a null ride.
                val components = text.split('|', limit = 2)
                val product = (first as List<PublicFareReturnProductDto>).firstOrNull { entry -> entry.key == components[0] }
                val returnRide = components.getOrNull(1)?.let { part -> part.toLongOrNull() }
                // When the key matches no product, the lines stay as they are and the output
                // callback is not called.
                if (product != null) {
                    val existing = second as List<FareLine>
                    val output = third as (List<FareLine>) -> Unit
                    val catalog = fourth as PublicFareCatalogDto
                    val destination = ArrayList<FareLine>(existing.size)
                    // Every line receives the chosen ride id, and the key of the first matching
                    // return product or null when none matches.
                    for (line in existing) {
                        val matchingProduct = NativeFareEditor.findReturnProducts(catalog, line)
                        // Same mode; another seat category only when the line's category needs no seat;
                        // fixed products must offer the chosen return ride.
                        val matched = matchingProduct.firstOrNull { entry ->
                            if (entry.mode != product.mode) {
                                return@firstOrNull false
                            }
                            if (entry.returnSeatCategoryId != product.returnSeatCategoryId) {
                                val category = catalog.categories.firstOrNull { option -> option.id == line.categoryId }
                                if (category == null || category.requiresSeat) {
                                    return@firstOrNull false
                                }
                            }
                            // Products that are not "fixed" match once the mode and category
                            // checks pass.
                            if (entry.mode != "fixed") {
                                return@firstOrNull true
                            }
                            // A fixed product needs a parsed ride id that appears among its return
                            // options.
                            entry.returnOptions.any { option -> returnRide != null && option.rideId == returnRide }
                        }
                        destination += line.copy(
                            returnOfferKey = if (matched != null) matched.key else null,
                            returnRideId = returnRide,
                        )
                    }
                    // The callback receives a new list; existing is not modified.
                    output(destination)
                }
                return Unit
            }
            14 -> {
                // A null Uri means the picker was cancelled, and no state changes.
                val picked = value as Uri?
                if (picked != null) {
                    val appContext = first as Context
                    // These defaults remain when the query returns no cursor, no row or no such
                    // column; a size of -1 marks it as unknown.
                    var displayName = "video.mp4"
                    var videoByteCount = -1L
                    val projection = arrayOf("_display_name", "_size")
                    val cursor = appContext.contentResolver.query(picked, projection, null, null, null)
                    cursor?.use { rows ->
                        if (rows.moveToFirst()) {
                            // getColumnIndex returns -1 for a missing column, so each read is
                            // guarded.
                            val nameIndex = rows.getColumnIndex("_display_name")
                            displayName = if (nameIndex >= 0) {
                                rows.getString(nameIndex) ?: displayName
                            } else {
                                displayName
                            }
                            val sizeIndex = rows.getColumnIndex("_size")
                            videoByteCount = if (sizeIndex >= 0) rows.getLong(sizeIndex) else videoByteCount
                        }
                    }
                    // The type from the resolver takes priority, and "video/mp4" is used only when
                    // it returns null.
                    val resolvedMimeType = appContext.contentResolver.getType(picked) ?: "video/mp4"
                    // Stores the video, then resets the flag in second to false and the message in
                    // third to null.
                    val selectedVideo = GallerySelectedVideo(picked, displayName, videoByteCount, resolvedMimeType)
                    (fourth as MutableState<GallerySelectedVideo?>).value = selectedVideo
                    (second as MutableState<Boolean>).value = false
                    (third as MutableState<String?>).value = null
                }
                return Unit
            }
            15 -> {
                // Fills a lazy list with the event header and one row for each event in first; the
                // header and rows share the same three states.
                val listScope = value as LazyListScope
                val failures = fourth as MutableState<Array<Throwable>?>
                val progress = second as MutableState<Boolean>
                val returnToEvent = third as MutableState<Long?>
                val header = EventListHeader(failures, progress, returnToEvent, 3)
                val headerSlot = D0.i(header, true, -1837373828)
                listScope.item { headerSlot.e(this, currentComposer, 0) }
                val key = EventItemKey(11)
                val items = first as List<EventState>
                val indexedKey = EventIndexedKey(11, key, items)
                val typedKey = EventContentType(false, 9, items)
                val contents = EventRowContent(items, failures, progress, returnToEvent, 2)
                listScope.items(items.size, indexedKey, typedKey) { index -> D0.i(contents, true, -632812321).invoke(this, index, currentComposer, 0) }
                return Unit
            }
            16 -> {
                // Opens a managed reservation: sets the active ticket, sets refreshing to the
                // argument and clears progress to null.
                val enabled = value as Boolean
                val pendingTicketLaunch = first as ManagedReservationDto?
                val refreshing = second as MutableState<Boolean>
                val progress = third as MutableState<Boolean?>
                val activeTicket = fourth as MutableState<ManagedReservationDto?>
                activeTicket.value = pendingTicketLaunch
                refreshing.value = enabled
                progress.value = null
                return Unit
            }
            17 -> {
                // The pending gallery job is cancelled before the new event is selected.
                val selectedEvent = value as ReservationEventSummaryDto
                (first as PublicGalleryJobLauncher).cancelPending()
                (fourth as MutableState<Boolean>).value = true
                (second as MutableState<ReservationEventSummaryDto?>).value = selectedEvent
                (third as MutableState<String?>).value = null
                return Unit
            }
            18 -> {
                // Keeps a push subscription following the first non-blank channel among the zone
                // assessments.
                val identity = first as SpatialKey
                val appContext = second as Context
                val updateJob = third as SpatialResource
                val enabled = fourth as MutableState<Boolean>
                val snapshots = value as List<ZoneAssessment>
                // Collects the non-null channels in the order the assessments arrive.
                val channels = mutableListOf<String>()
                snapshots.forEach { entry ->
                    entry.zone.channel?.let { channel ->
                        channels += channel
                    }
                }
                var subscribedChannel: String? = null
                // The lock makes reading and replacing the remembered channel one step, so two
                // concurrent calls cannot both see the same change.
                synchronized(identity) {
                    // With no non-blank channel the remembered channel is cleared and nothing is
                    // subscribed; an unchanged channel also subscribes nothing.
                    val chosenChannel = channels.firstOrNull { channel ->
                        !channel.isBlank()
                    }
                    if (chosenChannel == null) {
                        identity.value = null
                    } else if (chosenChannel != identity.value) {
                        identity.value = chosenChannel
                        subscribedChannel = chosenChannel
                    }
                }
                // The subscription task runs on the registrar's executor after the lock is
                // released.
                subscribedChannel?.let { channel ->
                    PushRegistrar.executor(appContext).execute(ChannelUpdateTask(
                        channel,
                        updateJob,
                        enabled,
                        16,
                    ))
                }
                return Unit
            }
            19 -> {
                // Selects a return leg and picks the first stop after it where passengers can
                // alight.
                val selectedId = value as String
                val returnLegId = fourth as MutableState<String>
                returnLegId.value = selectedId
                val returnToId = second as MutableState<String>
                // The destination and the error are cleared before a new destination is chosen.
                returnToId.value = ""
                val err = third as MutableState<String?>
                err.value = null
                val exchange = first as SegmentExchangeContextDto
                // A leg id that is not found gives position -1, so any stop that allows alighting
                // qualifies; with the leg at 2, stops at 3 (no alighting) and 4 (alighting) give
                // 4.
                val selectedLegPosition = exchange.catalog.route.visits.firstOrNull { visit ->
                    visit.id == returnLegId.value
                }?.position ?: -1
                val stopId = exchange.catalog.route.visits.firstOrNull { stop ->
                    stop.canAlight && stop.position > selectedLegPosition
                }?.id
                // Becomes an empty string when no later stop allows alighting.
                returnToId.value = stopId.orEmpty()
                return Unit
            }
            20 -> {
                // Stores the chosen size in first when the mode is "ratio" and in second
                // otherwise, then calls third with true.
                val selectedSize = value as String
                val heightValue = fourth as MutableState<String>
                if (heightValue.value == "ratio") {
                    (first as MutableState<String>).value = selectedSize
                } else {
                    (second as MutableState<String>).value = selectedSize
                }
                (third as (Boolean) -> Unit).invoke(true)
                return Unit
            }
            21 -> {
                val selectedTemplateId = value as String
                // A non-numeric id becomes null.
                val troop = selectedTemplateId.toLongOrNull()
                (fourth as MutableState<Long?>).value = troop
                val templates = first as List<TicketWorkshopTemplateDto>
                val selectedId = third as MutableState<Long?>
                // The current selection is kept only if a template with that id matches the
                // workspace event and the new troop; otherwise it is cleared.
                if (templates.isNotEmpty()) {
                    for (candidate in templates) {
                        val candidateId = candidate.id
                        val chosen = selectedId.value
                        if (chosen != null
                            && candidateId == chosen
                            && PreviewMapper.matches(candidate, (second as WorkspaceTool).event.id, troop)
                        ) {
                            return Unit
                        }
                    }
                }
                selectedId.value = null
                return Unit
            }
            22 -> {
                // Returns the layout with the selected seat's label, reservability and appearance
                // applied; invalid input throws IllegalArgumentException.
                val current = value as SeatLayoutForm
                val appearance = (fourth as MutableState<SeatAppearanceDto>).value
                val label = (second as MutableState<String>).value
                val reservable = (third as MutableState<Boolean>).value
                val position = first as SeatCoordinateDto
                val currentSeat = current.cellAt(position)
                    ?: throw IllegalArgumentException("Vyberte sedadlo.")
                val normalizedLabel = label.trim()
                // The trimmed label must be 1 to 24 characters long, so "  A12 " is stored as
                // "A12".
                if (normalizedLabel.length <= 0 || normalizedLabel.length > 24) {
                    throw IllegalArgumentException("Označení musí být jedinečné a mít 1–24 znaků.")
                }
                if (current.cells.isNotEmpty()) {
                    val seats = current.cells
                    // Another seat cell with the same label, compared without case, makes the
                    // label a duplicate.
                    val viewStyle = seats.any { entry ->
                        if (entry != currentSeat && entry.kind == "seat" && entry.label.equals(normalizedLabel, ignoreCase = true)) {
                            return@any true
                        }
                        false
                    }
                    if (viewStyle) {
                        throw IllegalArgumentException("Označení musí být jedinečné a mít 1–24 znaků.")
                    }
                }
                val currentBench = current.benchAt(position)
                val presentation = current.presentation
                // A seat outside any bench gets its label and flag updated, and its appearance
                // entry at that coordinate is replaced.
                return if (currentBench == null) {
                    current.copy(
                        cells = current.cells.map { entry ->
                            if (entry == currentSeat) entry.copy(label = normalizedLabel, reservable = reservable) else entry
                        },
                        presentation = presentation.copy(
                            seats = presentation.seats.filterNot { seat -> seat.row == position.row && seat.column == position.column }
                                + appearance.copy(row = position.row, column = position.column),
                        ),
                    )
                } else {
                    // A bench is laid out again from its first seat in the orientation from the
                    // appearance.
                    val anchor = currentBench.seats.first()
                    // Orientation 0 or 180 puts seats along a row; for example anchor (2,5) with 3
                    // seats gives (2,5),(2,6),(2,7), and any other orientation gives
                    // (2,5),(3,5),(4,5).
                    val horizontal = listOf(0, 180).contains(appearance.orientation)
                    val dimensions = currentBench.seats.size
                    val newPositions = IntArray(dimensions) { index ->
                        anchor.row + (if (horizontal) 0 else index)
                    }
                    val columnCount = IntArray(dimensions) { index ->
                        anchor.column + (if (horizontal) index else 0)
                    }
                    val moved = ArrayList<SeatCoordinateDto>(minOf(newPositions.size, columnCount.size).coerceAtLeast(0))
                    val size = minOf(newPositions.size, columnCount.size)
                    var index = 0
                    while (index < size) {
                        moved += SeatCoordinateDto(newPositions[index], columnCount[index])
                        index += 1
                    }
                    if (moved.isNotEmpty()) {
                        // Rejects the layout if any new position falls outside the grid, lands on
                        // a structure, or lands on a cell that does not belong to this bench.
                        val positioned = moved.any { target ->
                            target.row < 0 || target.row >= current.rows || target.column < 0 || target.column >= current.columns || current.structureAt(target) != null || current.cellAt(target) != null && !currentBench.seats.contains(target)
                        }
                        if (positioned) {
                            throw IllegalArgumentException("Otočená lavice by přesahovala plánek nebo překryla jiný prvek.")
                        }
                    }
                    val updatedCells = mutableListOf<SeatLayoutCellDto>()
                    // Each bench cell moves to the new position at its index in the bench's seat
                    // list, and only the selected cell takes the new label and flag.
                    for (currentCell in current.cells) {
                        var nextCell: SeatLayoutCellDto = currentCell
                        val seatPosition = currentBench.seats.indexOf(SeatCoordinateDto(currentCell.row, currentCell.column))
                        if (seatPosition >= 0) {
                            nextCell = nextCell.copy(
                                row = moved[seatPosition].row,
                                column = moved[seatPosition].column,
                                label = if (currentCell == currentSeat) normalizedLabel else nextCell.label,
                                reservable = if (currentCell == currentSeat) reservable else nextCell.reservable,
                            )
                        }
                        updatedCells += nextCell
                    }
                    // The stored bench gets the new seats and the orientation, material and
                    // category from the appearance.
                    current.copy(
                        cells = updatedCells,
                        presentation = presentation.copy(
                            benches = presentation.benches.map { storedBench ->
                                if (storedBench.id == currentBench.id) {
                                    storedBench.copy(
                                        seats = moved,
                                        orientation = appearance.orientation,
                                        material = appearance.material,
                                        categoryId = appearance.categoryId,
                                    )
                                } else {
                                    storedBench
                                }
                            },
                        ),
                    )
                }
            }
            else -> {
                // Changes the kind of the window whose id matches second; the swing from third is
                // kept only when the chosen kind in fourth is "exterior_door" and is cleared
                // otherwise.
                val current = value as SeatLayoutForm
                val presentation = current.presentation
                return current.copy(
                    presentation = presentation.copy(
                        windows = presentation.windows.map { bounds ->
                            if (bounds.id == (second as SeatWindowDto).id) {
                                bounds.copy(
                                    kind = first as String,
                                    swing = if ((fourth as MutableState<String>).value == "exterior_door") {
                                        (third as MutableState<String>).value
                                    } else {
                                        ""
                                    },
                                )
                            } else {
                                bounds
                            }
                        },
                    ),
                )
            }
        }
    }
}
