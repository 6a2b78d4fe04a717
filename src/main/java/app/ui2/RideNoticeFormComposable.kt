/*
 * Renders one of three pieces of Compose UI from a single invoke method, picked by the mode value
 * that the chosen constructor sets. The three constructors fill the same fields with objects of
 * different types, so each field's meaning depends on mode, and each branch of invoke casts the
 * fields back to the types it expects. Mode 1 builds a fresh mode-0 instance as its navigation
 * icon and hands the same state holders to its title and action content, so all of these read and
 * write one set of states. Mode 2 lays out a column of target, kind and stop pickers, text fields
 * and a validity picker. Some of its rows appear only for a picked stop or for the kind given at
 * construction. Click and change handlers are created only when the slot value read back is
 * identical to the empty marker, or when a change check on their inputs returns true.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeOptionsDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto
import java.time.LocalDateTime
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by the fleet editor and the ride notice form.
 * Mode 0 is the fleet editor's icon button, mode 1 the fleet editor's top bar and
 * mode 2 the body of the ride notice form. The fleet editor modes keep their own
 * states in the same state slots.
 */
class RideNoticeFormComposable : M5.e {
    /**
     * Chooses the branch in invoke: the first constructor sets 0, the second 2 and the third 1.
     * Any value other than 0 or 1 falls into the form body branch.
     */
    val mode: Int
    /**
     * Holds the close callback in modes 0 and 1 and the RideNoticeOptionsDto in mode 2. invoke
     * casts it to the type for the current mode, so a value of the wrong type fails with
     * ClassCastException.
     */
    val callbackOrOptions: Any
    /**
     * Holds an OrganizationEntity in modes 0 and 1 and an Android Context in mode 2. In mode 2 it
     * serves as the change key for the validity picker handler.
     */
    val organizationOrContext: Any
    /**
     * Holds a CoroutineScope in modes 0 and 1. In mode 2 it holds the kind choice, which may be
     * null and is the only thing that decides whether the platform and delay fields appear.
     */
    val scopeOrKind: Any?
    val applicationOrTargets: Any
    /**
     * Mode 2 reads this as a Boolean that opens the target menu. Mode 1 casts the same slot to
     * MutableState<String>, so its content type depends on which screen created the instance.
     */
    val targetMenuExpanded: v0.V_2<Any?>
    /**
     * Holds a FleetEditorTargetDto in modes 0 and 1. In mode 2 it holds the delay text state,
     * which is cast back and read only when the kind requires delay minutes.
     */
    val targetOrDelayMinutes: Any
    /**
     * Mode 2 shows it through StateLabelContent on the target button. Mode 1 casts it to
     * MutableState<Boolean>.
     */
    val selectedTarget: v0.V_2<Any?>
    /**
     * Mode 2 hands it to the kind menu items. Platform and delay visibility never read it and use
     * the constructor kind instead. Mode 1 casts it to MutableState<Long?>.
     */
    val selectedKind: v0.V_2<Any?>
    /**
     * In mode 2, whether this value is null chooses between the free station name field and the
     * auto resolve checkbox row.
     */
    val selectedStop: v0.V_2<Any?>
    /**
     * A Boolean in mode 2, bound to the checkbox. It is also passed into the target and stop menu
     * item contents.
     */
    val autoResolveOnPassage: v0.V_2<Any?>
    val kindMenuExpanded: v0.V_2<Any?>
    /**
     * A String in mode 2, shown in the message field. Mode 1 casts it to MutableState<List<Long>>.
     */
    val messageText: v0.V_2<Any?>
    val stopMenuExpanded: v0.V_2<Any?>
    /**
     * A String in mode 2; mode 1 casts it to MutableState<String?>.
     */
    val stationNameText: v0.V_2<Any?>
    /**
     * A LocalDateTime? in mode 2, where a non-null value makes the clear button appear. Mode 1
     * casts it to MutableState<Boolean>.
     */
    val validUntil: v0.V_2<Any?>
    /**
     * A String in mode 2, used only when the kind requires a platform. Mode 0 reads the same slot
     * as a Boolean.
     */
    val platformText: v0.V_2<Any?>

