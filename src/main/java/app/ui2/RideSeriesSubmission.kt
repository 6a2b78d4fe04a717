/*
 * Builds one no-argument action whose behaviour depends on the constructor used: each constructor
 * fixes state, stores a different kind of payload and puts differently typed values into the same
 * named fields. invoke then switches on state and casts those fields back to the types that
 * constructor stored. Booking reads the Compose states and maps to build ride selection requests
 * and calls a Function8 callback, the ride series branch validates and packs form text into a
 * key-value map, and the exchange branch launches a quote task in a coroutine scope. Each branch's
 * casts hold only for fields filled by the matching constructor.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.BookingAcceptance
import cz.valrator.kontrola.data.BookingConditionsDto
import cz.valrator.kontrola.data.BookingMarketingOptIn
import cz.valrator.kontrola.data.PublicBookingMarketingOptionsDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicReservationRideSelectionRequest
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.SegmentExchangeContextDto
import cz.valrator.kontrola.data.SegmentExchangeQuoteDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action shared by three screens; [state] selects the booking submission (0),
 * the ride series save (1) or the segment exchange launch (2).
 * Field names follow the ride series form, the other actions store their own values in them.
 */
internal class RideSeriesSubmission : () -> Unit {
    /**
     * Holds the ride list for booking, the Function1 form callback for the ride series save, and
     * the CoroutineScope for the segment exchange.
     */
    val payload: Any
    /**
     * Set only by the constructors to 0, 1 or 2; invoke sends any value other than 0 and 1 to the
     * exchange branch.
     */
    val state: Int

    /**
     * Ride series constructor: every field receives the MutableState of the same name, and invoke
     * later reads each of them as a form value.
     */
    constructor(
        onSubmit: Function1<Map<String, Any?>, Unit>,
        title: MutableState<Any?>,
        routeId: MutableState<Any?>,
        error: MutableState<Any?>,
        summary: MutableState<Any?>,
        description: MutableState<Any?>,
        experienceProgram: MutableState<Any?>,
        practicalInfo: MutableState<Any?>,
        contactEmail: MutableState<Any?>,
        contactPhone: MutableState<Any?>,
        marketingSmsText: MutableState<Any?>,
        publishFrom: MutableState<Any?>,
        publishUntil: MutableState<Any?>,
        familyFriendly: MutableState<Any?>,
        refreshmentsAvailable: MutableState<Any?>,
        eveningRide: MutableState<Any?>,
        wheelchairAccessible: MutableState<Any?>,
        bicycleAllowed: MutableState<Any?>,
        strollerAllowed: MutableState<Any?>,
        dogAllowed: MutableState<Any?>,
        supportEnabled: MutableState<Any?>,
        showInArchive: MutableState<Any?>
    ) {
        this.state = 1
        this.payload = onSubmit
        this.title = title
        this.routeId = routeId
        this.error = error
        this.summary = summary
        this.description = description
        this.experienceProgram = experienceProgram
        this.practicalInfo = practicalInfo
        this.contactEmail = contactEmail
        this.contactPhone = contactPhone
        this.marketingSmsText = marketingSmsText
        this.publishFrom = publishFrom
        this.publishUntil = publishUntil
        this.familyFriendly = familyFriendly
        this.refreshmentsAvailable = refreshmentsAvailable
        this.eveningRide = eveningRide
        this.wheelchairAccessible = wheelchairAccessible
        this.bicycleAllowed = bicycleAllowed
        this.strollerAllowed = strollerAllowed
        this.dogAllowed = dogAllowed
        this.supportEnabled = supportEnabled
        this.showInArchive = showInArchive
    }

    /**
     * These thirteen fields are MutableState in all three constructors, but what they hold
     * differs: form texts for the ride series save, maps, texts and flags for booking, and output
     * states for the exchange task.
     */
    val title: MutableState<Any?>
    val routeId: MutableState<Any?>
    val error: MutableState<Any?>
    val summary: MutableState<Any?>
    val description: MutableState<Any?>
    val experienceProgram: MutableState<Any?>
    val practicalInfo: MutableState<Any?>
    val contactEmail: MutableState<Any?>
    val contactPhone: MutableState<Any?>
    val marketingSmsText: MutableState<Any?>
    val publishFrom: MutableState<Any?>
    val publishUntil: MutableState<Any?>
    val familyFriendly: MutableState<Any?>
    /**
     * Typed Any? because each constructor stores something different here: MutableState flags for
     * the ride series, DTOs, strings, a proof and a Function3 for the exchange, and a Function8
     * callback, booking DTOs and LinkedHashMaps for booking.
     */
    val refreshmentsAvailable: Any?
    val eveningRide: Any?
    val wheelchairAccessible: Any?
    val bicycleAllowed: Any?
    val strollerAllowed: Any?
    val dogAllowed: Any?
    val supportEnabled: Any?
    val showInArchive: Any?

