/*
 * Holds one editor action's captured values in generic slots and runs that action when invoked as
 * a click handler. The integer label picks one of nine branches: fleet brake request (0), ride
 * update (1), vehicle deactivation (2), consist trashing (3), campaign pledge or direct
 * contribution (4), key operation body (5), recurring-service confirmation (6), terminal
 * resolution decision (7), or SEO target edit (any other value). Each constructor decides which
 * value goes into which slot, and the field names often do not match what they hold. Because the
 * slots are untyped, each branch casts them back, so the label and the slot layout the caller uses
 * must match the branch, or the click fails with a ClassCastException.
 */
package app.ui2

import android.content.Context
import app.ui2.AiSettingsScreens.buildBrakeRequest
import app.ui2.CampaignRequestHolder as CampaignPledgeAction
import app.ui2.DirectContributionAction as CampaignStatusAction
import app.ui2.defaultPurpose as decisionPurpose
import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CampaignPledgeRequest
import cz.valrator.kontrola.data.DirectContributionRequest
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import cz.valrator.kontrola.data.ManagedRideRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRideUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SegmentTerminalResolutionContext
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote
import cz.valrator.kontrola.data.SeoTargetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Click handler shared by several editor screens; [label] selects which action runs
 * and how the captured values are interpreted.
 */
class ActionContinuation : () -> Unit {
    /**
     * Chooses the branch in invoke. Three constructors fix it (6, 7 and 1), and the others take it
     * from the caller.
     */
    val label: Int
    /**
     * Main input of the branch: the overview page (0), the ride or null (1), the organization or
     * null (2, 3), the campaign or null (4), a two-argument callback (5), the confirmation (6), or
     * a JsonObject (7 and the default branch).
     */
    val subject: Any?
    val scope: Any?
    val context: Any?
    val payload: Any?
    val callback: Any?
    val primaryState: MutableState<Any?>
    /**
     * The first nine state slots are always MutableState, so branches use them without a cast.
     * Their meaning still changes from label to label.
     */
    val secondaryState: MutableState<Any?>
    val thirdState: MutableState<Any?>
    val fourthState: MutableState<Any?>
    val fifthState: MutableState<Any?>
    val sixthState: MutableState<Any?>
    val seventhState: MutableState<Any?>
    val eighthState: MutableState<Any?>
    val ninthState: MutableState<Any?>
    /**
     * Typed Any? unlike the first nine, because the label 7 constructor stores a proof here.
     * Branches that hold state in this slot cast it back to MutableState.
     */
    val tenthState: Any?
    val eleventhState: Any?
    val twelfthState: Any?

    constructor(
        label: Int,
        coroutineScope: CoroutineScope,
        application: M131Application,
        target: FleetEditorTargetDto,
        entity: OrganizationEntity?,
        item: Any?,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
        tenthState: MutableState<Any?>,
        eleventhState: MutableState<Any?>,
        twelfthState: MutableState<Any?>,
    ) {
        // Layout used by labels 2 and 3: scope holds the CoroutineScope, context the application,
        // payload the vehicle or consist, and callback the editor target. The entity goes into
        // subject.
        this.label = label
        this.subject = entity
        this.scope = coroutineScope
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.context = application
        this.payload = item
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.callback = target
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.twelfthState = twelfthState
    }

    /**
     * Constructor for the recurring-service confirmation. Its values are stored under unrelated
     * names: the coroutine scope in twelfthState, the application in scope, the token in context,
     * scopeId in payload and onChanged in callback. Branch 6 reads them back from exactly these
     * slots.
     */
    constructor(
        onChanged: () -> Unit,
        coroutineScope: CoroutineScope,
        application: M131Application,
        token: String,
        scopeId: String,
        confirmation: RecurringConfirmation,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
        tenthState: MutableState<Any?>,
        eleventhState: MutableState<Any?>,
    ) {
        // Fixed here so that invoke always takes the confirmation branch for this slot layout.
        this.label = 6
        this.subject = confirmation
        this.primaryState = primaryState
        // Branch 6 launches its coroutines from this slot, not from the scope field.
        this.twelfthState = coroutineScope
        this.secondaryState = secondaryState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.scope = application
        this.context = token
        this.payload = scopeId
        this.callback = onChanged
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
    }