    /**
     * Mode 1 calls this constructor to build its navigation icon. Every argument is stored
     * unchanged.
     */
    constructor(
        onClose: M5.a_2, organization: OrganizationEntity, scope: CoroutineScope, application: M131Application,
        targetMenuExpanded: v0.V_2<Any?>, target: FleetEditorTargetDto, selectedTarget: v0.V_2<Any?>, selectedKind: v0.V_2<Any?>,
        selectedStop: v0.V_2<Any?>, autoResolveOnPassage: v0.V_2<Any?>, kindMenuExpanded: v0.V_2<Any?>, messageText: v0.V_2<Any?>,
        stopMenuExpanded: v0.V_2<Any?>, stationNameText: v0.V_2<Any?>, validUntil: v0.V_2<Any?>, platformText: v0.V_2<Any?>
    ) {
        mode = 0
        callbackOrOptions = onClose
        organizationOrContext = organization
        scopeOrKind = scope
        applicationOrTargets = application
        this.targetMenuExpanded = targetMenuExpanded
        targetOrDelayMinutes = target
        this.selectedTarget = selectedTarget
        this.selectedKind = selectedKind
        this.selectedStop = selectedStop
        this.autoResolveOnPassage = autoResolveOnPassage
        this.kindMenuExpanded = kindMenuExpanded
        this.messageText = messageText
        this.stopMenuExpanded = stopMenuExpanded
        this.stationNameText = stationNameText
        this.validUntil = validUntil
        this.platformText = platformText
    }

    /**
     * The form constructor. Its kind is stored once, so changing the kind later needs a new
     * instance. The targets list feeds the target menu, and delayMinutes ends up in
     * targetOrDelayMinutes.
     */
    constructor(
        options: RideNoticeOptionsDto, context: Context, kind: RideNoticeKindChoiceDto?, targetMenuExpanded: v0.V_2<Any?>,
        selectedTarget: v0.V_2<Any?>, targets: ArrayList<*>, selectedKind: v0.V_2<Any?>, selectedStop: v0.V_2<Any?>,
        autoResolveOnPassage: v0.V_2<Any?>, kindMenuExpanded: v0.V_2<Any?>, messageText: v0.V_2<Any?>, stopMenuExpanded: v0.V_2<Any?>,
        stationNameText: v0.V_2<Any?>, validUntil: v0.V_2<Any?>, platformText: v0.V_2<Any?>, delayMinutes: v0.V_2<Any?>
    ) {
        mode = 2
        callbackOrOptions = options
        organizationOrContext = context
        scopeOrKind = kind
        this.targetMenuExpanded = targetMenuExpanded
        this.selectedTarget = selectedTarget
        applicationOrTargets = targets
        this.selectedKind = selectedKind
        this.selectedStop = selectedStop
        this.autoResolveOnPassage = autoResolveOnPassage
        this.kindMenuExpanded = kindMenuExpanded
        this.messageText = messageText
        this.stopMenuExpanded = stopMenuExpanded
        this.stationNameText = stationNameText
        this.validUntil = validUntil
        this.platformText = platformText
        targetOrDelayMinutes = delayMinutes
    }

