/*
 * Draws one of a fixed set of Compose sections, picked by an integer kind. Each constructor stores
 * its arguments in the same ten untyped payload fields, each in its own layout, and sets kind,
 * except the first constructor, which takes kind from the caller. The Compose runtime calls invoke
 * as a Function2 with the composer and a changed mask. invoke switches on kind, casts the fields
 * back to the types that constructor stored, and emits content through the composer. Most branches
 * build an action or content object, keep it in the composer's remembered slot, and rebuild it
 * only when one of its key inputs changes. The MutableState objects passed in are shared between
 * the section, which reads them for enabled flags and texts, and the action objects it hands them
 * to.
 */
package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.actions2.PositionDraft
import app.ui.actions2.TokenSet
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityPolicyDto
import cz.valrator.kontrola.data.CapacityPolicyValues
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FareWorkshopRouteDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.StudioDocxImportDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

/**
 * Composable content shared by several forms and dialogs; [kind] selects which one is drawn.
 */
@Suppress("UNCHECKED_CAST")
class OfferSlotSection : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own cases. Any other value,
     * including the 12 set by the positions constructor, falls to the else branch. That branch
     * casts owner to a SnapshotStateList of PositionDraft, so it only works with that
     * constructor's layout.
     */
    val kind: Int
    /**
     * Holds whatever the constructor stored, for example a CoroutineScope for the kind-parameter
     * and kind 8 constructors, a RideEntity for kind 10 or a FareWorkshopRouteDto for kind 2.
     * invoke casts it with as, so a layout that does not match kind throws ClassCastException
     * during composition, not at construction.
     */
    val target: Any?
    val owner: Any?
    val subject: Any?
    val primaryState: MutableState<*>
    /**
     * Most branches treat this as a busy flag, either casting its value to Boolean or passing it
     * to a Flags isBusy helper. Kind 4 reads a String from it, and kind 8 casts it to
     * MutableState<String?>. The generic argument is erased, so such casts do not fail themselves;
     * a wrong value type throws only when .value is cast.
     */
    val secondaryState: MutableState<*>
    /**
     * Usually a MutableState, but the kind 2 constructor stores a RouteFareRevisionDto here, so
     * the field cannot be typed MutableState<*> like primaryState.
     */
    val firstValue: Any?
    val secondValue: Any?
    val extraState: MutableState<*>
    /**
     * Holds a Context for kind 10 and an ArrayList of routes for kind 2; every other constructor
     * stores a MutableState here.
     */
    val thirdValue: Any?
    val fourthValue: Any?

    constructor(
        kind: Int,
        scope: CoroutineScope,
        owner: Any?,
        subject: Any?,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>
    ) {
        // Only this constructor takes kind as an argument. It puts the scope in target and leaves
        // owner and subject untyped. Branches 1, 7 and 11 cast target to CoroutineScope and owner
        // and subject to their repository, application or dto types, matching this layout.
        this.kind = kind
        target = scope
        this.owner = owner
        this.subject = subject
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
        fourthValue = fourthState
    }

    /**
     * Layout for the else branch in invoke: owner holds the positions list, subject the save
     * callback and target the last state. The three text states used by the enabled check go to
     * firstValue, secondValue and extraState.
     */
    constructor(
        positions: SnapshotStateList<PositionDraft>,
        onChange: Function1<*, *>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        titleState: MutableState<*>,
        codeState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        targetState: MutableState<*>
    ) {
        // No case in invoke matches 12, so this value relies on the else branch.
        kind = 12
        owner = positions
        subject = onChange
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        firstValue = titleState
        secondValue = codeState
        this.extraState = extraState
        thirdValue = thirdState
        fourthValue = fourthState
        target = targetState
    }

    /**
     * Kind 5 layout. owner keeps the dismiss lambda, which invoke uses directly when primaryState
     * has no value. subject keeps the counter passed on to DialogSaveReference. target keeps the
     * state whose Boolean value disables the action.
     */
    constructor(
        onDismiss: () -> Unit,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        counter: v0.a0_2,
        targetState: MutableState<*>
    ) {
        kind = 5
        owner = onDismiss
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
        fourthValue = fourthState
        subject = counter
        target = targetState
    }

    /**
     * Kind 10 layout, read by renderReleaseDialog. The Context goes to thirdValue and the scope to
     * fourthValue. target takes the ride and subject the launcher, so only five states are stored.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        application: M131Application,
        entity: RideEntity,
        launcher: ActivityResultLauncher<Any?>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>
    ) {
        kind = 10
        this.primaryState = primaryState
        thirdValue = context
        fourthValue = scope
        owner = application
        target = entity
        subject = launcher
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
    }

    /**
     * Kind 3 layout: the scope goes to fourthValue, the organization to target and the member dto
     * to subject. Branch 3 casts each slot back to exactly these types.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        dto: GovernanceMemberDto,
        entity: OrganizationEntity,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        kind = 3
        fourthValue = scope
        owner = application
        target = entity
        subject = dto
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
    }

    /**
     * Kind 6 layout: owner holds the scope and subject the repository. Branch 6 hands both to the
     * confirm and the dismiss content, so the two share one scope and one repository.
     */
    constructor(
        dto: StudioPrintDocumentDto,
        onResult: Function1<*, *>,
        primaryState: MutableState<*>,
        scope: CoroutineScope,
        repository: CreativeStudioRepository,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        kind = 6
        fourthValue = dto
        target = onResult
        this.primaryState = primaryState
        owner = scope
        subject = repository
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
    }

    /**
     * Kind 9 layout: owner and subject each receive a v0.a0_2 value and target the confirm lambda.
     * Branch 9 passes owner to both the confirm and body content, and subject only to the body.
     */
    constructor(
        primaryState: MutableState<*>,
        onConfirm: () -> Unit,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        firstCounter: v0.a0_2,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>,
        secondCounter: v0.a0_2,
        fourthState: MutableState<*>
    ) {
        kind = 9
        this.primaryState = primaryState
        target = onConfirm
        this.secondaryState = secondaryState
        firstValue = firstState
        owner = firstCounter
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
        subject = secondCounter
        fourthValue = fourthState
    }

    /**
     * Kind 4 layout: the same slots as kind 3, except that the second argument here is the scope
     * and subject receives an IntegrationKeyDto.
     */
    constructor(
        primaryState: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity,
        dto: IntegrationKeyDto,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        kind = 4
        this.primaryState = primaryState
        fourthValue = scope
        owner = application
        target = entity
        subject = dto
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
    }

    /**
     * Kind 2 layout, where most slots hold route data rather than states. extraState receives a
     * v0.a0_2 value, which compiles only because that type is assignable to MutableState<*>.
     * fourthValue and subject hold the two SnapshotStateMap values.
     */
    constructor(
        primaryState: MutableState<*>,
        revision: RouteFareRevisionDto,
        workshop: FareWorkshopDto,
        secondaryState: MutableState<*>,
        selection: v0.a0_2,
        routes: ArrayList<*>,
        firstMap: SnapshotStateMap<Any?, Any?>,
        route: FareWorkshopRouteDto,
        otherRoutes: ArrayList<*>,
        secondMap: SnapshotStateMap<Any?, Any?>
    ) {
        kind = 2
        this.primaryState = primaryState
        firstValue = revision
        secondValue = workshop
        this.secondaryState = secondaryState
        // Branch 2 casts this back to v0.a0_2 before use; reading it as a plain MutableState would
        // lose nothing at runtime but would not match what FareRouteItems expects.
        extraState = selection
        thirdValue = routes
        fourthValue = firstMap
        target = route
        owner = otherRoutes
        subject = secondMap
    }

    /**
     * Kind 8 layout: subject holds the ActionCaption and target the scope. Branch 8 reads
     * secondValue as the Boolean that disables the action and also passes it to the caption
     * content.
     */
    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        caption: ActionCaption
    ) {
        kind = 8
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        target = scope
        owner = application
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
        fourthValue = fourthState
        subject = caption
    }

    /**
     * Kind 0 layout. owner keeps the application and subject the organization id String; both are
     * handed to each e-mail template editor. firstValue must hold the state whose value is a
     * CapacityPolicyDto or null. target holds the state given to the final StateAction.
     */
    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        thirdState: MutableState<*>,
        application: M131Application,
        organizationId: String,
        fourthState: MutableState<*>,
        targetState: MutableState<*>
    ) {
        kind = 0
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        firstValue = firstState
        secondValue = secondState
        this.extraState = extraState
        thirdValue = thirdState
        owner = application
        subject = organizationId
        fourthValue = fourthState
        target = targetState
    }

    /**
     * Draws the kind 10 section. It builds a ScreenActionTask from the ride, launcher, context and
     * states, keeps it across recompositions, and passes it to s0.Q1.b with
     * RideDialogTexts.confirmContent, enabled while secondaryState holds false.
     */
    private fun renderReleaseDialog(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no changed parameters.
        // Together with composer.skipping, this lets the group be skipped and keeps the previously
        // emitted content; the same check opens every branch of invoke.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the value here subscribes this composition to it. secondaryState is not
            // among the change keys below, so a flip of the flag only changes the enabled argument
            // and keeps the cached task.
            val enabled = !(secondaryState.value as Boolean)
            composer.startReplaceableGroup(-1224400529)
            val context = thirdValue as Context
            val scope = fourthValue as CoroutineScope
            // changed compares by equality and changedInstance by identity. The results are joined
            // with or, not ||, so every check runs and records its key in the composer even when
            // an earlier check already returned true.
            val changed1 = composer.changed(primaryState) or composer.changedInstance(context) or
                    composer.changedInstance(scope)
            val application = owner as M131Application
            val changed2 = changed1 or composer.changedInstance(application)
            // The ride is compared with changed, so an equal but new RideEntity keeps the cached
            // task. A new Context, scope, application or launcher instance rebuilds it.
            val entity = target as RideEntity
            // Generic arguments are erased, so this cast and the later one to
            // ActivityResultLauncher<Array<String>> check only the raw launcher type and cannot
            // fail on the element type.
            val launcher = subject as ActivityResultLauncher<Any?>
            val changed3 = changed2 or composer.changed(entity) or composer.changedInstance(launcher)
            var action = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing remembered yet, so the first composition
            // builds the task. Later passes rebuild it only when one of the joined keys reported a
            // change.
            if (changed3 || action === Composer.Empty) {
                action = ScreenActionTask(
                    scope,
                    context,
                    application,
                    entity,
                    launcher as androidx.activity.result.ActivityResultLauncher<Array<String>>,
                    primaryState,
                    firstValue as MutableState<*>,
                    secondValue as MutableState<*>,
                    secondaryState,
                    extraState
                )
                // Storing the instance is what lets the next pass find it in the slot. Without
                // this call every recomposition would construct a new task.
                composer.updateRememberedValue(action)
            }
            // Closes the group opened before the change checks; every start must be paired with an
            // end, or the composer's slot positions go out of step.
            composer.endReplaceableGroup()
            // The cached task, the enabled flag and the confirm content are passed on; the
            // remaining optional positions stay null.
            s0.Q1.b(
                action as () -> Unit, null, enabled, null, null, null, null, null,
                RideDialogTexts.confirmContent, composer, 805306368, 506
            )
        }
    }

    /**
     * Draws the kind 11 section with the same caching as renderReleaseDialog. The keys are only
     * the scope, the application and the VolunteerOpportunityDto, so replacing any of the seven
     * states without changing those three keeps the old ScreenActionTask.
     */
    private fun renderVolunteerDialog(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1224400529)
            val scope = target as CoroutineScope
            val changed1 = composer.changedInstance(scope)
            val application = owner as M131Application
            val changed2 = changed1 or composer.changedInstance(application)
            // The dto is compared with changedInstance, so even an equal copy of the opportunity
            // rebuilds the task.
            val dto = subject as VolunteerOpportunityDto
            val changed3 = changed2 or composer.changedInstance(dto)
            var action = composer.rememberedValue()
            if (changed3 || action === Composer.Empty) {
                action = ScreenActionTask(
                    16,
                    scope,
                    application,
                    dto,
                    primaryState,
                    secondaryState,
                    firstValue as MutableState<*>,
                    secondValue as MutableState<*>,
                    extraState,
                    thirdValue as MutableState<*>,
                    fourthValue as MutableState<*>
                )
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            // The enabled flag is read from secondaryState on every pass, independent of the
            // cached task.
            s0.Q1.b(
                action as () -> Unit, null, !(secondaryState.value as Boolean), null, null, null, null, null,
                TokenSet.volunteerContent, composer, 805306368, 506
            )
        }
    }

    /**
     * The runtime calls this with the composer and the changed mask p1. It dispatches on kind, and
     * each branch, including the two helpers, starts with the same skip check so an unchanged call
     * emits nothing new.
     */
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0
        when (kind) {
            // Kind 0 draws one outer layout node. It holds a fixed text, a row with the release
            // switch, the threshold and age fields, a row with the waitlist switch, the offer
            // field, three e-mail template blocks, an optional error text and a final action.
            0 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Height is capped at 540 dp before Y3.i6_2.c combines the modifier with the
                    // value from Y3.i6_2.b(composer). The true flag is passed through unchanged.
                    val scrollModifier = Y3.i6_2.c(
                        Modifier.heightIn(max = 540.dp),
                        Y3.i6_2.b(composer),
                        true
                    )
                    // Children of the outer node are spaced 10 dp apart and aligned to the start
                    // edge.
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = H0.a_2.c(scrollModifier, composer)
                    val nodeFactory = g1.k_2.b
                    // Create-or-reuse node sequence, repeated for the outer node and for each row.
                    // On insertion a node is created from nodeFactory, otherwise the existing node
                    // is reused. Then the measure policy, composition locals, key hash and
                    // modifier are applied. Each sequence needs its own composer.endNode, and the
                    // outer node's end comes only after all children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKeyHash = g1.k_2.g
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged node is not updated on every pass.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        A.e.s(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)
                    s0.H3_2.b(
                        "Nastaven\u00ed plat\u00ed pro ka\u017ed\u00fd term\u00edn t\u00e9to akce samostatn\u011b. Automatick\u00e9 storno si zachov\u00e1 sv\u00e9 lh\u016fty.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )

                    // Row with the release switch
                    val rowArrangement = Arrangement.Start
                    val rowAlignment = androidx.compose.ui.Alignment.Top
                    // Start arrangement and top alignment make the row policy. The same two values
                    // are reused for the waitlist row further down.
                    val releaseRowPolicy = c0.o0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val releaseRowHash = composer.compoundKeyHash
                    val releaseRowLocals = composer.currentCompositionLocalMap
                    val releaseRowModifier = H0.a_2.c(Modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.A(setMeasurePolicy, releaseRowPolicy, composer)
                    v0.b_2.A(setLocals, releaseRowLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != releaseRowHash) {
                        A.e.s(releaseRowHash, composer, releaseRowHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, releaseRowModifier, composer)
                    // The switch shows releaseEnabled from the current CapacityPolicyValues;
                    // primaryState must hold that type, or this cast throws.
                    val releaseEnabled = (primaryState.value as CapacityPolicyValues).releaseEnabled
                    composer.startReplaceableGroup(5004770)
                    val releaseChanged = composer.changed(primaryState)
                    var releaseHandler = composer.rememberedValue()
                    // Keyed on primaryState, so a different state object yields a new
                    // StateChangeHandler bound to it rather than to the old one.
                    if (releaseChanged || releaseHandler === Composer.Empty) {
                        releaseHandler = StateChangeHandler(12, primaryState)
                        composer.updateRememberedValue(releaseHandler)
                    }
                    composer.endReplaceableGroup()
                    // The switch is enabled only when the capacity flags report not busy and
                    // firstValue already holds a policy dto. Before the dto arrives both switches
                    // stay disabled, while the text fields below depend on the busy flag alone.
                    val capacityBusy = ScreenFlags.isCapacityBusy(secondaryState)
                    val policyDtoState = firstValue as MutableState<*>
                    s0.T_2.a(
                        releaseEnabled, releaseHandler as (Boolean) -> Unit, null,
                        !capacityBusy && policyDtoState.value != null, null, composer, 0, 52
                    )
                    s0.H3_2.b(
                        "Uvol\u0148ovat neuhrazen\u00e1 m\u00edsta", null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                    // Closes the release row; the threshold and age fields that follow are
                    // children of the outer node again.
                    composer.endNode()

                    // Unchecked cast on an erased type; a non-String value fails only when .value
                    // is read as String.
                    val thresholdState = secondValue as MutableState<String>
                    val thresholdValue = thresholdState.value
                    val thresholdEnabled = !(secondaryState.value as Boolean)
                    val thresholdModifier = Modifier.testTag("capacity-threshold")
                    composer.startReplaceableGroup(5004770)
                    var thresholdHandler = composer.rememberedValue()
                    // No change key is checked, so the first StateChangeHandler made for this slot
                    // is kept for the life of the composition, even if secondValue were given a
                    // different state later.
                    if (thresholdHandler === Composer.Empty) {
                        thresholdHandler = StateChangeHandler(13, thresholdState)
                        composer.updateRememberedValue(thresholdHandler)
                    }
                    composer.endReplaceableGroup()
                    s0.A1_2.a(
                        thresholdValue, thresholdHandler as (String) -> Unit, thresholdModifier, thresholdEnabled,
                        false, null, CapacityPolicyTexts.thresholdLabel, null, null, null, false, null, null, null,
                        false, 0, 0, null, null, composer, 1573296, 0, 8388528
                    )

                    // The age field reads extraState directly and, like the threshold field, is
                    // disabled only by the busy flag; it carries the test tag capacity-age.
                    val ageValue = extraState.value as String
                    val ageEnabled = !(secondaryState.value as Boolean)
                    val ageModifier = Modifier.testTag("capacity-age")
                    composer.startReplaceableGroup(5004770)
                    var ageHandler = composer.rememberedValue()
                    if (ageHandler === Composer.Empty) {
                        ageHandler = StateChangeHandler(14, extraState)
                        composer.updateRememberedValue(ageHandler)
                    }
                    composer.endReplaceableGroup()
                    s0.A1_2.a(
                        ageValue, ageHandler as (String) -> Unit, ageModifier, ageEnabled, false, null,
                        CapacityPolicyTexts.ageLabel, null, null, null, false, null, null, null,
                        false, 0, 0, null, null, composer, 1573296, 0, 8388528
                    )

                    // Row with the waitlist switch
                    val waitlistRowPolicy = c0.o0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val waitlistRowHash = composer.compoundKeyHash
                    val waitlistRowLocals = composer.currentCompositionLocalMap
                    val waitlistRowModifier = H0.a_2.c(Modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.A(setMeasurePolicy, waitlistRowPolicy, composer)
                    v0.b_2.A(setLocals, waitlistRowLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != waitlistRowHash) {
                        A.e.s(waitlistRowHash, composer, waitlistRowHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, waitlistRowModifier, composer)
                    // Same pattern as the release switch, bound to waitlistEnabled and a
                    // StateChangeHandler built with 15.
                    val waitlistEnabled = (primaryState.value as CapacityPolicyValues).waitlistEnabled
                    composer.startReplaceableGroup(5004770)
                    val waitlistChanged = composer.changed(primaryState)
                    var waitlistHandler = composer.rememberedValue()
                    if (waitlistChanged || waitlistHandler === Composer.Empty) {
                        waitlistHandler = StateChangeHandler(15, primaryState)
                        composer.updateRememberedValue(waitlistHandler)
                    }
                    composer.endReplaceableGroup()
                    // Enabled under the same dto condition as the release switch, with busy read
                    // straight from secondaryState.
                    s0.T_2.a(
                        waitlistEnabled, waitlistHandler as (Boolean) -> Unit, null,
                        !(secondaryState.value as Boolean) && policyDtoState.value != null, null, composer, 0,
                        52
                    )
                    s0.H3_2.b(
                        "Povolit frontu n\u00e1hradn\u00edk\u016f", null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                    // Ends the waitlist row; the offer field and the template blocks that follow
                    // are outer-node children.
                    composer.endNode()

                    // Offer field bound to thirdValue, with a handler remembered once like the
                    // threshold and age handlers; unlike them it has no test tag or width
                    // modifier.
                    val offerState = thirdValue as MutableState<String>
                    val offerValue = offerState.value
                    val offerEnabled = !(secondaryState.value as Boolean)
                    composer.startReplaceableGroup(5004770)
                    var offerHandler = composer.rememberedValue()
                    if (offerHandler === Composer.Empty) {
                        offerHandler = StateChangeHandler(16, offerState)
                        composer.updateRememberedValue(offerHandler)
                    }
                    composer.endReplaceableGroup()
                    s0.A1_2.a(
                        offerValue, offerHandler as (String) -> Unit, null, offerEnabled, false, null,
                        CapacityPolicyTexts.offerLabel, null, null, null, false, null, null, null,
                        false, 0, 0, null, null, composer, 1572912, 0, 8388532
                    )

                    // One subject field and one HTML editor per e-mail template
                    composer.startReplaceableGroup(8932528)
                    // Iterates the three template keys in fixed order. Each pass draws a title and
                    // a subject field, then either a loading text or the HTML editor. The key
                    // decides which subject and HTML fields of CapacityPolicyValues are shown and
                    // edited.
                    for (template in listOf(
                        Pair("release", "Ztr\u00e1ta garance"),
                        Pair("restored", "Zaji\u0161t\u011bn\u00ed po \u00fahrad\u011b"),
                        Pair("offer", "Nab\u00eddka z fronty")
                    )) {
                        val key = template.first
                        val title = template.second
                        // Any key other than release or restored selects the offer fields. For
                        // example, key restored gives restoredEmailSubject here and
                        // restoredEmailHtml below.
                        val subjectText = if (key == "release") {
                            (primaryState.value as CapacityPolicyValues).releaseEmailSubject
                        } else if (key == "restored") {
                            (primaryState.value as CapacityPolicyValues).restoredEmailSubject
                        } else {
                            (primaryState.value as CapacityPolicyValues).offerEmailSubject
                        }
                        val html = if (key == "release") {
                            (primaryState.value as CapacityPolicyValues).releaseEmailHtml
                        } else if (key == "restored") {
                            (primaryState.value as CapacityPolicyValues).restoredEmailHtml
                        } else {
                            (primaryState.value as CapacityPolicyValues).offerEmailHtml
                        }
                        // The last style-position argument is read from s0.P3_2.a through
                        // composer.consume and is only available during composition.
                        s0.H3_2.b(
                            title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(s0.P3_2.a) as s0.O3_2).h, composer, 0, 0, 65534
                        )
                        val subjectEnabled = !(secondaryState.value as Boolean)
                        val subjectModifier = Modifier.fillMaxWidth(1.0f)
                        composer.startReplaceableGroup(-1633490746)
                        // Keyed on primaryState and on key, so the handler in this slot is rebuilt
                        // whenever either differs from what it was built with.
                        val subjectChanged = composer.changed(primaryState) or composer.changed(key)
                        var subjectHandler = composer.rememberedValue()
                        if (subjectChanged || subjectHandler === Composer.Empty) {
                            // TemplateTextHandler is built with 0 here and with 1 for the HTML
                            // editor below, each time with the same key and state.
                            subjectHandler = TemplateTextHandler(key, primaryState, 0)
                            composer.updateRememberedValue(subjectHandler)
                        }
                        composer.endReplaceableGroup()
                        s0.A1_2.a(
                            subjectText, subjectHandler as (String) -> Unit, subjectModifier, subjectEnabled, false,
                            null, CapacityPolicyTexts.subjectLabel, null, null, null, false, null, null, null,
                            false, 0, 0, null, null, composer, 1573248, 0, 8388528
                        )
                        // While busy, a loading text replaces the HTML editor and continue skips
                        // the rest of the pass. The group opened for that text is closed before
                        // continue, so this path leaves its groups paired.
                        if (secondaryState.value as Boolean) {
                            composer.startReplaceableGroup(13099292)
                            s0.H3_2.b(
                                "Na\u010d\u00edt\u00e1m\u2026", null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 6, 0, 131070
                            )
                            composer.endReplaceableGroup()
                            continue
                        }
                        // The result is joined with a changed check on key, as for the subject
                        // handler, so a new primaryState or key rebuilds the HTML handler.
                        val htmlChanged = s3.c_2.w(composer, 13100432, -1633490746, primaryState) or
                                composer.changed(key)
                        var htmlHandler = composer.rememberedValue()
                        if (htmlChanged || htmlHandler === Composer.Empty) {
                            htmlHandler = TemplateTextHandler(key, primaryState, 1)
                            composer.updateRememberedValue(htmlHandler)
                        }
                        composer.endReplaceableGroup()
                        // A null dto, or a dto without an entry for this key, gives an empty
                        // variable list. Otherwise each name becomes a
                        // ReservationTemplateVariableDto with that name in both fields, so two
                        // names yield two entries.
                        val policyDto = policyDtoState.value as CapacityPolicyDto?
                        val variableNames: List<String> = policyDto?.variables?.get(key) ?: emptyList()
                        val variables = variableNames.map { ReservationTemplateVariableDto(it, it) }
                        // The application and the organization id String come from owner and
                        // subject and are the same for all three editors; 4 and 8 are passed
                        // through unchanged.
                        TemplateEditors.emailTemplateEditor(
                            owner as M131Application, subject as String, "Text e-mailu",
                            "Prom\u011bnn\u00e9 dopln\u00ed server.", html, htmlHandler as (String) -> Unit, 4, 8,
                            variables, composer, 14159232, 0
                        )
                        composer.endReplaceableGroup()
                    }
                    // Closes the group around the loop; the error text and the final action follow
                    // it as outer-node children.
                    composer.endReplaceableGroup()

                    // fourthValue holds the error message state; a null value draws no error text.
                    val errorMessage = (fourthValue as MutableState<*>).value as String?
                    composer.startReplaceableGroup(8974238)
                    if (errorMessage != null) {
                        s0.H3_2.b(
                            errorMessage, null, (composer.consume(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                        )
                    }
                    // The remembered action comes back through s3.c_2.i. When the slot is still
                    // empty it becomes a StateAction bound to the target state, and with no change
                    // keys it is made only once.
                    var buttonAction = s3.c_2.i(5004770, composer, false)
                    if (buttonAction === Composer.Empty) {
                        val targetState = target as MutableState<*>
                        buttonAction = StateAction(9, targetState)
                        composer.updateRememberedValue(buttonAction)
                    }
                    composer.endReplaceableGroup()
                    // The final action is enabled only while secondaryState holds false, with
                    // CapacityPolicyTexts.buttonContent as its content.
                    s0.Q1.l(
                        buttonAction as () -> Unit, null, !(secondaryState.value as Boolean), null, null, null,
                        CapacityPolicyTexts.buttonContent, composer, 805306374, 506
                    )
                    // Closes the outer layout node opened at the start of this branch, after both
                    // rows and all template blocks.
                    composer.endNode()
                }
            }
            // Kind 1 is enabled only when ScreenFlags.isImportBusy is false and the text in
            // firstValue is not blank. For example, an empty or all-space entry keeps the action
            // disabled.
            1 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val canImport = !ScreenFlags.isImportBusy(secondaryState) &&
                            !((firstValue as MutableState<*>).value as String).isBlank()
                    composer.startReplaceableGroup(-1224400529)
                    // The scope, repository and StudioDocxImportDto are compared by identity and
                    // primaryState by equality; any reported change rebuilds the ScreenActionTask.
                    val changed1 = composer.changedInstance(target as CoroutineScope) or
                            composer.changedInstance(owner as CreativeStudioRepository)
                    val dto = subject as StudioDocxImportDto
                    val changed2 = changed1 or composer.changedInstance(dto)
                    val changed3 = changed2 or composer.changed(primaryState)
                    var action = composer.rememberedValue()
                    if (changed3 || action === Composer.Empty) {
                        // The scope and repository are cast again from target and owner, giving
                        // the same objects that were just checked.
                        val scope = target as CoroutineScope
                        val repository = owner as CreativeStudioRepository
                        action = ScreenActionTask(
                            0,
                            scope,
                            repository,
                            dto,
                            secondaryState,
                            secondValue as MutableState<*>,
                            firstValue as MutableState<*>,
                            extraState,
                            thirdValue as MutableState<*>,
                            fourthValue as MutableState<*>,
                            primaryState
                        )
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    s0.Q1.l(
                        action as () -> Unit, null, canImport, null, null, null, StudioImportTexts.importContent,
                        composer, 805306368, 506
                    )
                }
            }
            // Kind 2 keeps a FareRouteItems content object and passes it to Y3.v7.a with 8 dp
            // spacing; it is rebuilt only when one of its ten inputs changes.
            2 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.startReplaceableGroup(-1224400529)
                    // The dtos and the route lists use changedInstance, so a new but equal
                    // RouteFareRevisionDto or ArrayList still rebuilds the content. The states,
                    // the selection and the two maps use changed.
                    val changed1 = composer.changed(primaryState) or
                            composer.changedInstance(firstValue as RouteFareRevisionDto)
                    val workshop = secondValue as FareWorkshopDto
                    val changed2 = changed1 or composer.changedInstance(workshop)
                    val changed3 = changed2 or composer.changed(secondaryState) or
                            composer.changed(extraState as v0.a0_2)
                    val routes = thirdValue as ArrayList<*>
                    val changed4 = changed3 or composer.changedInstance(routes) or
                            composer.changed(fourthValue as SnapshotStateMap<Any?, Any?>) or
                            composer.changedInstance(target as FareWorkshopRouteDto)
                    val otherRoutes = owner as ArrayList<*>
                    val changed5 = changed4 or composer.changedInstance(otherRoutes) or
                            composer.changed(subject as SnapshotStateMap<Any?, Any?>)
                    var content = composer.rememberedValue()
                    if (changed5 || content === Composer.Empty) {
                        // Arguments go in a different order from the slots: target first, then
                        // owner, then firstValue. The trailing 4 is passed through.
                        content = FareRouteItems(
                            target as FareWorkshopRouteDto,
                            otherRoutes,
                            firstValue as RouteFareRevisionDto,
                            workshop,
                            primaryState,
                            secondaryState,
                            extraState as v0.a0_2,
                            routes,
                            fourthValue as SnapshotStateMap<Any?, Any?>,
                            subject as SnapshotStateMap<Any?, Any?>,
                            4
                        )
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceableGroup()
                    Y3.v7.a(
                        null, null, null, spacing, null, null, false, null, content as Function1<Any?, Unit>,
                        composer, 24576, 495
                    )
                }
            }
            // Kind 3 is enabled when primaryState holds non-blank text and
            // GovernanceScreenFlags.isBusy is false for secondaryState. For example, a value of
            // only spaces disables it.
            3 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val canSave = !(primaryState.value as String).isBlank() &&
                            !GovernanceScreenFlags.isBusy(secondaryState)
                    composer.startReplaceableGroup(-1224400529)
                    // The organization and the member dto are compared with changed, that is by
                    // equality, unlike the scope and application, which use identity.
                    val scopeChanged = composer.changedInstance(fourthValue as CoroutineScope)
                    val application = owner as M131Application
                    val changed1 = scopeChanged or composer.changedInstance(application) or
                            composer.changed(target as OrganizationEntity)
                    val dto = subject as GovernanceMemberDto
                    val changed2 = changed1 or composer.changed(dto)
                    var action = composer.rememberedValue()
                    if (changed2 || action === Composer.Empty) {
                        action = ScreenActionTask(
                            fourthValue as CoroutineScope,
                            application,
                            dto,
                            target as OrganizationEntity,
                            secondaryState,
                            firstValue as MutableState<*>,
                            primaryState,
                            secondValue as MutableState<*>,
                            extraState,
                            thirdValue as MutableState<*>
                        )
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    // The content comes from D0.o_2.d wrapping a StateLabelContent built with
                    // secondaryState, separate from the cached task.
                    s0.Q1.b(
                        action as () -> Unit, null, canSave, null, null, null, null, null,
                        D0.o_2.d(818117104, StateLabelContent(9, secondaryState), composer), composer,
                        805306368, 506
                    )
                }
            }
            // Kind 4 reads text from both secondaryState and firstValue and is enabled only when
            // neither is blank. For example, a filled first field with an empty second field gives
            // false. This branch has no busy check.
            4 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstBlank = (secondaryState.value as String).isBlank()
                    val secondInput = firstValue as MutableState<*>
                    val canSave = !firstBlank && !(secondInput.value as String).isBlank()
                    composer.startReplaceableGroup(-1224400529)
                    val changed1 = composer.changed(primaryState) or
                            composer.changedInstance(fourthValue as CoroutineScope)
                    val application = owner as M131Application
                    val changed2 = changed1 or composer.changedInstance(application) or
                            composer.changed(target as OrganizationEntity)
                    val dto = subject as IntegrationKeyDto
                    val changed3 = changed2 or composer.changed(dto)
                    var action = composer.rememberedValue()
                    if (changed3 || action === Composer.Empty) {
                        // primaryState follows the scope as the second argument, and 7 is appended
                        // last; both are passed through to ScreenActionTask.
                        action = ScreenActionTask(
                            fourthValue as CoroutineScope,
                            primaryState,
                            application,
                            target as OrganizationEntity,
                            dto,
                            secondaryState,
                            secondInput,
                            secondValue as MutableState<*>,
                            extraState,
                            thirdValue as MutableState<*>,
                            7
                        )
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    s0.Q1.b(
                        action as () -> Unit, null, canSave, null, null, null, null, null,
                        IntegrationTexts.saveContent, composer, 805306368, 506
                    )
                }
            }
            // Kind 5 uses the dismiss lambda from owner directly when primaryState has no value.
            // Otherwise it uses a cached DialogSaveReference over all seven states and the
            // counter.
            5 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer group wraps both branches, so the inner remembered slot exists
                    // only while primaryState holds a value, and what follows keeps its position
                    // either way.
                    composer.startReplaceableGroup(169502741)
                    val action: () -> Unit
                    if (primaryState.value == null) {
                        action = owner as () -> Unit
                    } else {
                        composer.startReplaceableGroup(-1224400529)
                        var reference = composer.rememberedValue()
                        // No change keys are checked: the reference is built once while this
                        // branch stays composed and keeps the states it was first given.
                        if (reference === Composer.Empty) {
                            reference = DialogSaveReference(
                                primaryState,
                                secondaryState,
                                firstValue as MutableState<*>,
                                secondValue as MutableState<*>,
                                extraState,
                                thirdValue as MutableState<*>,
                                fourthValue as MutableState<*>,
                                subject as v0.a0_2
                            )
                            composer.updateRememberedValue(reference)
                        }
                        composer.endReplaceableGroup()
                        action = reference as () -> Unit
                    }
                    composer.endReplaceableGroup()
                    // Enabled while the state in target holds false; both the dismiss lambda and
                    // the save reference share this condition.
                    s0.Q1.g(
                        action, null, !((target as MutableState<*>).value as Boolean), null,
                        DialogTexts.actionContent, composer, 196608, 26
                    )
                }
            }
            // Kind 6 passes three pieces to s0.t_2.b. The title comes from the document in
            // fourthValue. The confirm content is bound to the callback, scope, repository and
            // four states. The dismiss content shares the same scope and repository.
            6 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val document = fourthValue as StudioPrintDocumentDto
                    // Each of the three pieces is made by D0.o_2.d with its own fixed key, which
                    // stays the same on every pass.
                    val title = D0.o_2.d(1780545488, DocumentTitleContent(1, document), composer)
                    val confirmButton = D0.o_2.d(
                        664577362,
                        PrintConfirmContent(
                            target as Function1<*, *>,
                            owner as CoroutineScope,
                            subject as CreativeStudioRepository,
                            primaryState,
                            secondaryState,
                            firstValue as MutableState<*>,
                            secondValue as MutableState<*>,
                            extraState
                        ),
                        composer
                    )
                    // thirdValue goes only to the dismiss content, while extraState and
                    // secondaryState go to both confirm and dismiss.
                    s0.t_2.b(
                        title, null, confirmButton,
                        D0.o_2.d(
                            1468917179,
                            PrintDismissContent(
                                owner as CoroutineScope,
                                subject as CreativeStudioRepository,
                                secondaryState,
                                thirdValue as MutableState<*>,
                                extraState,
                                1
                            ),
                            composer
                        ),
                        0.0f, null, null, composer, 3462, 242
                    )
                }
            }
            // Kind 7 carries the test tag public-cancel-confirm and is enabled while
            // PublicReservationFlags.isBusy is false. The task is keyed on scope, application and
            // dto identity and on primaryState.
            7 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val confirmModifier = Modifier.testTag("public-cancel-confirm")
                    val canConfirm = !PublicReservationFlags.isBusy(secondaryState)
                    composer.startReplaceableGroup(-1224400529)
                    val scopeChanged = composer.changedInstance(target as CoroutineScope)
                    val application = owner as M131Application
                    val changed1 = scopeChanged or composer.changedInstance(application)
                    val dto = subject as PublicReservationDto
                    val changed2 = changed1 or composer.changedInstance(dto) or composer.changed(primaryState)
                    var action = composer.rememberedValue()
                    if (changed2 || action === Composer.Empty) {
                        action = ScreenActionTask(
                            10,
                            target as CoroutineScope,
                            application,
                            dto,
                            secondaryState,
                            firstValue as MutableState<*>,
                            primaryState,
                            secondValue as MutableState<*>,
                            extraState,
                            thirdValue as MutableState<*>,
                            fourthValue as MutableState<*>
                        )
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    s0.Q1.b(
                        action as () -> Unit, confirmModifier, canConfirm, null, null, null, null, null,
                        PublicCancelTexts.confirmContent, composer, 805306416, 504
                    )
                }
            }
            // Kind 8 keeps a SeatPlanActionReference keyed on both leading states, the scope, the
            // application and the state in firstValue.
            8 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1224400529)
                    val changed1 = composer.changed(primaryState) or composer.changed(secondaryState) or
                            composer.changedInstance(target as CoroutineScope) or
                            composer.changedInstance(owner as M131Application)
                    val seatState = firstValue as MutableState<*>
                    val changed2 = changed1 or composer.changed(seatState)
                    var reference = composer.rememberedValue()
                    // busyState is read before the check but is not a key, so a change of the busy
                    // value only updates the enabled flag and the caption content.
                    val busyState = secondValue as MutableState<*>
                    if (changed2 || reference === Composer.Empty) {
                        // The casts to MutableState<RouteReverseDraft?>, MutableState<Boolean> and
                        // MutableState<String?> are unchecked, so wrong contents fail only when
                        // the reference reads them.
                        reference = SeatPlanActionReference(
                            target as CoroutineScope,
                            primaryState as MutableState<RouteReverseDraft?>,
                            owner as M131Application,
                            busyState as MutableState<Boolean>,
                            secondaryState as MutableState<String?>,
                            seatState,
                            extraState,
                            thirdValue as MutableState<*>,
                            fourthValue as MutableState<*>
                        )
                        composer.updateRememberedValue(reference)
                    }
                    composer.endReplaceableGroup()
                    val action = reference as () -> Unit
                    val enabled = !(busyState.value as Boolean)
                    val caption = subject as ActionCaption
                    s0.Q1.b(
                        action, null, enabled, null, null, null, null, null,
                        D0.o_2.d(-987858712, CaptionContent(16, caption, busyState), composer), composer,
                        805306368, 506
                    )
                }
            }
            // Kind 9 feeds primaryState to the title, confirm and body contents. target is the
            // confirm lambda, owner's v0.a0_2 value goes to confirm and body, and subject's goes
            // only to the body.
            9 -> {
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = D0.o_2.d(1745523743, DialogTitleContent(12, primaryState), composer)
                    val confirmButton = D0.o_2.d(
                        -177726687,
                        DialogConfirmContent(
                            target as () -> Unit,
                            secondaryState,
                            primaryState,
                            firstValue as MutableState<*>,
                            owner as v0.a0_2,
                            secondValue as MutableState<*>,
                            14
                        ),
                        composer
                    )
                    s0.t_2.b(
                        title, null, confirmButton,
                        D0.o_2.d(
                            1643505226,
                            DialogBodyContent(
                                primaryState,
                                extraState,
                                secondValue as MutableState<*>,
                                thirdValue as MutableState<*>,
                                secondaryState,
                                owner as v0.a0_2,
                                subject as v0.a0_2,
                                fourthValue as MutableState<*>,
                                7
                            ),
                            composer
                        ),
                        0.0f, null, null, composer, 3462, 242
                    )
                }
            }
            // Kinds 10 and 11 are drawn by the helper methods above, which apply the same skip
            // check themselves.
            10 -> renderReleaseDialog(composer, p1)
            11 -> renderVolunteerDialog(composer, p1)
            else -> {
                // Reached by kind 12 from the positions constructor and by any other unmatched
                // value; the casts here assume that constructor's layout.
                if ((p1 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val titleState = firstValue as MutableState<*>
                    val titleBlank = (titleState.value as String).isBlank()
                    val positions = owner as SnapshotStateList<PositionDraft>
                    // An empty positions list passes the none check, so the action can be enabled
                    // with no positions when the three text states are filled. A single position
                    // with a blank title or description disables it.
                    val codeState = secondValue as MutableState<*>
                    // Every position needs both texts filled in
                    val canSave = !titleBlank && !(codeState.value as String).isBlank() &&
                            !(extraState.value as String).isBlank() &&
                            positions.none { it.title.isBlank() || it.description.isBlank() }
                    // All ten inputs are checked with changed, so a new callback, a replaced state
                    // or a different positions list rebuilds the task.
                    composer.startReplaceableGroup(-1224400529)
                    val changed1 = composer.changed(subject as Function1<*, *>) or composer.changed(primaryState) or
                            composer.changed(secondaryState) or composer.changed(titleState)
                    val changed2 = composer.changed(codeState) or changed1 or composer.changed(extraState) or
                            composer.changed(thirdValue as MutableState<*>) or
                            composer.changed(fourthValue as MutableState<*>) or
                            composer.changed(target as MutableState<*>)
                    val changed3 = composer.changed(positions) or changed2
                    var action = composer.rememberedValue()
                    if (changed3 || action === Composer.Empty) {
                        // The callback is cast to a function of VolunteerOpportunitySaveRequest;
                        // Function1 arguments are erased, so this cast checks only that subject is
                        // a Function1.
                        action = ScreenActionTask(
                            positions,
                            subject as (cz.valrator.kontrola.data.VolunteerOpportunitySaveRequest) -> Unit,
                            primaryState,
                            secondaryState,
                            titleState,
                            codeState,
                            extraState,
                            thirdValue as MutableState<*>,
                            fourthValue as MutableState<*>,
                            target as MutableState<*>
                        )
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    // Enabled by the canSave result computed above, with TokenSet.positionsContent
                    // as the content.
                    s0.Q1.b(
                        action as () -> Unit, null, canSave, null, null, null, null, null,
                        TokenSet.positionsContent, composer, 805306368, 506
                    )
                }
            }
        }
    }
}