    /**
     * Constructor for the terminal resolution decision (label 7). The JSON action becomes the
     * subject, targetId goes into scope, the remote into context, the token into payload and the
     * Android context into callback.
     */
    internal constructor(
        onMfaRequired: (String, String, String) -> Unit,
        coroutineScope: CoroutineScope,
        action: JsonObject,
        androidContext: Context,
        proof: SegmentMoneyProof?,
        remote: SegmentTerminalResolutionRemote,
        targetId: String,
        token: String,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
    ) {
        // Fixed here to match the branch that expects this layout.
        this.label = 7
        this.subject = action
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        // The optional proof, the MFA callback and the coroutine scope take the three Any? slots.
        // Branch 7 casts them back to those types.
        this.tenthState = proof
        this.eleventhState = onMfaRequired
        this.twelfthState = coroutineScope
        this.scope = targetId
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.context = remote
        this.payload = token
        this.fifthState = fifthState
        this.callback = androidContext
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
    }

    /**
     * Constructor for the ride editor (label 1). It takes seventeen states, and scope, context and
     * payload hold the three id-set states that become lists in the update request.
     */
    constructor(
        ride: ManagedEventRideDto?,
        onSave: (ManagedRideUpdateRequest) -> Unit,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
        tenthState: MutableState<Any?>,
        eleventhState: MutableState<Any?>,
        twelfthState: MutableState<Any?>,
        scope: MutableState<Any?>,
        context: MutableState<Any?>,
        payload: MutableState<Any?>,
    ) {
        // Fixed here because branch 1 calls callback as a one-argument function with the finished
        // request.
        this.label = 1
        this.subject = ride
        this.callback = onSave
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.twelfthState = twelfthState
        this.scope = scope
        this.context = context
        this.payload = payload
    }

    /**
     * Generic layout where payload and callback stay raw values and scope and context are states.
     * Branch 4 (payload is the save callback, callback the contribution target) and the default
     * branch (payload is the SEO target, callback the save function) read their slots this way.
     */
    constructor(
        subject: Any?,
        payload: Any?,
        callback: Any?,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
        tenthState: MutableState<Any?>,
        eleventhState: MutableState<Any?>,
        twelfthState: MutableState<Any?>,
        scope: MutableState<Any?>,
        context: MutableState<Any?>,
        label: Int,
    ) {
        // Caller-supplied, so it must name a branch whose casts fit this layout.
        this.label = label
        this.subject = subject
        this.payload = payload
        this.callback = callback
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.twelfthState = twelfthState
        this.scope = scope
        this.context = context
    }

    /**
     * Generic layout where all four extra slots are states. Branch 0 reads payload and callback as
     * states, and branch 5 reads payload, context and callback as states.
     */
    constructor(
        subject: Any?,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
        tenthState: MutableState<Any?>,
        eleventhState: MutableState<Any?>,
        twelfthState: MutableState<Any?>,
        scope: MutableState<Any?>,
        context: MutableState<Any?>,
        payload: MutableState<Any?>,
        callback: MutableState<Any?>,
        label: Int,
    ) {
        // Caller-supplied, so it must name a branch that reads payload and callback as
        // MutableState.
        this.label = label
        this.subject = subject
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.twelfthState = twelfthState
        this.scope = scope
        this.context = context
        this.payload = payload
        this.callback = callback
    }