    /**
     * Takes the same values as the mode-0 constructor, but in a different order. Most parameters
     * share the type v0.V_2, so swapped arguments still compile and only show up as wrong casts at
     * runtime.
     */
    constructor(
        targetMenuExpanded: v0.V_2<Any?>, selectedTarget: v0.V_2<Any?>, selectedKind: v0.V_2<Any?>, selectedStop: v0.V_2<Any?>,
        onClose: M5.a_2, organization: OrganizationEntity, scope: CoroutineScope, application: M131Application,
        autoResolveOnPassage: v0.V_2<Any?>, target: FleetEditorTargetDto, kindMenuExpanded: v0.V_2<Any?>, messageText: v0.V_2<Any?>,
        stopMenuExpanded: v0.V_2<Any?>, stationNameText: v0.V_2<Any?>, validUntil: v0.V_2<Any?>, platformText: v0.V_2<Any?>
    ) {
        mode = 1
        this.targetMenuExpanded = targetMenuExpanded
        this.selectedTarget = selectedTarget
        this.selectedKind = selectedKind
        this.selectedStop = selectedStop
        callbackOrOptions = onClose
        organizationOrContext = organization
        scopeOrKind = scope
        applicationOrTargets = application
        this.autoResolveOnPassage = autoResolveOnPassage
        targetOrDelayMinutes = target
        this.kindMenuExpanded = kindMenuExpanded
        this.messageText = messageText
        this.stopMenuExpanded = stopMenuExpanded
        this.stationNameText = stationNameText
        this.validUntil = validUntil
        this.platformText = platformText
    }

