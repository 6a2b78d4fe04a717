/*
 * Keeps the Compose state for booking a segment of one ride event and drives the remote calls that
 * change it. The constructor restores a saved JSON draft. loadContext then fetches the owner token
 * and the catalog context, requestQuote turns the chosen endpoints and passengers into a fare
 * request and a quote, and prepareMutation turns the quote and the chosen seats into one pending
 * mutation. submitPending sends that mutation and release sends another. All suspending methods
 * share the busy flag as a single gate and reset it in finally. A pending mutation is kept until
 * its outcome is certain, so a retry resends the identical request with the same operation id.
 */
package booking

import cz.valrator.kontrola.PendingSegmentMutation
import cz.valrator.kontrola.SavedSegmentDraft
import cz.valrator.kontrola.data.SegmentBookingFailure
import cz.valrator.kontrola.data.SegmentBookingRemote
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import cz.valrator.kontrola.data.SegmentContextDto
import cz.valrator.kontrola.data.SegmentFareLineRequest
import cz.valrator.kontrola.data.SegmentFareRequest
import cz.valrator.kontrola.data.SegmentLegRequest
import cz.valrator.kontrola.data.SegmentMutationRequest
import cz.valrator.kontrola.data.SegmentPathDto
import cz.valrator.kontrola.data.SegmentQuoteRequest
import cz.valrator.kontrola.data.SegmentQuoteResponseDto
import cz.valrator.kontrola.data.SegmentReturnProductDto
import cz.valrator.kontrola.data.SegmentSelectionRequest
import cz.valrator.kontrola.data.TicketAnswerKey
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Stav rezervace segmentu: kontext, nabídka, výběr míst a nejvýše jeden
 * nepotvrzený zásah, který se odesílá znovu stejným požadavkem.
 */
