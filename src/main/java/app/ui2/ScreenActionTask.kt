/*
 * Packs one of many click actions into a single function object. Each secondary constructor fills
 * eleven untyped slots (label, scope, four recast states, stateR, stateS, stateT and two payloads)
 * in its own order. invoke() then switches on label and casts those slots back to run the action.
 * Most branches read Compose state values, set a loading or busy flag, clear an error, and then
 * either launch a coroutine task on the captured scope or hand a built request to a captured
 * callback. Slot meaning differs per label, so a constructor and the branch for its label must
 * agree; a mismatch only shows up as a ClassCastException when the click fires.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import app.common.setVolunteerBusy
import app.json.jsonObjectOf
import app.volunteer.SaveVolunteerOpportunityTask
import app.ui.actions2.PositionDraft as VolunteerPositionDraft
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.AppReleaseConfigDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.GrappWriteRequest
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.RideNoticeCreateRequest
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SegmentMoneyRemote
import cz.valrator.kontrola.data.StudioDocxImportDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOpportunitySaveRequest
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerPositionSaveRequest
import app.ui2.FareComposables.updateIntState
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens; [label] selects which action runs
 * and how the captured values are interpreted.
 */
class ScreenActionTask private constructor(
    val label: Int,
    val scope: Any?,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    valueState: MutableState<*>,
    inputState: MutableState<*>,
    val stateR: Any?,
    val stateS: Any?,
    val stateT: Any?,
    val payload1: Any?,
    val payload2: Any?,
) : () -> Unit {
    /**
     * The primary constructor takes these four as star-projected states. Recasting them here to
     * MutableState<Any?> lets invoke() write any value without further casts. The cast is
     * unchecked, so a value of the wrong type only fails later, when some reader casts it back.
     */
    val loadingState: MutableState<Any?> = loadingState as MutableState<Any?>
    val errorState: MutableState<Any?> = errorState as MutableState<Any?>
    val valueState: MutableState<Any?> = valueState as MutableState<Any?>
    val inputState: MutableState<Any?> = inputState as MutableState<Any?>

    /**
     * General constructor for labels whose scope is a CoroutineScope. source lands in payload1 and
     * item in payload2, while states three to seven fill valueState, inputState, stateR, stateS
     * and stateT. This layout matches what branches 0 and 10 read: a repository or application in
     * payload1 and the item to act on in payload2.
     */
    constructor(
        label: Int,
        coroutineScope: CoroutineScope,
        source: Any?,
        item: Any?,
        loading: MutableState<*>,
        error: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
    ) : this(
        label = label,
        scope = coroutineScope,
        loadingState = loading,
        errorState = error,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = state7,
        payload1 = source,
        payload2 = item,
    )

    /**
     * Fixes label 17, which invoke() handles in its else branch. The save callback goes into
     * scope, the position drafts into payload1 and state8 into payload2, where it is read as the
     * closing-time text. state1 to state7 must hold kind, status, title, summary, description,
     * region and municipality, in that order.
     */
    constructor(
        positions: SnapshotStateList<VolunteerPositionDraft>,
        onSave: (VolunteerOpportunitySaveRequest) -> Unit,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
        state8: MutableState<*>,
    ) : this(
        label = 17,
        scope = onSave,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = state7,
        payload1 = positions,
        payload2 = state8,
    )

    /**
     * Fixes label 11 for ride notices. The submit callback sits in scope, the chosen kind in
     * payload1 and the target id in payload2. state1 must hold the RideNoticeContext. state2 to
     * state7 hold, in order, the message, manual station, platform, scheduled time, RailML stop
     * choice and auto-resolve flag.
     */
    constructor(
        onSubmit: (RideNoticeContext, RideNoticeCreateRequest) -> Unit,
        kind: RideNoticeKindChoiceDto?,
        targetId: Int?,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
    ) : this(
        label = 11,
        scope = onSubmit,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = state7,
        payload1 = kind,
        payload2 = targetId,
    )

    /**
     * Fixes label 13 for sharing the ride location. The permission launcher and the context go
     * into stateS and stateT rather than the payloads. payload1 and payload2 carry the application
     * and the ride that ShareRideLocationTask needs.
     */
    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        application: M131Application,
        ride: RideEntity,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
    ) : this(
        label = 13,
        scope = coroutineScope,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = permissionLauncher,
        stateT = context,
        payload1 = application,
        payload2 = ride,
    )

    /**
     * Fixes label 6. The application goes into stateT, and the organization and member go into
     * payload1 and payload2, the same slot order that branch 6 reads back.
     */
    constructor(
        coroutineScope: CoroutineScope,
        application: M131Application,
        member: GovernanceMemberDto,
        organization: OrganizationEntity,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
    ) : this(
        label = 6,
        scope = coroutineScope,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = application,
        payload1 = organization,
        payload2 = member,
    )

    /**
     * Takes its label from the caller, with a CoroutineScope in scope, the application in stateT
     * and the organization in payload1. This shape fits branches 5 and 7, which read payload2 as a
     * Context or as an optional IntegrationKeyDto respectively. state1 becomes loadingState, which
     * branch 7 reads as the selected integration client rather than as a flag.
     */
    constructor(
        coroutineScope: CoroutineScope,
        state1: MutableState<*>,
        application: M131Application,
        organization: OrganizationEntity,
        extra: Any?,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        label: Int,
    ) : this(
        label = label,
        scope = coroutineScope,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = application,
        payload1 = organization,
        payload2 = extra,
    )

    /**
     * Fixes label 12. The remote goes into stateS and the three strings are spread over stateT,
     * payload1 and payload2. Branch 12 passes them on to SaveSegmentMoneyTask as text1, text2,
     * text3.
     */
    constructor(
        coroutineScope: CoroutineScope,
        state1: MutableState<*>,
        state2: MutableState<*>,
        remote: SegmentMoneyRemote,
        text1: String,
        text2: String,
        text3: String,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
    ) : this(
        label = 12,
        scope = coroutineScope,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = remote,
        stateT = text1,
        payload1 = text2,
        payload2 = text3,
    )

    /**
     * Fixes label 4 for the station service form. The integer capacity is stored in scope, and the
     * visit, component, category and active states take the four typed slots. Branch 4 therefore
     * reads their values at click time rather than at construction. The occurrence and feedback
     * states go to stateR and stateS, the current record to stateT, the minimum dwell to payload1
     * and the save callback to payload2.
     */
    constructor(
        capacity: Int?,
        current: JsonObject?,
        visit: MutableState<*>,
        component: MutableState<*>,
        category: MutableState<*>,
        active: MutableState<*>,
        minimumDwell: Int?,
        onSave: (JsonObject, StateCallback) -> Unit,
        occurrence: MutableState<*>,
        feedback: MutableState<*>,
    ) : this(
        label = 4,
        scope = capacity,
        loadingState = visit,
        errorState = component,
        valueState = category,
        inputState = active,
        stateR = occurrence,
        stateS = feedback,
        stateT = current,
        payload1 = minimumDwell,
        payload2 = onSave,
    )

    /**
     * Takes its label from the caller, with an arbitrary extra in stateT, a nullable organization
     * in payload1 and the application in payload2. This matches branches 2 and 3, which read
     * stateT as a ManagedEventDto or a ManagedEventRideDraft and skip the click when the
     * organization is null.
     */
    constructor(
        extra: Any?,
        organization: OrganizationEntity?,
        coroutineScope: CoroutineScope,
        state1: MutableState<*>,
        state2: MutableState<*>,
        application: M131Application,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        label: Int,
    ) : this(
        label = label,
        scope = coroutineScope,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = extra,
        payload1 = organization,
        payload2 = application,
    )

    /**
     * Takes its label from the caller, with a free target in scope and nine states. It suits
     * branches that read everything else as state, such as 9, where scope is the write callback,
     * and 14, where scope is the seat coordinate.
     */
    constructor(
        target: Any?,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
        state8: MutableState<*>,
        state9: MutableState<*>,
        label: Int,
    ) : this(
        label = label,
        scope = target,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = state7,
        payload1 = state8,
        payload2 = state9,
    )

    /**
     * Fixes label 8 for app updates. The release config, context holder, install-permission
     * launcher, activity and install step counter fill the last five slots. This lets branch 8
     * either start an in-app install or open the URL elsewhere.
     */
    constructor(
        update: UpdateTarget,
        releaseConfig: AppReleaseConfigDto,
        contextHolder: ContextHolder,
        installLauncher: ActivityResultLauncher<Intent>,
        activity: MainActivity,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        installStep: MutableIntState,
    ) : this(
        label = 8,
        scope = update,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = releaseConfig,
        stateS = contextHolder,
        stateT = installLauncher,
        payload1 = activity,
        payload2 = installStep,
    )

    /**
     * Fixes label 1. state1, which becomes loadingState, holds the text being submitted rather
     * than a loading flag. The reference string travels in payload2 and the application in
     * payload1.
     */
    constructor(
        state1: MutableState<*>,
        application: M131Application,
        reference: String,
        coroutineScope: CoroutineScope,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
    ) : this(
        label = 1,
        scope = coroutineScope,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = state7,
        payload1 = application,
        payload2 = reference,
    )

    /**
     * Fixes label 15 with ten states. state8 goes into scope and state9 and state10 into the
     * payloads. Branch 15 hands them to applyLayoutChange in a different order from the slots.
     */
    constructor(
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
        state8: MutableState<*>,
        state9: MutableState<*>,
        state10: MutableState<*>,
    ) : this(
        label = 15,
        scope = state8,
        loadingState = state1,
        errorState = state2,
        valueState = state3,
        inputState = state4,
        stateR = state5,
        stateS = state6,
        stateT = state7,
        payload1 = state9,
        payload2 = state10,
    )

    /**
     * Runs the action chosen by label. Each branch casts the slots back to the types its
     * constructor stored and does no checking of its own. Branches that launch a task return as
     * soon as the coroutine is started. Callback branches build their request here and hand it to
     * the callback directly.
     */
    override fun invoke() {
        when (label) {
            // Imports a studio DOCX. The busy flag is set and the error cleared before the launch,
            // so both change even before the coroutine runs. DocxImportCommitter also receives the
            // busy and error states together with the text and bitmap result states.
            0 -> {
                setStudioBusy(loadingState, true)
                errorState.value = null
                val dto = payload2 as StudioDocxImportDto
                val repository = payload1 as CreativeStudioRepository
                val task = DocxImportCommitter(
                    repository,
                    dto,
                    valueState as MutableState<String>,
                    inputState as MutableState<Bitmap?>,
                    stateR as MutableState<Bitmap?>,
                    stateS as MutableState<String?>,
                    stateT as MutableState<String?>,
                    errorState as MutableState<String?>,
                    loadingState as MutableState<Boolean>,
                )
                (scope as CoroutineScope).launch(block = task)
            }
            1 -> {
                // For this label, loadingState holds the text to submit. It is trimmed, so leading
                // and trailing whitespace never reaches SubmitTextTask. loadingState itself is
                // also passed to the task.
                val text = (loadingState.value as String).trim()
                val application = payload1 as M131Application
                val reference = payload2 as String
                val task = SubmitTextTask(application, reference, text, loadingState)
                // launchTextAction receives the prepared task along with the scope, the
                // application and reference again, and the six remaining states.
                launchTextAction(
                    task,
                    scope as CoroutineScope,
                    application,
                    reference,
                    errorState,
                    valueState,
                    inputState,
                    stateR as MutableState<*>,
                    stateS as MutableState<*>,
                    stateT as MutableState<*>,
                )
            }
            2 -> {
                // Saving a managed event does nothing while no organization is selected; no flag
                // changes in that case. A null event from stateT is passed through unchanged to
                // SaveManagedEventTask, which also gets the loading and error states.
                val organization = payload1 as OrganizationEntity?
                if (organization != null) {
                    loadingState.value = true
                    errorState.value = null
                    val event = stateT as ManagedEventDto?
                    val application = payload2 as M131Application
                    val task = SaveManagedEventTask(
                        application,
                        organization,
                        event,
                        valueState,
                        inputState,
                        stateR as MutableState<*>,
                        stateS as MutableState<*>,
                        errorState,
                        loadingState,
                    )
                    (scope as CoroutineScope).launch(block = task)
                }
            }
            3 -> {
                val organization = payload1 as OrganizationEntity?
                if (organization != null) {
                    // The draft's ride must be present. With a null ride, just as with a null
                    // organization, the click is ignored before any flag is touched. The task
                    // receives both the whole draft and the unwrapped ride.
                    val draft = stateT as ManagedEventRideDraft
                    val ride: ManagedEventRideDto? = draft.ride
                    if (ride != null) {
                        loadingState.value = true
                        errorState.value = null
                        val application = payload2 as M131Application
                        val task = SaveManagedEventRideTask(
                            application,
                            organization,
                            draft,
                            ride,
                            valueState,
                            inputState,
                            stateR as MutableState<*>,
                            stateS as MutableState<*>,
                            errorState,
                            loadingState,
                        )
                        (scope as CoroutineScope).launch(block = task)
                    }
                }
            }
            4 -> {
                // Builds a station_service_save body from the form. Visit, component and category
                // come straight from state values and may be null; Gson's addProperty writes a
                // null String as JSON null.
                val visitId = loadingState.value as String?
                val componentId = errorState.value as String?
                val categoryId = valueState.value as String?
                val capacity = scope as Int?
                if (capacity != null) {
                    // edit_version is copied from the current record when it has that member. If
                    // the record or the member is absent, the field is left out of the body.
                    val editVersion = (stateT as JsonObject?)?.get("edit_version")?.asInt
                    val active = inputState.value as Boolean
                    val occurrence = stateR as State<*>
                    // Nothing is sent unless both capacity and minimum dwell are non-null, and no
                    // message is set in that case.
                    val minimumDwell = payload1 as Int?
                    if (minimumDwell != null) {
                        val body = jsonObjectOf("action", "station_service_save")
                        // The occurrence state may hold any Number and is widened to Long, so an
                        // Int 42 is sent as 42.
                        body.addProperty("occurrence_id", (occurrence.value as Number).toLong())
                        body.addProperty("minimum_dwell_minutes", minimumDwell)
                        body.addProperty("visit_id", visitId)
                        body.addProperty("component_id", componentId)
                        body.addProperty("category_id", categoryId)
                        body.addProperty("capacity", capacity)
                        body.addProperty("active", active)
                        if (editVersion != null) {
                            body.addProperty("edit_version", editVersion)
                        }
                        // The callback pairs the constant 20 with the feedback state. The save
                        // function receives it together with the body and runs synchronously from
                        // this click.
                        val callback = StateCallback(20, stateS as MutableState<*>)
                        (payload2 as (JsonObject, StateCallback) -> Unit)(body, callback)
                    }
                }
            }
            // Delegates entirely to OrganizationActionTask. Unlike most branches, it sets no flag
            // before launching, and the scope itself is handed to the task as well.
            5 -> {
                val application = stateT as M131Application
                val organization = payload1 as OrganizationEntity
                val context = payload2 as Context
                val coroutineScope = scope as CoroutineScope
                coroutineScope.launch(
                    block = OrganizationActionTask(
                        loadingState,
                        application,
                        organization,
                        context,
                        errorState,
                        valueState,
                        coroutineScope,
                        inputState,
                        stateR as MutableState<*>,
                        stateS as MutableState<*>,
                    ),
                )
            }
            // The loading flag is set and the error cleared synchronously.
            // SaveGovernanceMemberTask then receives those same two states along with the four
            // result states.
            6 -> {
                loadingState.value = true
                errorState.value = null
                val application = stateT as M131Application
                val member = payload2 as GovernanceMemberDto
                val organization = payload1 as OrganizationEntity
                val task = SaveGovernanceMemberTask(
                    application,
                    organization,
                    member,
                    valueState,
                    inputState,
                    stateR as MutableState<*>,
                    stateS as MutableState<*>,
                    errorState,
                    loadingState,
                )
                (scope as CoroutineScope).launch(block = task)
            }
            7 -> {
                // The selected integration client is read from loadingState, and with none
                // selected the click does nothing. A null key is allowed and passed on to
                // SaveIntegrationKeyTask, together with the scope.
                val client = loadingState.value as IntegrationClientDto?
                if (client != null) {
                    val application = stateT as M131Application
                    val key = payload2 as IntegrationKeyDto?
                    val organization = payload1 as OrganizationEntity
                    val coroutineScope = scope as CoroutineScope
                    coroutineScope.launch(
                        block = SaveIntegrationKeyTask(
                            application,
                            organization,
                            client,
                            key,
                            errorState,
                            valueState,
                            inputState,
                            stateR as MutableState<*>,
                            coroutineScope,
                            loadingState,
                            stateS as MutableState<*>,
                        ),
                    )
                }
            }
            8 -> {
                // loadingState is cleared first, whichever of the paths below follows.
                loadingState.value = null
                val update = scope as UpdateTarget
                val inAppInstall = update.inAppInstall
                val url = update.url
                // In-app install stores the URL and the released version. If the app may already
                // request package installs, installStep moves to 1. Otherwise the system screen
                // for allowing unknown app sources is launched, and the launcher's result handler
                // takes over from there.
                if (inAppInstall) {
                    errorState.value = null
                    valueState.value = url
                    inputState.value = (stateR as AppReleaseConfigDto).releasedVersion
                    val holder = stateS as ContextHolder
                    if (holder.context.packageManager.canRequestPackageInstalls()) {
                        updateIntState(payload2 as MutableIntState, 1)
                    } else {
                        // The package: URI points the settings screen at this app's own package
                        // name, taken from the holder's context.
                        val uri = Uri.parse("package:" + holder.context.packageName)
                        val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                        (stateT as ActivityResultLauncher<Intent>).launch(intent)
                    }
                } else {
                    // Without in-app install, the URL is opened with a VIEW intent from the
                    // activity, leaving the download to whichever app handles it.
                    val uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    (payload1 as MainActivity).startActivity(intent)
                }
            }
            9 -> {
                val enabled = loadingState.value as Boolean
                val firstText = errorState.value as String
                val secondText = valueState.value as String
                val thirdText = inputState.value as String
                val fourthText = (stateR as MutableState<*>).value as String
                val fifthText = (stateS as MutableState<*>).value as String
                val firstFlag = (stateT as MutableState<*>).value as Boolean
                val secondFlag = (payload1 as MutableState<*>).value as Boolean
                // The limit text falls back to 20 when it does not parse as an integer, so "abc"
                // gives 20 and "50" gives 50. All values are read when clicked and passed to
                // GrappWriteRequest in constructor order.
                val limit = ((payload2 as MutableState<*>).value as String).toIntOrNull() ?: 20
                val request = GrappWriteRequest(
                    enabled,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    fifthText,
                    firstFlag,
                    secondFlag,
                    limit,
                )
                (scope as (GrappWriteRequest) -> Unit)(request)
            }
            10 -> {
                // Cancels a public reservation. The busy flag is set and the error cleared before
                // the launch. cancelReservation then runs inside the coroutine with typed views of
                // the list, selection, message and counter states.
                setReservationBusy(loadingState, true)
                errorState.value = null
                val application = payload1 as M131Application
                val reservation = payload2 as PublicReservationDto
                (scope as CoroutineScope).launch {
                    cancelReservation(
                        application,
                        reservation,
                        valueState as MutableState<String>,
                        inputState as MutableState<List<PublicReservationDto>>,
                        stateR as MutableState<PublicReservationDto?>,
                        loadingState as MutableState<Boolean>,
                        errorState as MutableState<String?>,
                        stateS as MutableState<String?>,
                        stateT as MutableState<Int>,
                    )
                }
            }
            11 -> {
                val noticeContext = loadingState.value as RideNoticeContext
                // checkNotNull throws IllegalStateException when no kind is chosen, so the form
                // must not allow submission until a kind is set.
                val kind = checkNotNull(payload1 as RideNoticeKindChoiceDto?)
                val message = errorState.value as String
                val manualStation = valueState.value as String
                val platform = inputState.value as String
                val scheduledAt = (stateR as MutableState<*>).value as LocalDateTime?
                val zone = ZoneId.systemDefault()
                val stop = (stateS as MutableState<*>).value as RideNoticeRailmlStopChoiceDto?
                val autoResolve = (stateT as MutableState<*>).value as Boolean
                val kindValue = kind.value
                val trimmedMessage = message.trim()
                // A chosen RailML stop replaces the manually typed station.
                val station = if (stop == null) manualStation.trim() else ""
                // The route and RailML stop fields come only from the chosen stop and are null
                // when the station was typed by hand.
                val occurrenceRoute = stop?.occurrenceRoute
                val railmlStop = stop?.railmlStop
                val railmlStopPosition = stop?.railmlStopPosition
                // Auto-resolve is sent as true only when the user asked for it, a stop is chosen
                // and that stop allows it; otherwise it is false.
                val resolveOnPassage = autoResolve && stop != null && stop.autoResolveOnPassageAllowed
                val trimmedPlatform = platform.trim()
                // The scheduled local time is read in the device's default zone and sent with its
                // offset. For example, 14:30 in a zone at UTC+1 becomes text ending in
                // T14:30:00+01:00. A null time stays null.
                val scheduledAtText = scheduledAt?.atZone(zone)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                val targetId = payload2 as Int?
                val request = RideNoticeCreateRequest(
                    kindValue,
                    trimmedMessage,
                    station,
                    occurrenceRoute,
                    railmlStop,
                    railmlStopPosition,
                    resolveOnPassage,
                    trimmedPlatform,
                    targetId,
                    scheduledAtText,
                )
                (scope as (RideNoticeContext, RideNoticeCreateRequest) -> Unit)(noticeContext, request)
            }
            12 -> {
                loadingState.value = true
                errorState.value = null
                val text2 = payload1 as String
                val text3 = payload2 as String
                val remote = stateS as SegmentMoneyRemote
                val text1 = stateT as String
                val task = SaveSegmentMoneyTask(
                    remote,
                    text1,
                    text2,
                    text3,
                    valueState,
                    inputState,
                    stateR as MutableState<*>,
                    errorState,
                    loadingState,
                )
                (scope as CoroutineScope).launch(block = task)
            }
            13 -> {
                // The location flow state is reduced with CONTINUE and then set back to IDLE
                // whatever the result. Only a PERMISSION_APPROVED outcome goes any further.
                val next = PreviewMapper.reduce(loadingState.value as TrainLocationState, TrainLocationAction.CONTINUE)
                loadingState.value = TrainLocationState.IDLE
                if (next == TrainLocationState.PERMISSION_APPROVED) {
                    // Both availability flags are cleared first, so only the case found below
                    // raises one of them.
                    errorState.value = false
                    valueState.value = false
                    val context = stateT as Context
                    // A missing fine-location grant adds both location permissions to one request.
                    // The notification permission is added only on API 33 and later, where it must
                    // be granted at runtime.
                    val missing = buildList {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            add("android.permission.ACCESS_COARSE_LOCATION")
                            add("android.permission.ACCESS_FINE_LOCATION")
                        }
                        if (Build.VERSION.SDK_INT >= 33 &&
                            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            add("android.permission.POST_NOTIFICATIONS")
                        }
                    }
                    // Sharing proceeds only once nothing is missing. Otherwise the permission
                    // launcher asks for the missing list, and this click ends there.
                    if (missing.isEmpty()) {
                        val message = stateR as MutableState<Any?>
                        // Branches on the ordinal of the availability result. 0 launches
                        // ShareRideLocationTask. 1 raises errorState and 2 raises valueState, each
                        // also setting the matching user message. Any other ordinal throws
                        // NoWhenBranchMatchedException.
                        when (checkLocationAvailability(context).ordinal) {
                            0 -> {
                                val application = payload1 as M131Application
                                val ride = payload2 as RideEntity
                                val task = ShareRideLocationTask(application, ride, context, inputState, message)
                                (scope as CoroutineScope).launch(block = task)
                            }
                            1 -> {
                                errorState.value = true
                                message.value = "Pro sd\u00edlen\u00ed je nutn\u00e9 povolit p\u0159esnou polohu v nastaven\u00ed aplikace."
                            }
                            2 -> {
                                valueState.value = true
                                message.value = "Poloha telefonu je vypnut\u00e1. Zapn\u011bte ji v nastaven\u00ed polohy a zkuste sd\u00edlen\u00ed znovu."
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        (stateS as ActivityResultLauncher<Array<String>>).launch(missing.toTypedArray())
                    }
                }
            }
            14 -> {
                val coordinate = scope as SeatCoordinateDto
                // Wraps the coordinate, loadingState, errorState and the constant 20 in a
                // SeatEditAction. The action is then applied through the seven remaining states.
                val action = SeatEditAction(coordinate, loadingState, errorState, 20)
                SeatLayoutScreens.applyLayoutChange(
                    valueState,
                    inputState,
                    stateR as MutableState<*>,
                    stateS as MutableState<*>,
                    stateT as MutableState<*>,
                    payload1 as MutableState<*>,
                    payload2 as MutableState<*>,
                    action,
                )
            }
            15 -> {
                val start = (loadingState.value as String).toIntOrNull()
                val step = (errorState.value as String).toIntOrNull()
                // Start and step must both parse as integers, and the step must be non-zero. For
                // example, start "3" with step "0" is rejected, and the message goes to
                // valueState.
                if (start != null && step != null && step != 0) {
                    // The constant 19, the parsed start and step, and inputState form the action.
                    // The states passed to applyLayoutChange are ordered differently from branch
                    // 14, with scope fourth and valueState fifth.
                    val action = SeatEditAction(19, start, step, inputState)
                    SeatLayoutScreens.applyLayoutChange(
                        stateR as MutableState<*>,
                        stateS as MutableState<*>,
                        stateT as MutableState<*>,
                        scope as MutableState<*>,
                        valueState,
                        payload1 as MutableState<*>,
                        payload2 as MutableState<*>,
                        action,
                    )
                } else {
                    valueState.value = "Zadejte cel\u00fd za\u010d\u00e1tek a nenulov\u00fd krok."
                }
            }
            16 -> {
                // Saving a volunteer opportunity needs a selected organization from loadingState.
                // For this label the busy flag lives in errorState, and a null opportunity is
                // passed to SaveVolunteerOpportunityTask as is.
                val organization = loadingState.value as VolunteerOrganizationDto?
                if (organization != null) {
                    setVolunteerBusy(errorState, true)
                    val application = payload1 as M131Application
                    val opportunity = payload2 as VolunteerOpportunityDto?
                    val coroutineScope = scope as CoroutineScope
                    coroutineScope.launch(
                        block = SaveVolunteerOpportunityTask(
                            application,
                            organization,
                            opportunity,
                            valueState,
                            coroutineScope,
                            loadingState,
                            errorState,
                            inputState,
                            stateR as MutableState<*>,
                            stateS as MutableState<*>,
                            stateT as MutableState<*>,
                        ),
                    )
                }
            }
            else -> {
                // Fallback reached by label 17 and any label outside 0 to 16; it builds a
                // VolunteerOpportunitySaveRequest. Kind and status may be null and become empty
                // strings through orEmpty, and every text field is trimmed.
                val kind = loadingState.value as String?
                val status = errorState.value as String?
                val title = (valueState.value as String).trim()
                val summary = (inputState.value as String).trim()
                val description = ((stateR as MutableState<*>).value as String).trim()
                val region = ((stateS as MutableState<*>).value as String).trim()
                val municipality = ((stateT as MutableState<*>).value as String).trim()
                val closesText = ((payload2 as MutableState<*>).value as String).trim()
                // A blank closing time is sent as null rather than an empty string, as are blank
                // start and end times in each position.
                val closesAt = if (closesText.isBlank()) null else closesText
                val drafts = payload1 as SnapshotStateList<VolunteerPositionDraft>
                // Each draft becomes a position whose order is its index in the list, so moving a
                // draft changes its order. Capacity text that is not an integer becomes null: "12"
                // gives 12 and "twelve" gives null.
                val positions = drafts.mapIndexed { index, draft ->
                    val startsText = draft.startsAt.trim()
                    val endsText = draft.endsAt.trim()
                    VolunteerPositionSaveRequest(
                        draft.id,
                        draft.title.trim(),
                        draft.description.trim(),
                        if (startsText.isBlank()) null else startsText,
                        if (endsText.isBlank()) null else endsText,
                        draft.capacity.toIntOrNull(),
                        privateMeetingPlace = draft.meetingPlace.trim(),
                        order = index,
                        isActive = draft.active,
                    )
                }
                // The finished request goes to the save callback stored in scope. This branch sets
                // no flag and launches nothing itself.
                val request = VolunteerOpportunitySaveRequest(
                    kind.orEmpty(),
                    status.orEmpty(),
                    title = title,
                    summary = summary,
                    description = description,
                    region = region,
                    municipality = municipality,
                    closesAt = closesAt,
                    positions = positions,
                )
                (scope as (VolunteerOpportunitySaveRequest) -> Unit)(request)
            }
        }
    }
}