    /**
     * Each branch casts composerArg to v0.n_2 and changedArg to Number before doing any work.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Every handler lookup below compares against this marker by identity (===), not by
        // equals.
        val empty: Any = v0.k_2.a
        val unit = y5.p_2.a
        when (mode) {
            0 -> {
                // In this mode the platformText slot carries a Boolean. Its negation is passed to
                // s0.Q1.g: a value of true passes false, and a value of false passes true.
                val saving: v0.O0_2<Any?> = platformText
                val composer = composerArg as v0.n_2
                // Skips when nothing changed since the last composition
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1224400529)
                    // The checks are joined with the non-short-circuit `or`, so all six run on
                    // every pass even after one has returned true.
                    val changed = composer.h(callbackOrOptions as M5.a_2) or
                            composer.h(organizationOrContext as OrganizationEntity) or
                            composer.j(scopeOrKind as CoroutineScope) or
                            composer.j(applicationOrTargets as M131Application) or
                            composer.h(targetMenuExpanded) or
                            composer.h(targetOrDelayMinutes as FleetEditorTargetDto)
                    var remembered = composer.N()
                    // A new handler is built when any of the six checks returned true or the slot
                    // still holds the empty marker. Otherwise the object read back is used.
                    if (changed || remembered === empty) {
                        val target = targetOrDelayMinutes as FleetEditorTargetDto
                        val onClose = callbackOrOptions as M5.a_2
                        val organization = organizationOrContext as OrganizationEntity
                        val scope = scopeOrKind as CoroutineScope
                        val application = applicationOrTargets as M131Application
                        // The close callback is wrapped in a new lambda and passed along with
                        // fourteen other inputs, so this one object captures every state holder
                        // the fleet editor shares.
                        val action = ScreenActionReference(
                            { onClose.invoke() }, selectedTarget, selectedKind, selectedStop, autoResolveOnPassage,
                            kindMenuExpanded, organization, scope, messageText, stopMenuExpanded, application, target,
                            stationNameText, targetMenuExpanded, validUntil
                        )
                        composer.k0(action)
                        // The new object becomes the handler for this same pass, as well as being
                        // passed to k0.
                        remembered = action
                    }
                    val function = remembered as Function<*>
                    composer.q(false)
                    val onClick = function as () -> Any?
                    val flag = FleetScreens.flags
                    // Gets the click handler, the negated flag, the fixed
                    // ScreenLambdas.screenLambdaI content and the composer.
                    s0.Q1.g(
                        onClick, null, !(saving.value as Boolean), null, ScreenLambdas.screenLambdaI, composer,
                        196608, 26
                    )
                }
            }
            1 -> {
                val composer = composerArg as v0.n_2
                // Worked numbers: changedArg 2 gives 2 and 3 = 2, so skipping depends on C(). A
                // changedArg of 3 or 0 always takes the rendering branch.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The title content receives only the first four state holders, together with
                    // the code 2.
                    val title: D0.i = D0.o_2.d(
                        -1818395933,
                        FleetEditorTitle(targetMenuExpanded, selectedTarget, selectedKind, selectedStop, 2),
                        composer
                    )
                    val onClose = callbackOrOptions as M5.a_2
                    val organization = organizationOrContext as OrganizationEntity
                    val scope = scopeOrKind as CoroutineScope
                    val application = applicationOrTargets as M131Application
                    val target = targetOrDelayMinutes as FleetEditorTargetDto
                    // A new mode-0 instance is created on every run of this branch, carrying the
                    // same inputs and states, so the icon button and the top bar act on identical
                    // holders.
                    val navigationIcon: D0.i = D0.o_2.d(
                        195449445,
                        RideNoticeFormComposable(
                            onClose, organization, scope, application, targetMenuExpanded, target,
                            selectedTarget, selectedKind, selectedStop, autoResolveOnPassage, kindMenuExpanded,
                            messageText, stopMenuExpanded, stationNameText, validUntil, platformText
                        ),
                        composer
                    )
                    // The action content gets the shared states cast to fleet editor types. These
                    // generic casts are unchecked, so a holder with the wrong content type fails
                    // only when its value is used.
                    s0.t_2.b(
                        title, null, navigationIcon,
                        D0.o_2.d(
                            -1283002418,
                            ActionIconContent(FleetEditorActions(
                                0, organization, autoResolveOnPassage, target, application, (targetMenuExpanded as androidx.compose.runtime.MutableState<String>),
                                (messageText as androidx.compose.runtime.MutableState<List<Long>>), (stopMenuExpanded as androidx.compose.runtime.MutableState<Boolean>), (stationNameText as androidx.compose.runtime.MutableState<String?>), (selectedTarget as androidx.compose.runtime.MutableState<Boolean>), (selectedKind as androidx.compose.runtime.MutableState<Long?>),
                                (validUntil as androidx.compose.runtime.MutableState<Boolean>), scope
                            )),
                            composer
                        ),
                        0.0f, null, null, composer, 3462, 242
                    )
                }
            }
            else -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Each child below starts a new modifier chain from this bare Modifier, so no
                    // modifier carries over from one field to the next.
                    val baseModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                    val scrollModifier: androidx.compose.ui.Modifier = Y3.i6_2.c(
                        baseModifier.fillMaxWidth(1.0f), Y3.i6_2.b(composer), true
                    )
                    val defaultArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.Start
                    // Places the column's children 12 dp apart and aligns them to the start edge.
                    val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = c0.v_2.a(Arrangement.spacedBy(12.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals: androidx.compose.runtime.CompositionLocalMap = composer.n()
                    val columnModifier: androidx.compose.ui.Modifier = H0.a_2.c(scrollModifier, composer)
                    val nodeFactory: () -> Any = g1.k_2.b
                    // Every box and the checkbox row below repeat this same sequence. Capture the
                    // key hash, locals and materialized modifier first. Then call m with
                    // nodeFactory when composer.O is true, or n0 otherwise. Then apply the policy,
                    // locals, key hash and modifier in this order.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy: Function2<*, *, Unit> = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals: Function2<*, *, Unit> = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKeyHash: Function2<*, *, Unit> = g1.k_2.g
                    // The key hash setter runs only when composer.O is true or N() no longer
                    // equals the hash captured before this node began.
                    if (composer.O || composer.N() != columnKeyHash) {
                        A.e.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier: Function2<*, *, Unit> = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)

                    // Target selection box
                    val targetBoxModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                    val boxAlignment = androidx.compose.ui.Alignment.TopStart
                    val targetBoxPolicy: MeasurePolicy = c0.p_2.d(boxAlignment, false)
                    val targetBoxKeyHash = composer.P
                    val targetBoxLocals: androidx.compose.runtime.CompositionLocalMap = composer.n()
                    val targetBoxMaterialized: androidx.compose.ui.Modifier = H0.a_2.c(targetBoxModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, targetBoxPolicy, composer)
                    v0.b_2.A(setLocals, targetBoxLocals, composer)
                    if (composer.O || composer.N() != targetBoxKeyHash) {
                        A.e.s(targetBoxKeyHash, composer, targetBoxKeyHash, setKeyHash)
                    }
                    // For the boxes, setModifier and the materialized modifier are passed into
                    // s3.c_2.k rather than applied with v0.b_2.A. The value it returns is checked
                    // against the empty marker as the open handler's slot.
                    var openTargetMenu: Any? = s3.c_2.k(composer, targetBoxMaterialized, setModifier, composer, 5004770)
                    if (openTargetMenu === empty) {
                        // Built only while the slot holds the empty marker, and bound to
                        // targetMenuExpanded.
                        openTargetMenu = MenuStateAction(7, targetMenuExpanded)
                        composer.k0(openTargetMenu)
                    }
                    val onOpenTargetMenu = openTargetMenu as M5.a_2
                    composer.q(false)
                    val targetButtonModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                    // The button label is StateLabelContent with code 21, reading selectedTarget.
                    s0.Q1.h(
                        onOpenTargetMenu, targetButtonModifier, false, null, null, null, null,
                        D0.o_2.d(-1867126824, StateLabelContent(21, selectedTarget), composer), composer,
                        805306422, 508
                    )
                    // Read again on every pass and passed as the first argument of s0.l_2.a, so
                    // changing the state alters what the next pass passes.
                    val targetMenuOpen = targetMenuExpanded.value as Boolean
                    composer.Z(5004770)
                    var closeTargetMenu = composer.N()
                    if (closeTargetMenu === empty) {
                        closeTargetMenu = MenuStateAction(9, targetMenuExpanded)
                        composer.k0(closeTargetMenu)
                    }
                    val onCloseTargetMenu = closeTargetMenu as M5.a_2
                    composer.q(false)
                    // The targets list comes from the form constructor. The item content also
                    // receives the auto resolve, kind and stop states, so a target row has access
                    // to the states of the later fields.
                    val targets = applicationOrTargets as ArrayList<*>
                    s0.l_2.a(
                        targetMenuOpen, onCloseTargetMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        D0.o_2.d(
                            -768481147,
                            TargetMenuItemsContent(
                                12, targets, autoResolveOnPassage, selectedTarget, selectedKind, selectedStop,
                                targetMenuExpanded
                            ),
                            composer
                        ),
                        composer, 48, 2044
                    )
                    // Pairs with the d0 call that started this box. Each box ends the same way
                    // before the next one begins.
                    composer.q(true)

                    // Notice kind selection box
                    val kindBoxModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                    val kindBoxPolicy: MeasurePolicy = c0.p_2.d(boxAlignment, false)
                    val kindBoxKeyHash = composer.P
                    val kindBoxLocals: androidx.compose.runtime.CompositionLocalMap = composer.n()
                    val kindBoxMaterialized: androidx.compose.ui.Modifier = H0.a_2.c(kindBoxModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, kindBoxPolicy, composer)
                    v0.b_2.A(setLocals, kindBoxLocals, composer)
                    if (composer.O || composer.N() != kindBoxKeyHash) {
                        A.e.s(kindBoxKeyHash, composer, kindBoxKeyHash, setKeyHash)
                    }
                    var openKindMenu: Any? = s3.c_2.k(composer, kindBoxMaterialized, setModifier, composer, 5004770)
                    if (openKindMenu === empty) {
                        openKindMenu = MenuStateAction(10, kindMenuExpanded)
                        composer.k0(openKindMenu)
                    }
                    val onOpenKindMenu = openKindMenu as M5.a_2
                    composer.q(false)
                    val kindButtonModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                    // The kind may be null, and noticeKindLabel receives it as-is. Only this
                    // constructor value controls the platform and delay fields further down.
                    val kind = scopeOrKind as RideNoticeKindChoiceDto?
                    s0.Q1.h(
                        onOpenKindMenu, kindButtonModifier, false, null, null, null, null,
                        D0.o_2.d(1029379521, noticeKindLabel(kind), composer), composer, 805306422, 508
                    )
                    val kindMenuOpen = kindMenuExpanded.value as Boolean
                    composer.Z(5004770)
                    var closeKindMenu = composer.N()
                    if (closeKindMenu === empty) {
                        closeKindMenu = MenuStateAction(11, kindMenuExpanded)
                        composer.k0(closeKindMenu)
                    }
                    val onCloseKindMenu = closeKindMenu as M5.a_2
                    composer.q(false)
                    // Options are cast once and reused for the kind menu, the stop and validity
                    // buttons, the station label and the help texts.
                    val options = callbackOrOptions as RideNoticeOptionsDto
                    s0.l_2.a(
                        kindMenuOpen, onCloseKindMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        D0.o_2.d(265920302, KindMenuItemsContent(options, selectedKind, kindMenuExpanded, 21), composer),
                        composer, 48, 2044
                    )
                    composer.q(true)

                    // Message text field
                    val message = messageText.value as String
                    val messageModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    var updateMessage = composer.N()
                    if (updateMessage === empty) {
                        // Bound to messageText and built only while the slot is empty.
                        updateMessage = TextStateUpdate(17, messageText)
                        composer.k0(updateMessage)
                    }
                    val onMessageChange = updateMessage as M5.c_2
                    composer.q(false)
                    s0.A1_2.a(
                        message, onMessageChange, messageModifier, false, false, null,
                        RideNoticeFormSingletons.messageLabel, null, null, null, false, null, null, null, false, 0, 3,
                        null, null, composer, 1573296, 805306368, 7864248
                    )

                    // Stop selection box
                    val stopBoxModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                    val stopBoxPolicy: MeasurePolicy = c0.p_2.d(boxAlignment, false)
                    val stopBoxKeyHash = composer.P
                    val stopBoxLocals: androidx.compose.runtime.CompositionLocalMap = composer.n()
                    val stopBoxMaterialized: androidx.compose.ui.Modifier = H0.a_2.c(stopBoxModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, stopBoxPolicy, composer)
                    v0.b_2.A(setLocals, stopBoxLocals, composer)
                    if (composer.O || composer.N() != stopBoxKeyHash) {
                        A.e.s(stopBoxKeyHash, composer, stopBoxKeyHash, setKeyHash)
                    }
                    var openStopMenu: Any? = s3.c_2.k(composer, stopBoxMaterialized, setModifier, composer, 5004770)
                    if (openStopMenu === empty) {
                        openStopMenu = MenuStateAction(12, stopMenuExpanded)
                        composer.k0(openStopMenu)
                    }
                    val onOpenStopMenu = openStopMenu as M5.a_2
                    composer.q(false)
                    // The label comes from OptionsStateButtonContent with code 0. The validity
                    // button uses the same class with code 1.
                    s0.Q1.h(
                        onOpenStopMenu, baseModifier.fillMaxWidth(1.0f), false, null,
                        null, null, null,
                        D0.o_2.d(-1971168928, OptionsStateButtonContent(options, selectedStop, 0), composer), composer,
                        805306422, 508
                    )
                    val stopMenuOpen = stopMenuExpanded.value as Boolean
                    composer.Z(5004770)
                    var closeStopMenu = composer.N()
                    if (closeStopMenu === empty) {
                        closeStopMenu = MenuStateAction(13, stopMenuExpanded)
                        composer.k0(closeStopMenu)
                    }
                    val onCloseStopMenu = closeStopMenu as M5.a_2
                    composer.q(false)
                    // The same holder drives both the stop menu and the choice of row below it.
                    val stopState: v0.O0_2<Any?> = selectedStop
                    s0.l_2.a(
                        stopMenuOpen, onCloseStopMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        D0.o_2.d(
                            1560339149,
                            StopMenuItemsContent(
                                options as Any, stopState as Any, autoResolveOnPassage as Any,
                                stopMenuExpanded as Any, 27
                            ),
                            composer
                        ),
                        composer, 48, 2044
                    )
                    composer.q(true)

                    // Example: with no stop picked, the station name field shows. After a stop is
                    // picked, the next pass shows the checkbox row instead. Clearing the stop
                    // brings the field back with whatever text stationNameText still holds.
                    if ((stopState.value as RideNoticeRailmlStopChoiceDto?) == null) {
                        // No stop picked: free station name field
                        composer.Z(1590192605)
                        val stationName = stationNameText.value as String
                        val stationModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        var updateStationName = composer.N()
                        if (updateStationName === empty) {
                            updateStationName = TextStateUpdate(12, stationNameText)
                            composer.k0(updateStationName)
                        }
                        val onStationNameChange = updateStationName as M5.c_2
                        composer.q(false)
                        s0.A1_2.a(
                            stationName, onStationNameChange, stationModifier, false, false, null,
                            D0.o_2.d(211648315, StationNameLabel(options, 1), composer), null, null, null, false,
                            null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 8388536
                        )
                        composer.q(false)
                    } else {
                        // Stop picked: auto resolve checkbox row
                        composer.Z(1590518539)
                        val rowModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                        val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
                        val rowPolicy = c0.o0_2.a(Arrangement.Start, rowAlignment, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocals: androidx.compose.runtime.CompositionLocalMap = composer.n()
                        val rowMaterialized: androidx.compose.ui.Modifier = H0.a_2.c(rowModifier, composer)
                        composer.d0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                        v0.b_2.A(setLocals, rowLocals, composer)
                        if (composer.O || composer.N() != rowKeyHash) {
                            A.e.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        v0.b_2.A(setModifier, rowMaterialized, composer)
                        // Must be a Boolean. The same holder was handed to the target and stop
                        // menu contents.
                        val autoResolve = autoResolveOnPassage.value as Boolean
                        composer.Z(5004770)
                        var updateAutoResolve = composer.N()
                        if (updateAutoResolve === empty) {
                            updateAutoResolve = TextStateUpdate(13, autoResolveOnPassage)
                            composer.k0(updateAutoResolve)
                        }
                        val onAutoResolveChange = updateAutoResolve as M5.c_2
                        composer.q(false)
                        // The stop is read again here. The !! relies on the null check that
                        // selected this branch, and its autoResolveOnPassageAllowed value goes to
                        // the checkbox call.
                        val stop = stopState.value as RideNoticeRailmlStopChoiceDto?
                        s0.T_2.a(
                            autoResolve, onAutoResolveChange, null, stop!!.autoResolveOnPassageAllowed, null,
                            composer, 48, 52
                        )
                        // The checkbox label text comes from the options.
                        s0.H3_2.b(
                            options.autoResolveOnPassageLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070
                        )
                        // Called with true, mirroring how each box ends. The label is emitted
                        // before this call and the help text after it.
                        composer.q(true)
                        s0.H3_2.b(
                            options.autoResolveOnPassageHelpText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 0, 0, 65534
                        )
                        composer.q(false)
                    }

                    // Valid until picker
                    composer.Z(-1633490746)
                    // In this mode the field holds a Context, and it doubles as the change key for
                    // the picker handler.
                    val context = organizationOrContext as Context
                    val contextChanged = composer.j(context)
                    var pickValidUntil = composer.N()
                    val validUntil = this.validUntil
                    // Unlike the menu handlers, which are created only while the slot is empty,
                    // PickerLauncher is also rebuilt when the change check on the context returns
                    // true.
                    if (contextChanged || pickValidUntil === empty) {
                        pickValidUntil = PickerLauncher(context, validUntil, 2)
                        composer.k0(pickValidUntil)
                    }
                    val onPickValidUntil = pickValidUntil as M5.a_2
                    composer.q(false)
                    s0.Q1.h(
                        onPickValidUntil, baseModifier.fillMaxWidth(1.0f), false, null,
                        null, null, null,
                        D0.o_2.d(-1802239202, OptionsStateButtonContent(options, validUntil, 1), composer), composer,
                        805306416, 508
                    )
                    // This opening and the q(false) after the if both lie outside the condition,
                    // so they stay paired whether or not a date is set.
                    composer.Z(1575373023)
                    // Example: with validUntil null, no clear button is shown. Once a date is
                    // picked, the next pass shows the button, whose handler is MenuStateAction
                    // with code 8 on the same holder.
                    if ((validUntil.value as LocalDateTime?) != null) {
                        composer.Z(5004770)
                        var clearValidUntil = composer.N()
                        if (clearValidUntil === empty) {
                            clearValidUntil = MenuStateAction(8, validUntil)
                            composer.k0(clearValidUntil)
                        }
                        val onClearValidUntil = clearValidUntil as M5.a_2
                        composer.q(false)
                        val endAlignment = androidx.compose.ui.Alignment.End
                        // The button first fills the width and then wraps its content at the end
                        // alignment, which places it against the end edge.
                        s0.Q1.l(
                            onClearValidUntil, androidx.compose.ui.Modifier.fillMaxWidth().wrapContentWidth(endAlignment), false, null, null, null,
                            D0.o_2.d(-339760799, ButtonLabel("Zrušit platnost"), composer), composer, 805306374, 508
                        )
                    }
                    composer.q(false)
                    // This help text is emitted whether or not a date is set.
                    s0.H3_2.b(
                        options.validUntilHelpText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 0, 0, 65534
                    )

                    // Platform field, only for kinds that need it
                    composer.Z(1575388173)
                    // Example: with kind null, neither the platform nor the delay field shows.
                    // With requiresPlatform true and requiresDelayMinutes false, only the platform
                    // field shows.
                    if (kind != null && kind.requiresPlatform) {
                        val platform = platformText.value as String
                        val platformModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        var updatePlatform = composer.N()
                        if (updatePlatform === empty) {
                            updatePlatform = TextStateUpdate(15, platformText)
                            composer.k0(updatePlatform)
                        }
                        val onPlatformChange = updatePlatform as M5.c_2
                        composer.q(false)
                        s0.A1_2.a(
                            platform, onPlatformChange, platformModifier, false, false, null,
                            RideNoticeFormSingletons.platformLabel, null, null, null, false, null, null, null, false,
                            0, 0, null, null, composer, 1573296, 0, 8388536
                        )
                    }
                    // Closes the platform group whether or not the field was emitted.
                    composer.q(false)

                    // Delay field, only for kinds that need it
                    composer.Z(1575400009)
                    if (kind != null && kind.requiresDelayMinutes) {
                        // Only the form constructor stores a state here, so this cast is valid in
                        // this branch alone.
                        val delayState = targetOrDelayMinutes as v0.V_2<Any?>
                        val delay = delayState.value as String
                        // The Number keyboard type only selects the keyboard. The value stays a
                        // String and is not checked for digits here.
                        val numberKeyboard = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)
                        val delayModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        var updateDelay = composer.N()
                        if (updateDelay === empty) {
                            updateDelay = TextStateUpdate(16, delayState)
                            composer.k0(updateDelay)
                        }
                        val onDelayChange = updateDelay as M5.c_2
                        composer.q(false)
                        s0.A1_2.a(
                            delay, onDelayChange, delayModifier, false, false, null,
                            RideNoticeFormSingletons.delayLabel, null, null, null, false, null, numberKeyboard, null,
                            false, 0, 0, null, null, composer, 1573296, 196608, 8355768
                        )
                    }
                    composer.q(false)
                    // Pairs with the d0 call that started the outer column, after every child has
                    // been emitted.
                    composer.q(true)
                }
            }
        }
        // The same value is returned in every mode, including passes that skipped rendering.
        return unit
    }
}