    /**
     * Returns nothing. Each branch acts only by writing states, calling the stored callback or
     * launching a coroutine.
     */
    override fun invoke() {
        when (label) {
            // Brake request branch. It passes the overview page and fifteen states to
            // buildBrakeRequest, and the boolean state held in callback is set to true only when a
            // request comes back.
            0 -> {
                val page = subject as FleetOverviewDto
                val request = buildBrakeRequest(
                    page,
                    primaryState,
                    secondaryState,
                    thirdState,
                    fourthState,
                    fifthState,
                    sixthState,
                    seventhState,
                    eighthState,
                    ninthState,
                    tenthState as MutableState<Any?>,
                    eleventhState as MutableState<Any?>,
                    twelfthState as MutableState<Any?>,
                    scope as MutableState<Any?>,
                    context as MutableState<Any?>,
                    payload as MutableState<Any?>,
                )
                // A null result leaves the flag as it was.
                if (request != null) {
                    (callback as MutableState<Any?>).value = true
                }
            }

            // Ride update branch. The checks run in order and only the first failing one sets the
            // message, so later rules are not evaluated once one fails.
            1 -> {
                // The four times are compared as instants with isAfter, so equal start and end
                // counts as invalid.
                val rideStart = primaryState.value as ZonedDateTime
                val rideEnd = secondaryState.value as ZonedDateTime
                val ticketsFrom = thirdState.value as ZonedDateTime
                val ticketsUntil = fourthState.value as ZonedDateTime
                val capacityValue = fifthState.value as String
                val maximumValue = sixthState.value as String
                // Defaults to zero when there is no ride, so the reserved-seats rule only blocks
                // clearing capacity on a ride that already has reservations.
                val reserved = (subject as ManagedEventRideDto?)?.reserved ?: 0
                val reservationsEnabled = seventhState.value as Boolean
                var validationMessage: String?
                if (!rideEnd.isAfter(rideStart)) {
                    // An end equal to or earlier than the start fails here, before any number is
                    // parsed.
                    validationMessage = "Konec jízdy musí být po začátku."
                } else if (!ticketsUntil.isAfter(ticketsFrom)) {
                    validationMessage = "Konec platnosti jízdenek musí být po jejím začátku."
                } else {
                    // Blank or whitespace-only capacity means no capacity at all. For example, "
                    // " becomes null and passes, "abc" gives the whole-number message, and "20000"
                    // gives the range message.
                    val capacityInput = capacityValue.trim().ifBlank { null }
                    val capacity = capacityInput?.toIntOrNull()
                    // The order is whole number, then the range 0 to 10 000, then "reservations
                    // need a capacity", then "capacity cannot be cleared when seats are reserved".
                    validationMessage = if (!capacityValue.isBlank() && capacity == null) {
                        "Kapacita musí být celé číslo."
                    } else if (capacity != null && capacity !in 0..10_000) {
                        "Kapacita musí být od 0 do 10 000 míst."
                    } else if (capacity == null && reservationsEnabled) {
                        "Pro otevření rezervací zadejte kapacitu."
                    } else if (capacity == null && reserved > 0) {
                        "Kapacitu nelze odstranit, termín už má rezervovaná místa."
                    } else {
                        // Checked only after capacity passes. The maximum per reservation must
                        // parse and lie in 1..100, so "" gives the whole-number message and "0" or
                        // "150" gives the range message.
                        val maximumReservation = maximumValue.trim().toIntOrNull()
                        if (maximumReservation == null) {
                            "Maximum na rezervaci musí být celé číslo."
                        } else if (maximumReservation !in 1..100) {
                            "Maximum na rezervaci musí být od 1 do 100 míst."
                        } else {
                            // Null means every rule passed.
                            null
                        }
                    }
                }
                // Always written, so a null result clears a message left from an earlier click.
                eighthState.value = validationMessage
                // Reads the message back from the state. Only a null message lets the request be
                // built.
                if ((eighthState.value as String?) == null) {
                    // Parsed again from the same state the validation checked, so it is the same
                    // value or null.
                    val capacity = (fifthState.value as String).trim().toIntOrNull()
                    // Times are formatted with formatIso. The argument after capacity is true
                    // exactly when capacity is null. The maximum uses toInt, which was already
                    // parsed successfully above. Legs are mapped to route-leg write requests, and
                    // the three id sets become lists in their set's iteration order.
                    val request = ManagedRideUpdateRequest(
                        formatIso(primaryState.value as ZonedDateTime),
                        formatIso(secondaryState.value as ZonedDateTime),
                        formatIso(thirdState.value as ZonedDateTime),
                        formatIso(fourthState.value as ZonedDateTime),
                        capacity,
                        capacity == null,
                        (sixthState.value as String).trim().toInt(),
                        seventhState.value as Boolean,
                        ninthState.value as Boolean,
                        (tenthState as MutableState<Any?>).value as Boolean,
                        ((eleventhState as MutableState<Any?>).value as List<RideLegEditorDraft>).map { leg ->
                            ManagedRideRouteLegWriteRequest(leg.routeId, leg.label, leg.trainDesignation, leg.isDestination)
                        },
                        (twelfthState as MutableState<Any?>).value as String?,
                        ((scope as MutableState<Any?>).value as Set<Long>).toList(),
                        ((context as MutableState<Any?>).value as Set<Long>).toList(),
                        ((payload as MutableState<Any?>).value as Set<Long>).toList(),
                    )
                    (callback as Function1<Any?, Any?>).invoke(request)
                }
            }

            // Vehicle deactivation branch. A null organization makes the click do nothing.
            2 -> {
                val entity = subject as OrganizationEntity?
                if (entity != null) {
                    // The busy flag is set and the old error cleared before the coroutine starts,
                    // so the UI changes at once.
                    primaryState.value = true
                    secondaryState.value = null
                    val vehicle = payload as FleetVehicleDto
                    val coroutineScope = scope as CoroutineScope
                    // Launched on the captured scope. The action gets the states through typed()
                    // and receives the entity twice and the scope itself, then runs deactivate
                    // inside the coroutine.
                    coroutineScope.launch(
                        block = { DeactivateFleetVehicleAction(
                            context as M131Application,
                            entity,
                            vehicle,
                            thirdState.typed(),
                            fourthState.typed(),
                            fifthState.typed(),
                            sixthState.typed(),
                            seventhState.typed(),
                            eighthState.typed(),
                            entity,
                            coroutineScope,
                            ninthState.typed(),
                            secondaryState.typed(),
                            callback as FleetEditorTargetDto,
                            (tenthState as MutableState<Any?>).typed(),
                            (eleventhState as MutableState<Any?>).typed(),
                            (twelfthState as MutableState<Any?>).typed(),
                            primaryState.typed(),
                        ).deactivate() }
                    )
                }
            }

            // Consist trashing branch. It keeps the same guard, busy-flag order and argument
            // layout as the vehicle branch, but passes a consist to moveFleetToTrashTask.
            3 -> {
                val entity = subject as OrganizationEntity?
                if (entity != null) {
                    primaryState.value = true
                    secondaryState.value = null
                    // payload must be a FleetConsistDto here, not a vehicle.
                    val consist = payload as FleetConsistDto
                    val coroutineScope = scope as CoroutineScope
                    coroutineScope.launch(
                        block = { moveFleetToTrashTask(
                            context as M131Application,
                            entity,
                            consist,
                            thirdState.typed(),
                            fourthState.typed(),
                            fifthState.typed(),
                            sixthState.typed(),
                            seventhState.typed(),
                            eighthState.typed(),
                            entity,
                            coroutineScope,
                            ninthState.typed(),
                            secondaryState.typed(),
                            callback as FleetEditorTargetDto,
                            (tenthState as MutableState<Any?>).typed(),
                            (eleventhState as MutableState<Any?>).typed(),
                            (twelfthState as MutableState<Any?>).typed(),
                            primaryState.typed(),
                        ) }
                    )
                }
            }

            // primaryState holds the form step as an Int, so this layout must store an Int there.
            4 -> {
                // Step 1 only advances the form to step 2; otherwise the contribution is submitted.
                if ((primaryState.value as Int) == 1) {
                    // Returns after advancing the step. Nothing is submitted on this click.
                    primaryState.value = 2
                } else {
                    // A present campaign produces a pledge. A null campaign falls back to a direct
                    // contribution for the target held in callback.
                    val campaign = subject as FundraisingCampaignDto?
                    val onSaved = payload as Function1<Any?, Any?>
                    if (campaign != null) {
                        // A new random key is made on every click, so clicking submit twice
                        // produces two different claim keys.
                        val slotClaimKey = UUID.randomUUID().toString()
                        val deviceLabel = secondaryState.value as String
                        val donorFirstName = (thirdState.value as String).trim()
                        val donorLastName = (fourthState.value as String).trim()
                        val acceptsPersonalizedCard = fifthState.value as Boolean
                        val donorEmail = (sixthState.value as String).trim()
                        val donorPhone = seventhState.value as String?
                        val publicPrivateNote = (eighthState.value as String).trim()
                        val publicDisplayName = (ninthState.value as String).trim()
                        val cardState = eleventhState as MutableState<Any?>
                        // Dedication and message are kept only while the card toggle in
                        // eleventhState is true; otherwise they become "". For example, with the
                        // toggle off and the text "Hi", the dedication sent is "".
                        val cardDedication = ((tenthState as MutableState<Any?>).value as String).trim()
                            .takeIf { cardState.value as Boolean } ?: ""
                        val cardMessage = ((twelfthState as MutableState<Any?>).value as String).trim()
                            .takeIf { cardState.value as Boolean } ?: ""
                        // The same card toggle value is sent again as its own field.
                        val activation = cardState.value as Boolean
                        val sharedStationPlate = (scope as MutableState<Any?>).value as Boolean
                        val feePayer = (context as MutableState<Any?>).value as Boolean
                        // Text fields are trimmed except the device label and phone, which are
                        // sent as stored.
                        val request = CampaignPledgeRequest(
                            slotClaimKey,
                            deviceLabel,
                            donorFirstName,
                            donorLastName,
                            acceptsPersonalizedCard,
                            donorEmail,
                            donorPhone,
                            publicPrivateNote,
                            publicDisplayName,
                            cardDedication,
                            cardMessage,
                            activation,
                            sharedStationPlate,
                            feePayer,
                        )
                        // Wrapped through the import alias CampaignPledgeAction, which names
                        // CampaignRequestHolder, and passed to the save callback.
                        onSaved.invoke(CampaignPledgeAction(request))
                    } else {
                        // Gets its own fresh key, as in the pledge path.
                        val claimKey = UUID.randomUUID().toString()
                        // Null when the target has no event support.
                        val supportOccurrenceId = (callback as ContributionTarget).eventSupport?.occurrenceId
                        val deviceLabel = secondaryState.value as String
                        // In this path thirdState holds the name and fourthState the email, and
                        // the request takes the email before the name.
                        val submittedEmail = (fourthState.value as String).trim()
                        val claimantName = (thirdState.value as String).trim()
                        val isVolunteer = fifthState.value as Boolean
                        val request = DirectContributionRequest(
                            claimKey,
                            supportOccurrenceId,
                            deviceLabel,
                            submittedEmail,
                            claimantName,
                            isVolunteer,
                        )
                        // Wrapped through the alias CampaignStatusAction, which names
                        // DirectContributionAction.
                        onSaved.invoke(CampaignStatusAction(request))
                    }
                }
            }

            // Key operation branch. It builds a request body for the operation named in
            // primaryState and hands the name and body to the two-argument callback in subject.
            5 -> {
                // Names the state slots the branches below share: the key id, the current
                // password, the validity days and the operation token.
                val keyIdState = callback as MutableState<Any?>
                val passwordState = twelfthState as MutableState<Any?>
                val validDaysState = context as MutableState<Any?>
                val operationTokenState = payload as MutableState<Any?>
                // "issue", "approve" and "rotate" have their own bodies, and any other name gets
                // the key id, reason and password body. Number fields use toIntOrNull, so blank or
                // non-numeric text is sent as null. Every variant includes the current password,
                // and rotation always sends an overlap of 24.
                val body: Map<String, Any?> = when (primaryState.value as String) {
                    "issue" -> mapOf(
                        "kind" to ((scope as MutableState<Any?>).value as String?),
                        "valid_days" to (validDaysState.value as String).toIntOrNull(),
                        "operation_token" to (operationTokenState.value as String?),
                        "current_password" to (passwordState.value as String?),
                    )

                    "approve" -> mapOf(
                        "granted_scopes" to (secondaryState.value as Set<Any?>).toList(),
                        "is_active" to (thirdState.value as Boolean),
                        "is_suspended" to (fourthState.value as Boolean),
                        "suspension_reason" to (fifthState.value as String?),
                        "approve_reservation_scope" to (sixthState.value as Boolean),
                        "publishable_rate_per_minute" to (seventhState.value as String).toIntOrNull(),
                        "publishable_ip_rate_per_minute" to (eighthState.value as String).toIntOrNull(),
                        "secret_read_rate_per_minute" to (ninthState.value as String).toIntOrNull(),
                        "secret_write_rate_per_minute" to ((tenthState as MutableState<Any?>).value as String).toIntOrNull(),
                        "reservation_rate_per_minute" to ((eleventhState as MutableState<Any?>).value as String).toIntOrNull(),
                        "current_password" to (passwordState.value as String?),
                    )

                    "rotate" -> mapOf(
                        "key_id" to (keyIdState.value as String?),
                        "valid_days" to (validDaysState.value as String).toIntOrNull(),
                        "overlap_hours" to 24,
                        "operation_token" to (operationTokenState.value as String?),
                        "current_password" to (passwordState.value as String?),
                    )

                    else -> mapOf(
                        "key_id" to (keyIdState.value as String?),
                        "reason" to (fifthState.value as String?),
                        "current_password" to (passwordState.value as String?),
                    )
                }
                (subject as Function2<Any?, Any?, Any?>).invoke(primaryState.value as String, body)
            }

            // Recurring-service confirmation branch.
            6 -> {
                // Cleared before any work starts, whichever confirmation kind follows.
                primaryState.value = null
                val confirmation = subject as RecurringConfirmation
                // Values are read from the slots the label 6 constructor used, not from the slots
                // their names suggest.
                val coroutineScope = twelfthState as CoroutineScope
                val application = scope as M131Application
                val token = context as String
                val scopeId = payload as String
                val onChanged = callback as () -> Unit
                // Two object cases and one data case are handled, and any other confirmation
                // throws NoWhenBranchMatchedException.
                when (confirmation) {
                    // Update goes through updateRecurringService with a trailing true, and this
                    // branch writes no states itself beforehand.
                    ServiceUpdateConfirmation -> updateRecurringService(
                        coroutineScope,
                        secondaryState,
                        thirdState,
                        fourthState,
                        fifthState,
                        application,
                        token,
                        scopeId,
                        onChanged,
                        sixthState,
                        seventhState,
                        eighthState,
                        ninthState,
                        tenthState as MutableState<Any?>,
                        true,
                    )

                    // Service deletion runs only when secondaryState holds a service; otherwise
                    // the click does nothing.
                    ServiceDeleteConfirmation -> {
                        val service = secondaryState.value as ManagedRecurringServiceDto?
                        if (service != null) {
                            // The busy flag is set and both message states are cleared before the
                            // launch.
                            thirdState.value = true
                            fourthState.value = null
                            fifthState.value = null
                            // The deleter is passed directly as the coroutine block, unlike the
                            // other launches here, which wrap a call in a lambda.
                            coroutineScope.launch(
                                block = RecurringServiceDeleter(
                                    application,
                                    token,
                                    scopeId,
                                    service,
                                    onChanged,
                                    sixthState as MutableState<ManagedRecurringServiceListDto?>,
                                    secondaryState,
                                    seventhState,
                                    tenthState as MutableState<Any?>,
                                    eighthState,
                                    eleventhState as MutableState<Any?>,
                                    ninthState,
                                    fourthState as MutableState<String?>,
                                    fifthState as MutableState<String?>,
                                    thirdState as MutableState<Boolean>,
                                )
                            )
                        }
                    }

                    is DeleteExceptionData -> {
                        // Deleting an exception needs a selected service too, and it sends the
                        // exception carried by the confirmation.
                        val service = secondaryState.value as ManagedRecurringServiceDto?
                        if (service != null) {
                            // Same busy-flag and message reset as the service deletion.
                            thirdState.value = true
                            fourthState.value = null
                            fifthState.value = null
                            // The states are cast to their concrete types so the coroutine can
                            // write results, errors and the busy flag back.
                            coroutineScope.launch(
                                block = { DeleteRecurringExceptionCoroutine(
                                    application,
                                    token,
                                    scopeId,
                                    service,
                                    confirmation.exception,
                                    onChanged,
                                    eighthState as MutableState<List<ManagedRecurringExceptionDto>>,
                                    secondaryState as MutableState<ManagedRecurringServiceDto?>,
                                    eleventhState as MutableState<ManagedRecurringExceptionDto?>,
                                    fifthState as MutableState<String?>,
                                    fourthState as MutableState<String?>,
                                    thirdState as MutableState<Boolean?>,
                                ).invoke() }
                            )
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Terminal resolution branch. It first decides whether the shown decision needs a
            // fresh MFA confirmation, and only otherwise resolves.
            7 -> {
                val action = subject as JsonObject
                // Stores the action as JSON text and clears the secondary state on every click,
                // before either path.
                primaryState.value = action.toString()
                secondaryState.value = null
                // Null when the action has no "payload" object or no "kind" in it. That skips the
                // purpose check and resolves straight away.
                val expectedPurpose = action.getAsJsonObject("payload")?.get("kind")?.asString
                // Reads targetId from the scope slot, where the label 7 constructor stored it.
                val targetId = scope as String
                val pendingDecision = tenthState as SegmentMoneyProof?
                val submit = eleventhState as Function3<String, String, String, Unit>
                // Asks for MFA when a purpose is expected and the pending proof is missing or its
                // purpose differs from decisionPurpose(targetId, kind). In that case submit gets a
                // code, a message and the required purpose, and no coroutine is launched.
                if (expectedPurpose != null && pendingDecision?.purpose != decisionPurpose(targetId, expectedPurpose)) {
                    submit.invoke(
                        "manager_mfa_required",
                        "Ověřte zobrazené konkrétní rozhodnutí a potom jej znovu potvrďte.",
                        decisionPurpose(targetId, expectedPurpose),
                    )
                } else {
                    // The busy flag is set and the old message cleared before the resolution runs.
                    thirdState.value = true
                    fourthState.value = null
                    (twelfthState as CoroutineScope).launch(
                        block = { TerminalResolutionRunner(
                            action,
                            expectedPurpose,
                            context as SegmentTerminalResolutionRemote,
                            payload as String,
                            targetId,
                            pendingDecision,
                            M5.f_2 { code, message, purpose -> submit(code as String, message as String, purpose as String) },
                            fifthState as MutableState<SegmentTerminalResolutionContext?>,
                            callback as Context,
                            sixthState as MutableState<String>,
                            seventhState as MutableState<String>,
                            primaryState as MutableState<String?>,
                            eighthState as MutableState<String>,
                            ninthState as MutableState<Boolean>,
                            fourthState as MutableState<String>,
                            thirdState as MutableState<Boolean>,
                        ).resolve() }
                    )
                }
            }

            else -> {
                // Default branch. It edits a deep copy, so the subject JsonObject is never
                // changed, and the copy goes to the callback.
                val edited = (subject as JsonObject).deepCopy()
                // Each text field is written under its own key through putOptionalString.
                edited.putOptionalString("title", primaryState.value as String?)
                edited.putOptionalString("title_template", secondaryState.value as String?)
                edited.putOptionalString("description", thirdState.value as String?)
                edited.putOptionalString("description_template", fourthState.value as String?)
                edited.putOptionalString("canonical_hostname", fifthState.value as String?)
                edited.putOptionalString("canonical_path", sixthState.value as String?)
                edited.putOptionalString("image_asset_id", seventhState.value as String?)
                // Boolean flags are added on every save.
                edited.addProperty("indexable", eighthState.value as Boolean)
                edited.addProperty("daily_diagnostics", ninthState.value as Boolean)
                // Only the "content" scope writes heading, excerpt, body, links and event ids.
                // Other scopes keep those keys as they were in the copy.
                if ((payload as SeoTargetDto).scope == "content") {
                    edited.putOptionalString("heading", (tenthState as MutableState<Any?>).value as String?)
                    edited.putOptionalString("excerpt", (eleventhState as MutableState<Any?>).value as String?)
                    edited.putOptionalString("body_html", (twelfthState as MutableState<Any?>).value as String?)
                    // One "label|url" pair per line.
                    val linksText = (scope as MutableState<Any?>).value as String
                    // Rebuilt from the text on every save.
                    val links = JsonArray()
                    // Lines are trimmed and blank lines are skipped before parsing.
                    for (line in linksText.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }) {
                        // With limit 2 only the first "|" splits, so "Docs | a|b" gives label
                        // "Docs" and url "a|b".
                        val parts = line.split("|", limit = 2).map { part ->
                            part.trim()
                        }
                        // Lines without "|" give one part and are dropped without notice.
                        if (parts.size == 2) {
                            val link = JsonObject()
                            link.addProperty("label", parts[0])
                            link.addProperty("url", parts[1])
                            links.add(link)
                        }
                    }
                    // Replaces the whole links array, even when it ends up empty.
                    edited.add("links", links)
                    // Event ids may be separated by commas or new lines.
                    val eventIdsText = (context as MutableState<Any?>).value as String
                    // Ids are kept as strings and are not checked to be numbers.
                    val selectedEventIds = JsonArray()
                    // Commas become line breaks first, so "12, 15\n20" gives "12", "15" and "20",
                    // and empty pieces are skipped.
                    for (eventId in eventIdsText.replace(",", "\n").lineSequence().map { it.trim() }.filter { it.isNotEmpty() }) {
                        selectedEventIds.add(eventId)
                    }
                    // Always replaced, so clearing the text sends an empty list.
                    edited.add("selected_event_ids", selectedEventIds)
                }
                (callback as Function1<Any?, Any?>).invoke(edited)
            }
        }
    }
}