    constructor(
        scope: CoroutineScope,
        refreshmentsAvailable: SegmentExchangeQuoteDto,
        title: MutableState<Any?>,
        routeId: MutableState<Any?>,
        eveningRide: SegmentExchangeContextDto,
        error: MutableState<Any?>,
        summary: MutableState<Any?>,
        description: MutableState<Any?>,
        wheelchairAccessible: SegmentExchangeRemote,
        bicycleAllowed: String,
        strollerAllowed: String,
        dogAllowed: String,
        supportEnabled: SegmentMoneyProof,
        experienceProgram: MutableState<Any?>,
        practicalInfo: MutableState<Any?>,
        contactEmail: MutableState<Any?>,
        contactPhone: MutableState<Any?>,
        marketingSmsText: MutableState<Any?>,
        publishFrom: MutableState<Any?>,
        publishUntil: MutableState<Any?>,
        familyFriendly: MutableState<Any?>,
        showInArchive: Function3<*, *, *, *>
    ) {
        // Exchange constructor: the quote, context, remote, three strings, the money proof and the
        // result callback are parked in the Any? fields, the MutableStates are passed on
        // untouched, and payload holds the scope that invoke launches into.
        this.state = 2
        this.payload = scope
        this.refreshmentsAvailable = refreshmentsAvailable
        this.title = title
        this.routeId = routeId
        this.eveningRide = eveningRide
        this.error = error
        this.summary = summary
        this.description = description
        this.wheelchairAccessible = wheelchairAccessible
        this.bicycleAllowed = bicycleAllowed
        this.strollerAllowed = strollerAllowed
        this.dogAllowed = dogAllowed
        this.supportEnabled = supportEnabled
        this.experienceProgram = experienceProgram
        this.practicalInfo = practicalInfo
        this.contactEmail = contactEmail
        this.contactPhone = contactPhone
        this.marketingSmsText = marketingSmsText
        this.publishFrom = publishFrom
        this.publishUntil = publishUntil
        this.familyFriendly = familyFriendly
        this.showInArchive = showInArchive
    }

    /**
     * Booking constructor: the Function8 submit callback goes into refreshmentsAvailable, booking
     * conditions into eveningRide, marketing options into wheelchairAccessible. The maps of
     * segment seat counts, segment seat lists and extras, and own-ride seat lists and extras go
     * into bicycleAllowed, strollerAllowed, dogAllowed, supportEnabled and showInArchive. The
     * MutableStates carry availability, seat ids, selections and the contact and consent inputs.
     */
    constructor(
        rides: ArrayList<*>,
        refreshmentsAvailable: Function8<String, List<PublicReservationRideSelectionRequest>, String, String, String, String, BookingAcceptance, BookingMarketingOptIn, Unit>,
        eveningRide: BookingConditionsDto?,
        wheelchairAccessible: PublicBookingMarketingOptionsDto?,
        bicycleAllowed: LinkedHashMap<*, *>,
        title: MutableState<Any?>,
        strollerAllowed: LinkedHashMap<*, *>,
        dogAllowed: LinkedHashMap<*, *>,
        routeId: MutableState<Any?>,
        error: MutableState<Any?>,
        supportEnabled: LinkedHashMap<*, *>,
        showInArchive: LinkedHashMap<*, *>,
        summary: MutableState<Any?>,
        description: MutableState<Any?>,
        experienceProgram: MutableState<Any?>,
        practicalInfo: MutableState<Any?>,
        contactEmail: MutableState<Any?>,
        contactPhone: MutableState<Any?>,
        marketingSmsText: MutableState<Any?>,
        publishFrom: MutableState<Any?>,
        publishUntil: MutableState<Any?>,
        familyFriendly: MutableState<Any?>
    ) {
        this.state = 0
        this.payload = rides
        this.refreshmentsAvailable = refreshmentsAvailable
        this.eveningRide = eveningRide
        this.wheelchairAccessible = wheelchairAccessible
        this.bicycleAllowed = bicycleAllowed
        this.title = title
        this.strollerAllowed = strollerAllowed
        this.dogAllowed = dogAllowed
        this.routeId = routeId
        this.error = error
        this.supportEnabled = supportEnabled
        this.showInArchive = showInArchive
        this.summary = summary
        this.description = description
        this.experienceProgram = experienceProgram
        this.practicalInfo = practicalInfo
        this.contactEmail = contactEmail
        this.contactPhone = contactPhone
        this.marketingSmsText = marketingSmsText
        this.publishFrom = publishFrom
        this.publishUntil = publishUntil
        this.familyFriendly = familyFriendly
    }