class ViewModel(
    val eventId: Long,
    val remote: SegmentBookingRemote,
    val savedDraftJson: String?,
) {
    val gson = Gson()

    // Uložený draft existuje, ale nepodařilo se ho přečíst.
    val draftUnreadable: Boolean

    /**
     * Starts from the draft and is replaced by the token returned from every successful
     * loadContext; requestQuote and submitPending do nothing while it is null.
     */
    var ownerToken: String?

    val contextState: MutableState<SegmentContextDto?>
    /**
     * Quote and fare request are set together after a valid quote and cleared together by
     * clearPlanningSelection; prepareMutation needs both.
     */
    val quoteState: MutableState<SegmentQuoteResponseDto?>
    val fareRequestState: MutableState<SegmentFareRequest?>
    /**
     * Restored from the draft; set to null once a mutation reports a released, expired or
     * cancelled state.
     */
    val bookingState: MutableState<SegmentBookingStatusDto?>

    // Nepotvrzený mutační požadavek — zdroj pravdy pro opakování se stejným id i obsahem.
    val pendingMutation: MutableState<PendingSegmentMutation?>
    /**
     * One flag guards every suspending operation, so at most one remote call runs at a time; each
     * method sets it back to false in finally.
     */
    val busy: MutableState<Boolean>
    /**
     * The uncertain flag of a failure decides whether a pending mutation survives and whether
     * floatFareRequest is offered.
     */
    val failureState: MutableState<SegmentBookingFailure?>
    val bookingAbsent: MutableState<Boolean>
    val fromVisitState: MutableState<String>
    val toVisitState: MutableState<String>
    /**
     * Category id to passenger count; categories that are missing or have zero count are ignored
     * everywhere.
     */
    val quantities: MutableState<Map<String, Int>>
    val seatCategories: MutableState<Map<String, String>>
    val returning: MutableState<Boolean>
    val returnPathKey: MutableState<String>
    val returnSeatCategories: MutableState<Map<String, String>>
    /**
     * Direction key ("outbound" or "returning") to quote line selection key to chosen seat ids; it
     * is never restored from the draft and is reset whenever a new quote arrives.
     */
    val legSelections: MutableState<Map<String, Map<String, List<String>>>>
    val surname: MutableState<String>
    val email: MutableState<String>
    val phone: MutableState<String>
    val note: MutableState<String>
    val returnProductsByCategory: MutableState<Map<String, List<SegmentReturnProductDto>>>
    val servicesByCategory: MutableState<Map<String, Set<String>>>
    val loadingQuote: MutableState<Boolean>
    val loadingStatus: MutableState<Boolean>
    val loadingContext: MutableState<Boolean>
    val submitting: MutableState<Boolean>
    val restoring: MutableState<Boolean>

    // The confirmation's answers and consents, as SegmentBookingSubmitLambda reads them.
    val ticketAnswers: MutableState<Map<TicketAnswerKey, String>> = mutableStateOf(emptyMap())
    val privacyConsent: MutableState<Boolean> = mutableStateOf(false)
    val conditionsAccepted: MutableState<Boolean> = mutableStateOf(false)
    val termsAccepted: MutableState<Boolean> = mutableStateOf(false)
    val marketingEmailConsent: MutableState<Boolean> = mutableStateOf(false)
    val marketingSmsConsent: MutableState<Boolean> = mutableStateOf(false)

    init {
        // A parse error becomes null through runCatching, so a corrupt draft never throws out of
        // the constructor.
        val parsedDraft: SavedSegmentDraft? =
            savedDraftJson?.let { runCatching { gson.fromJson(it, SavedSegmentDraft::class.java) }.getOrNull() }
        draftUnreadable = savedDraftJson != null && parsedDraft == null
        // An unreadable draft falls back to default values, and loadContext then refuses to
        // continue.
        val draft = parsedDraft ?: SavedSegmentDraft()
        ownerToken = draft.owner
        contextState = mutableStateOf(null)
        quoteState = mutableStateOf(null)
        fareRequestState = mutableStateOf(null)
        bookingState = mutableStateOf(draft.booking)
        pendingMutation = mutableStateOf(draft.pending)
        busy = mutableStateOf(false)
        failureState = mutableStateOf(null)
        bookingAbsent = mutableStateOf(draft.booking == null)
        fromVisitState = mutableStateOf(draft.fromId)
        toVisitState = mutableStateOf(draft.toId)
        quantities = mutableStateOf(draft.quantities)
        seatCategories = mutableStateOf(draft.seatCategories)
        returning = mutableStateOf(draft.returning)
        returnPathKey = mutableStateOf(draft.returnPathKey)
        returnSeatCategories = mutableStateOf(draft.returnSeatCategories)
        legSelections = mutableStateOf(emptyMap())
        surname = mutableStateOf(draft.surname)
        email = mutableStateOf(draft.email)
        phone = mutableStateOf(draft.phone)
        note = mutableStateOf(draft.note)
        returnProductsByCategory = mutableStateOf(emptyMap())
        // The draft's service map may be null, so it falls back to an empty map.
        servicesByCategory = mutableStateOf(draft.servicesByCategory ?: emptyMap())
        loadingQuote = mutableStateOf(false)
        loadingStatus = mutableStateOf(false)
        loadingContext = mutableStateOf(false)
        submitting = mutableStateOf(false)
        restoring = mutableStateOf(false)
    }

    val context: SegmentContextDto?
        get() = contextState.value

    val booking: SegmentBookingStatusDto?
        get() = bookingState.value

    val pending: PendingSegmentMutation?
        get() = pendingMutation.value

    var isBusy: Boolean
        get() = busy.value
        set(value) {
            busy.value = value
        }

    var failure: SegmentBookingFailure?
        get() = failureState.value
        set(value) {
            failureState.value = value
        }

    var fromVisitId: String
        get() = fromVisitState.value
        set(value) {
            fromVisitState.value = value
        }

    var toVisitId: String
        get() = toVisitState.value
        set(value) {
            toVisitState.value = value
        }

    val selectedQuantities: Map<String, Int>
        get() = quantities.value

    val isReturning: Boolean
        get() = returning.value

    var selectedReturnPathKey: String
        get() = returnPathKey.value
        set(value) {
            returnPathKey.value = value
        }

    /**
     * Dropping the quote and fare request makes prepareMutation a no-op until requestQuote
     * succeeds again.
     */
    fun clearPlanningSelection() {
        quoteState.value = null
        fareRequestState.value = null
        legSelections.value = emptyMap()
        failure = null
    }

    /**
     * True while a call is in flight or an unconfirmed mutation waits for a retry; it blocks new
     * quotes, new mutations and floatFareRequest.
     */
    fun hasPendingWork(): Boolean = isBusy || pending != null

    /** Z platné nabídky a vybraných míst sestaví zásah, uloží ho jako nepotvrzený a odešle. */
    suspend fun prepareMutation() {
        // Refuses to build a new mutation over an unconfirmed one, since that would replace the
        // request a retry must resend unchanged.
        if (hasPendingWork()) return
        val quoteResponse = quoteState.value ?: return
        val fareRequest = fareRequestState.value ?: return

        // Returns null when the quote has no availability for the direction. Otherwise every quote
        // line must have exactly its quantity of seats chosen when it requires seats, and none
        // when it does not. For example, a line with quantity 2 that requires seats and has one
        // seat chosen makes require throw, and the catch below turns that into a failure.
        fun legRequest(direction: String): SegmentLegRequest? {
            val availability = quoteResponse.availability[direction] ?: return null
            val seats = quoteResponse.quote.lines.associateBy({ it.selectionKey }) { line ->
                val selected = legSelections.value[direction]?.get(line.selectionKey) ?: emptyList()
                require(selected.size == (if (line.requiresSeat) line.quantity else 0)) {
                    "Vyberte všechna místa pro oba zvolené směry."
                }
                selected.toList()
            }
            val path = availability.path
            return SegmentLegRequest(path.rideId, path.fromVisitId, path.toVisitId, availability.acceptanceEpoch, seats)
        }

        try {
            // The outbound leg is mandatory; the returning leg is null when the quote has no
            // returning availability.
            val outbound = requireNotNull(legRequest("outbound"))
            val selection = SegmentSelectionRequest(outbound, legRequest("returning"))
            // Only a booking in state "held" makes this a "change" carrying its id and version.
            // Otherwise the action and the booking id are null.
            val heldBooking = booking?.takeIf { it.state == "held" }
            // The mutation gets a fresh UUID and is stored before sending, so a retry through
            // submitPending reuses the same id and body.
            pendingMutation.value = PendingSegmentMutation(
                heldBooking?.bookingId,
                SegmentMutationRequest(
                    operationId = UUID.randomUUID().toString(),
                    action = if (heldBooking == null) null else "change",
                    expectedVersion = heldBooking?.version,
                    farePayload = fareRequest,
                    selection = selection,
                ),
            )
            // hasPendingWork was false at the top, so submitPending's own busy check passes here.
            submitPending()
        } catch (e: IllegalArgumentException) {
            failure = SegmentBookingFailure(message = e.message ?: "Doplňte místa.")
        }
    }

    /** Obnoví stav držené rezervace a načte kontext nabídky. */
    suspend fun loadContext() {
        // An unreadable draft may have held an unconfirmed mutation, so loading stops and asks the
        // user to check existing bookings.
        if (isBusy) return
        if (draftUnreadable) {
            failure = SegmentBookingFailure(
                message = "Původní rozpracovanou operaci nelze bezpečně obnovit. Ověřte své rezervace před novým pokusem.",
            )
            return
        }
        isBusy = true
        failure = null
        try {
            // The held booking's status is refreshed with the current token before the context
            // call can replace that token.
            if (ownerToken != null && booking != null) {
                bookingState.value = remote.status(booking!!.bookingId, ownerToken!!)
            }
            // With no token yet, orEmpty sends an empty token; the returned token then becomes the
            // owner token.
            val loaded = remote.context(eventId, ownerToken.orEmpty())
            ownerToken = loaded.ownerToken
            contextState.value = loaded
            val endpoints = loaded.catalog?.wholeEventEndpoints
            // Bez nepotvrzeného zásahu se výběr srovná na krajní body celé akce.
            if (pending == null && endpoints != null &&
                (fromVisitId != endpoints.fromVisitId || toVisitId != endpoints.toVisitId || isReturning)
            ) {
                // Example: a draft planned for A to B while the whole event runs A to C is reset
                // to A to C, one way, and the old quote and seats are dropped because they no
                // longer match.
                fromVisitId = endpoints.fromVisitId
                toVisitId = endpoints.toVisitId
                returning.value = false
                selectedReturnPathKey = ""
                clearPlanningSelection()
            }

            // Returns the form field's initial value, or "" when the field is absent; it fills
            // only blank fields, so draft or typed values win.
            fun initial(name: String): String =
                loaded.reservationForm.fields.firstOrNull { it.name == name }?.initial ?: ""

            if (surname.value.isBlank()) {
                surname.value = initial("surname")
            }
            if (email.value.isBlank()) {
                email.value = initial("email")
            }
            if (phone.value.isBlank()) {
                phone.value = initial("phone")
            }
            loadingQuote.value = false
            loadingStatus.value = false
            loadingContext.value = false
            submitting.value = false
            restoring.value = false
        } catch (e: SegmentBookingFailure) {
            failure = e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failure = SegmentBookingFailure(message = "Nabídku se nepodařilo bezpečně načíst.")
        } finally {
            isBusy = false
        }
    }

    /** Ověří výběr, sestaví cenový požadavek a vyžádá nabídku. */
    suspend fun requestQuote() {
        // Needs a loaded context with a catalog and an owner token; without them the call does
        // nothing and sets no failure.
        if (hasPendingWork()) return
        val currentContext = context ?: return
        val catalog = currentContext.catalog ?: return
        val owner = ownerToken ?: return
        try {
            if (fromVisitId.isBlank() || toVisitId.isBlank()) {
                throw IllegalArgumentException("Vyberte konkrétní nástup a výstup.")
            }
            // Example for the limit: 2 adults plus 3 children is 5 people, which is rejected when
            // maxPeople is 4.
            val people = catalog.categories.filter { (selectedQuantities[it.id] ?: 0) > 0 }
            require(people.isNotEmpty()) { "Zadejte alespoň jednoho cestujícího." }
            require(people.sumOf { selectedQuantities[it.id] ?: 0 } <= catalog.maxPeople) {
                "Počet cestujících překračuje limit této rezervace."
            }
            val fareLines = people.map { category ->
                val returnProduct = if (isReturning) {
                    // The return product must match the chosen return seat category, or "" when
                    // the category needs no seat. The route key of its first return option must
                    // also equal the chosen return path key.
                    returnProducts(category.id).firstOrNull { product ->
                        product.returnSeatCategoryId ==
                            ((returnSeatCategories.value[category.id] ?: "").takeIf { category.requiresSeat } ?: "") &&
                            product.returnOptions.firstOrNull()?.route?.let { routeKey(it) } == returnPathKey.value
                    }
                } else {
                    null
                }
                // When returning, every category must find a return product; one miss rejects the
                // whole quote.
                require(!(isReturning && returnProduct == null)) {
                    "Vyberte společný konkrétní návrat a dostupnou kategorii míst pro každého cestujícího."
                }
                // Only optional services that apply to the category and that the user ticked are
                // sent; required services are never listed here.
                val serviceIds = (catalog.services ?: emptyList()).filter { service ->
                    !service.required && service.appliesTo(category.id) &&
                        (servicesByCategory.value[category.id] ?: emptySet()).contains(service.id)
                }.map { it.id }
                // getValue cannot fail because people holds only categories with a positive count.
                // The seat category is "" for categories without seats, and services are null when
                // none were chosen.
                SegmentFareLineRequest(
                    category.id,
                    selectedQuantities.getValue(category.id),
                    (seatCategories.value[category.id] ?: "").takeIf { category.requiresSeat } ?: "",
                    if (isReturning) "return" else "single",
                    returnProduct?.key,
                    returnProduct?.returnOptions?.firstOrNull()?.rideId,
                    serviceIds.ifEmpty { null },
                )
            }
            val fareRequest = SegmentFareRequest(
                rideId = eventId,
                configurationVersion = catalog.configurationVersion,
                routeFingerprint = catalog.route.fingerprint,
                fromVisitId = fromVisitId,
                toVisitId = toVisitId,
                fareLines = fareLines,
            )
            // Busy is set only after local validation, so invalid input never reaches the remote
            // call.
            isBusy = true
            failure = null
            // A held booking's id goes with the request so the quote is made for that booking.
            val heldBookingId = booking?.takeIf { it.state == "held" }?.bookingId
            val quoteResponse = remote.quote(
                eventId,
                owner,
                SegmentQuoteRequest(farePayload = fareRequest, bookingId = heldBookingId),
            )
            // The quote is accepted only with the expected schema, at least one line and outbound
            // availability; otherwise require throws with the route message.
            require(
                quoteResponse.quote.schema == "M131SegmentQuoteV1" &&
                    quoteResponse.quote.lines.isNotEmpty() &&
                    quoteResponse.availability["outbound"] != null,
            ) { "Zkontrolujte zvolenou cestu." }
            quoteState.value = quoteResponse
            fareRequestState.value = fareRequest
            // Seat choices are reset because they were keyed to the previous quote's lines.
            legSelections.value = emptyMap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SegmentBookingFailure) {
            failure = e
        } catch (e: IllegalArgumentException) {
            failure = SegmentBookingFailure(message = e.message ?: "Zkontrolujte zvolenou cestu.")
        } catch (e: Exception) {
            failure = SegmentBookingFailure(message = "Cenu a místa se nepodařilo bezpečně načíst. Obnovte nabídku.")
        } finally {
            isBusy = false
        }
    }

    /** Ruční obnova stavu držené rezervace. */
    suspend fun refreshStatus() {
        // Requires an owner token and a known booking.
        if (isBusy || ownerToken == null || booking == null) return
        isBusy = true
        try {
            bookingState.value = remote.status(booking!!.bookingId, ownerToken!!)
            failure = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: SegmentBookingFailure) {
            failure = e
        } catch (e: Exception) {
            // An unexpected error is marked uncertain, which also blocks floatFareRequest.
            failure = SegmentBookingFailure(
                message = "Stav se nepodařilo bezpečně načíst. Zkuste ověření znovu.",
                uncertain = true,
            )
        } finally {
            isBusy = false
        }
    }

    /** Uvolní drženou rezervaci. */
    suspend fun release() {
        // Only a held booking can be released, and only when nothing is in flight or pending.
        if (!hasPendingWork()) {
            val heldBooking = booking?.takeIf { it.state == "held" }
            if (heldBooking != null) {
                // Release goes through the same pending path as other mutations, so an uncertain
                // release can be resent with the same operation id.
                pendingMutation.value = PendingSegmentMutation(
                    heldBooking.bookingId,
                    SegmentMutationRequest(
                        operationId = UUID.randomUUID().toString(),
                        action = "release",
                    ),
                )
                submitPending()
            }
        }
    }

    /** Odešle nepotvrzený zásah; při nejistém výsledku zůstane uložený k opakování. */
    suspend fun submitPending() {
        // Needs both a pending mutation and an owner token; otherwise it returns without touching
        // state.
        if (isBusy) return
        val mutation = pending ?: return
        val owner = ownerToken ?: return
        isBusy = true
        failure = null
        try {
            // The stored request is sent unchanged, so repeated calls carry the same operation id
            // and body.
            val status = remote.mutate(eventId, mutation.bookingId, owner, mutation.request)
            // The pending mutation is cleared only after a response arrives.
            pendingMutation.value = null
            bookingState.value = status
            bookingAbsent.value = false
            // Released, expired and cancelled end the booking, so the booking state, quote and
            // seats are all cleared.
            if (listOf("released", "expired", "cancelled").contains(status.state)) {
                bookingState.value = null
                bookingAbsent.value = true
                clearPlanningSelection()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SegmentBookingFailure) {
            failure = e
            // A definite failure drops the mutation; an uncertain one keeps it for an identical
            // retry.
            if (!e.uncertain) {
                pendingMutation.value = null
            }
        } catch (e: Exception) {
            // Any other error leaves the pending mutation in place and is marked uncertain,
            // because the server may have applied it.
            failure = SegmentBookingFailure(
                message = "Výsledek není známý. Zopakujte stejný požadavek.",
                uncertain = true,
            )
        } finally {
            isBusy = false
        }
    }

    /** Různé návratové trasy dostupné pro zvolené kategorie cestujících. */
    fun returnRoutes(): List<SegmentPathDto> =
        selectedQuantities.filter { it.value > 0 }.keys
            .flatMap { returnProducts(it) }
            .flatMap { it.returnOptions }
            .map { it.route }
            .distinctBy { routeKey(it) }

    /** Zpáteční produkty kategorie pro zvolený úsek tam a zvolenou kategorii míst. */
    fun returnProducts(categoryId: String): List<SegmentReturnProductDto> {
        // Products match on the category, the "presale" channel, an outbound price cell whose
        // endpoints equal the current from and to visits, and the chosen outbound seat category.
        // The seat category is replaced by "" only when the catalog knows the category and says it
        // needs no seat.
        val catalog = context?.catalog ?: return emptyList()
        val cellsByKey = catalog.prices.associateBy { it.key }
        return catalog.returnProducts.filter { product ->
            val cell = cellsByKey[product.outboundCellKey]
            product.categoryId == categoryId &&
                product.channel == "presale" &&
                cell != null &&
                cell.fromId == fromVisitId &&
                cell.toId == toVisitId &&
                product.outboundSeatCategoryId ==
                ((seatCategories.value[categoryId] ?: "").takeIf {
                    catalog.categories.firstOrNull { it.id == categoryId }?.requiresSeat != false
                } ?: "")
        }
    }

    /** Kopie cenového požadavku, pokud ho lze použít mimo běžnou nabídku; jinak null. */
    fun floatFareRequest(): SegmentFareRequest? {
        // Returns null while work is pending, when any booking exists, when there is no inventory
        // or sales are closed, or when the last failure is uncertain.
        if (hasPendingWork() || booking != null) return null
        val inventory = context?.inventory ?: return null
        if (!inventory.salesOpen) return null
        val currentFailure = failureState.value
        if (currentFailure != null && currentFailure.uncertain) return null
        // Povoleno, když nabídka nemá dostupný požadavek, nebo po konfliktu míst či služeb.
        val allowed = quoteState.value?.requestAvailable == false ||
            failureState.value?.code in listOf(
                ERROR_SEAT_CONFLICT,
                ERROR_SERVICE_CAPACITY_CONFLICT,
                ERROR_SERVICE_UNAVAILABLE,
            )
        if (!allowed) return null
        val fareRequest = fareRequestState.value ?: return null
        // The copy carries its own list of fare lines, so later changes to the state's list do not
        // reach the caller.
        return fareRequest.copy(fareLines = fareRequest.fareLines.toList())
    }

    /**
     * The error codes are compared with a failure's code in floatFareRequest. For routeKey, a ride
     * 7 with fingerprint "abc" from visit "a" to visit "b" gives "7|abc|a|b", which returnRoutes
     * uses to drop duplicate routes and requestQuote compares with the chosen return path key.
     */
    companion object {
        private const val ERROR_SEAT_CONFLICT = "seat_conflict"
        private const val ERROR_SERVICE_CAPACITY_CONFLICT = "service_capacity_conflict"
        private const val ERROR_SERVICE_UNAVAILABLE = "service_unavailable"

        /** Klíč trasy: jízda, otisk trasy, nástup a výstup. */
        @JvmStatic
        fun routeKey(path: SegmentPathDto): String =
            "${path.rideId}|${path.routeFingerprint}|${path.fromVisitId}|${path.toVisitId}"
    }
}