    /**
     * Each branch reads the current state values at call time, so the action can be built once and
     * invoked later with updated input.
     */
    override fun invoke() {
        when (this.state) {
            0 -> {
                // Seats already handed out per connected ride, so later rides continue after them.
                val seatOffsets = LinkedHashMap<Long, Int>()
                // Every ride in this list becomes one request in the same order.
                val rides = this.payload as ArrayList<PublicCatalogRideDto>
                val requests = rides.map { item ->
                    val rideId = item.id
                    // Maps a connected segment ride id to the number of seats this ride needs on
                    // it; a ride without an entry gets no segment seats.
                    val segmentCounts = (this.bicycleAllowed as LinkedHashMap<Long, Map<Long, Int>?>)[rideId] ?: emptyMap()
                    val segmentSeats = segmentCounts.entries.associateBy({ it.key.toString() }) { entry ->
                        val segmentRideId = entry.key
                        val count = entry.value
                        val eFlag = BookingScreenUtils.NO_FLAGS
                        // The segment's availability is read from the same map as the ride's own
                        // plan, but here its enabled flag is not checked; without an availability
                        // or seat plan the segment yields no seats.
                        val segmentAvailability = (this.title.value as Map<Long, PublicRideSeatPlanAvailabilityDto?>)[segmentRideId]
                        val segmentSeatPlan: PublicRideSeatPlanDto? = segmentAvailability?.seatPlan
                        val seats = (if (segmentAvailability != null && segmentSeatPlan != null) {
                            // Selected ids, the ordered list and extra ids are looked up by the
                            // segment ride id, each falling back to empty when absent.
                            val seatIds = (this.routeId.value as Map<Long, Set<*>?>)[segmentRideId] ?: emptySet<Any?>()
                            val seatIdList = (this.strollerAllowed as LinkedHashMap<Long, List<*>?>)[segmentRideId] ?: emptyList<Any?>()
                            val extraSeatIds = (this.dogAllowed as LinkedHashMap<Long, Set<*>?>)[segmentRideId] ?: emptySet<Any?>()
                            PrintExportActions.buildSeatAssignments(segmentSeatPlan, seatIds as Set<String>, seatIdList, extraSeatIds as Set<String>, true)
                        } else {
                            null
                        }) ?: emptyList()
                        // Rides sharing a segment take consecutive slices of its seat assignments.
                        // With assignments A, B, C and two rides needing 2 seats each, the first
                        // gets A and B (offset goes 0 to 2), the second gets only C. The offset
                        // still advances when no seats were built, and an entry with an empty list
                        // stays in the map.
                        val offset = seatOffsets.getOrDefault(segmentRideId, 0)
                        seatOffsets[segmentRideId] = offset + count
                        seats.drop(offset).take(count)
                    }
                    val eFlag2 = BookingScreenUtils.NO_FLAGS
                    val selections = this.error.value as Map<Long, *>
                    // getValue throws when the selections map has no entry for a listed ride, so
                    // every ride in the list needs a NativeRideBookingResult.
                    val request = (selections.getValue(item.id) as NativeRideBookingResult).request
                    var availability = (this.title.value as Map<Long, PublicRideSeatPlanAvailabilityDto?>)[item.id]
                    // A disabled availability is treated as missing, so the ride sends no own
                    // seats even if a seat plan exists.
                    if (availability != null && !availability.enabled) {
                        availability = null
                    }
                    val seatPlan: PublicRideSeatPlanDto? = availability?.seatPlan
                    // The ride's own seats use the summary state and the supportEnabled and
                    // showInArchive maps, keyed by the ride id.
                    val ownSeats = if (seatPlan != null) {
                        val seatIds = (this.summary.value as Map<Long, Set<*>?>)[item.id] ?: emptySet<Any?>()
                        val seatIdList = (this.supportEnabled as LinkedHashMap<Long, List<*>?>)[item.id] ?: emptyList<Any?>()
                        val extraSeatIds = (this.showInArchive as LinkedHashMap<Long, Set<*>?>)[item.id] ?: emptySet<Any?>()
                        PrintExportActions.buildSeatAssignments(seatPlan, seatIds as Set<String>, seatIdList, extraSeatIds as Set<String>, true)
                    } else {
                        null
                    }
                    // The request from the ride's selection is copied with positions four and five
                    // replaced: own seats (null without a seat plan) and the segment seats keyed
                    // by stringified ride id, or null when this ride has no segment counts. The
                    // other components are kept.
                    request.copy(
                        request.component1(),
                        request.component2(),
                        request.component3(),
                        ownSeats,
                        if (!segmentSeats.isEmpty()) segmentSeats else null,
                        request.component6(),
                        request.component7()
                    )
                }
                // In this branch description carries the callback's first String argument
                // untrimmed, while the four contact texts below are trimmed.
                val value = this.description.value as String
                val experienceProgramText = (this.experienceProgram.value as String).trim()
                val practicalInfoText = (this.practicalInfo.value as String).trim()
                val contactEmailText = (this.contactEmail.value as String).trim()
                val contactPhoneText = (this.contactPhone.value as String).trim()
                // The terms and privacy checkboxes are stored in the marketingSmsText and
                // publishFrom states for booking.
                val termsAccepted = this.marketingSmsText.value as Boolean
                val privacyAccepted = this.publishFrom.value as Boolean
                val conditions = this.eveningRide as BookingConditionsDto?
                val version: String? = if (conditions != null) {
                    conditions.version
                } else {
                    null
                }
                // Missing booking conditions give an empty version string rather than null.
                val conditionsVersion = version ?: ""
                val acceptance = BookingAcceptance(termsAccepted, privacyAccepted, conditionsVersion)
                val marketingOptions = this.wheelchairAccessible as PublicBookingMarketingOptionsDto?
                val emailOptIn = marketingOptions != null && (this.publishUntil.value as Boolean)
                val smsOptIn = marketingOptions != null && (this.familyFriendly.value as Boolean)
                val consentVersion: String? = marketingOptions?.consentVersion
                val consentVersionText = consentVersion ?: ""
                // The consent version falls back to an empty string when there are no marketing
                // options, as the conditions version does.
                val optIn = BookingMarketingOptIn(emailOptIn, smsOptIn, consentVersionText)
                (this.refreshmentsAvailable as Function8<String, List<PublicReservationRideSelectionRequest>, String, String, String, String, BookingAcceptance, BookingMarketingOptIn, Unit>).invoke(
                    value,
                    requests,
                    experienceProgramText,
                    practicalInfoText,
                    contactEmailText,
                    contactPhoneText,
                    acceptance,
                    optIn
                )
            }
            1 -> {
                // The title is checked first, so with both title and route missing the error names
                // the title; a route id that is null or blank gives the route message.
                val titleText = this.title.value as String
                val routeIdText = this.routeId.value as String?
                this.error.value = if (titleText.isBlank()) {
                    "Zadejte název pravidelné linky."
                } else if (routeIdText != null && !routeIdText.isBlank()) {
                    null
                } else {
                    "Vyberte jednosměrnou trasu."
                }

                // The form is only sent when validation left error null; otherwise the callback is
                // never called.
                if (this.error.value as String? == null) {
                    // Text fields are trimmed before sending, and empty results stay as empty
                    // strings except publish_until.
                    val titleEntry = Pair("title", (this.title.value as String).trim())
                    val routeIdEntry = Pair("route_id", this.routeId.value as String?)
                    val summaryEntry = Pair("summary", (this.summary.value as String).trim())
                    val descriptionEntry = Pair("description", (this.description.value as String).trim())
                    val experienceProgramEntry = Pair("experience_program", (this.experienceProgram.value as String).trim())
                    val practicalInfoEntry = Pair("practical_info", (this.practicalInfo.value as String).trim())
                    val contactEmailEntry = Pair("contact_email", (this.contactEmail.value as String).trim())
                    val contactPhoneEntry = Pair("contact_phone", (this.contactPhone.value as String).trim())
                    val marketingSmsTextEntry = Pair("marketing_sms_text", (this.marketingSmsText.value as String).trim())
                    val publishFromEntry = Pair("publish_from", (this.publishFrom.value as String).trim())
                    // An empty or whitespace-only end date becomes null through ifEmpty, while an
                    // empty publish_from stays an empty string.
                    val publishUntilEntry = Pair("publish_until", (this.publishUntil.value as String).trim().ifEmpty { null })

                    // Each flag is read as a nullable Boolean, so a null state value reaches
                    // createNullableBooleanPair as null.
                    val familyFriendlyEntry = (this.familyFriendly.value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("family_friendly", it, it) }
                    // In this branch the Any? flag fields hold MutableState values, so they are
                    // unwrapped first and cast as nullable Boolean like familyFriendly.
                    val refreshmentsEntry = ((this.refreshmentsAvailable as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("refreshments_available", it, it) }
                    val eveningRideEntry = ((this.eveningRide as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("evening_ride", it, it) }
                    val wheelchairEntry = ((this.wheelchairAccessible as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("wheelchair_accessible", it, it) }
                    val bicycleEntry = ((this.bicycleAllowed as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("bicycle_allowed", it, it) }
                    val strollerEntry = ((this.strollerAllowed as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("stroller_allowed", it, it) }
                    val dogEntry = ((this.dogAllowed as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("dog_allowed", it, it) }
                    val supportEntry = ((this.supportEnabled as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("support_enabled", it, it) }
                    val archiveEntry = ((this.showInArchive as MutableState<*>).value as Boolean?).let { TextBuilderUtils.createNullableBooleanPair("show_in_archive", it, it) }

                    // The pairs are collected into one map keyed by the API field names and passed
                    // to the Function1 stored in payload.
                    val fields = mapOf(
                        titleEntry, routeIdEntry, summaryEntry, descriptionEntry, experienceProgramEntry,
                        practicalInfoEntry, contactEmailEntry, contactPhoneEntry, marketingSmsTextEntry,
                        publishFromEntry, publishUntilEntry, familyFriendlyEntry, refreshmentsEntry,
                        eveningRideEntry, wheelchairEntry, bicycleEntry, strollerEntry, dogEntry,
                        supportEntry, archiveEntry
                    )
                    (this.payload as Function1<Map<String, Any?>, Unit>).invoke(fields as Map<String, Any?>)
                }
            }
            else -> {
                // The exchange branch only casts the stored values back to the types its
                // constructor received and hands them, in constructor order, to
                // SegmentExchangeQuoteTask.
                val quote = this.refreshmentsAvailable as SegmentExchangeQuoteDto
                val title = this.title
                val context = this.eveningRide as SegmentExchangeContextDto
                val error = this.error
                val summary = this.summary
                val dogAllowed = this.dogAllowed as String
                val experienceProgram = this.experienceProgram
                val practicalInfo = this.practicalInfo
                val contactEmail = this.contactEmail
                val contactPhone = this.contactPhone
                val marketingSmsText = this.marketingSmsText
                val familyFriendly = this.familyFriendly
                val onResult = this.showInArchive as Function3<*, *, *, *>
                val routeId = this.routeId
                val description = this.description
                val remote = this.wheelchairAccessible as SegmentExchangeRemote
                val bicycleAllowed = this.bicycleAllowed as String
                val strollerAllowed = this.strollerAllowed as String
                val proof = this.supportEnabled as SegmentMoneyProof
                val publishFrom = this.publishFrom
                val publishUntil = this.publishUntil
                // The task is built synchronously, but run executes inside a coroutine launched in
                // the stored scope, so invoke returns before the exchange finishes and results
                // reach the states and the onResult callback later.
                val task = SegmentExchangeQuoteTask(
                    quote, title.typed(), routeId.typed(), context, error.typed(), summary.typed(), description.typed(), remote, bicycleAllowed,
                    strollerAllowed, dogAllowed, proof, experienceProgram.typed(), practicalInfo.typed(), contactEmail.typed(),
                    contactPhone.typed(), marketingSmsText.typed(), publishFrom.typed(), publishUntil.typed(), familyFriendly.typed(),
                    onResult as (MutableState<String?>, Throwable, String) -> Unit
                )
                (this.payload as CoroutineScope).launch { task.run() }
            }
        }
    }
}
