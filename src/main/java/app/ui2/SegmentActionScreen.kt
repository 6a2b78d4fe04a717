/*
 * Supplies the composable content for three segment screens from one object. An exchange form and
 * a terminal-resolution form are handed to SegmentScreens, and a third layout passes
 * TopBarContent, BottomBarContent and SegmentConsoleActions to s0.t_2.b. Each secondary
 * constructor fixes the mode and the concrete types stored in the loosely typed fields, and invoke
 * casts them back in the matching branch. In the two form modes, invoke keeps a submit callback
 * and a money-proof callback in the composer's remembered slots, rebuilding them only when a
 * checked input changes. It then passes them, with the current state values, to the screen
 * content.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote
import kotlinx.coroutines.CoroutineScope

// One class serves three composable lambdas; mode picks the one that runs.
internal class SegmentActionScreen private constructor(
    private val mode: Int,
    private val organization: OrganizationEntity,
    private val application: M131Application,
    private val remote: Any,
    private val selectedCode: MutableState<*>,
    private val moneyProofState: MutableState<*>,
    private val inputText: MutableState<*>,
    private val dataHolder: Any,
    private val organizationId: String,
    private val flag: MutableState<*>,
    private val config: Any,
    private val coroutineScope: CoroutineScope,
    private val errorState: MutableState<*>,
    private val subtitle: Any,
    private val reservation: MutableState<*>,
    private val pendingSelection: MutableState<*>,
    private val draftState: MutableState<*>,
    private val warningState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val resultState: MutableState<*>,
) : (Composer, Int) -> Unit {

    /**
     * Mode 0 stores a SegmentExchangeRemote in remote, a SaveableStateHolder in dataHolder, an
     * ActionContext in config and a String in subtitle, which are the types branch 0 casts back
     * to.
     */
    constructor(
        organization: OrganizationEntity,
        application: M131Application,
        remote: SegmentExchangeRemote,
        selectedCode: MutableState<*>,
        moneyProofState: MutableState<*>,
        dataHolder: SaveableStateHolder,
        organizationId: String,
        inputText: MutableState<*>,
        config: ActionContext,
        coroutineScope: CoroutineScope,
        flag: MutableState<*>,
        subtitle: String,
        errorState: MutableState<*>,
        reservation: MutableState<*>,
        pendingSelection: MutableState<*>,
        draftState: MutableState<*>,
        warningState: MutableState<*>,
        dialogState: MutableState<*>,
        loadingState: MutableState<*>,
        resultState: MutableState<*>,
    ) : this(
        0, organization, application, remote, selectedCode, moneyProofState, inputText, dataHolder,
        organizationId, flag, config, coroutineScope, errorState, subtitle, reservation, pendingSelection,
        draftState, warningState, dialogState, loadingState, resultState,
    )

    /**
     * Mode 1 stores the same field types as mode 0 but a SegmentTerminalResolutionRemote in
     * remote, and its branch reads inputText as the code and selectedCode as the money proof.
     */
    constructor(
        organization: OrganizationEntity,
        remote: SegmentTerminalResolutionRemote,
        selectedCode: MutableState<*>,
        moneyProofState: MutableState<*>,
        inputText: MutableState<*>,
        dataHolder: SaveableStateHolder,
        organizationId: String,
        flag: MutableState<*>,
        config: ActionContext,
        coroutineScope: CoroutineScope,
        application: M131Application,
        errorState: MutableState<*>,
        subtitle: String,
        reservation: MutableState<*>,
        pendingSelection: MutableState<*>,
        draftState: MutableState<*>,
        warningState: MutableState<*>,
        dialogState: MutableState<*>,
        loadingState: MutableState<*>,
        resultState: MutableState<*>,
    ) : this(
        1, organization, application, remote, selectedCode, moneyProofState, inputText, dataHolder,
        organizationId, flag, config, coroutineScope, errorState, subtitle, reservation, pendingSelection,
        draftState, warningState, dialogState, loadingState, resultState,
    )

    /**
     * Mode 2 stores MutableState objects in dataHolder, subtitle and config, and an M5.a_2 in
     * remote. The primary constructor is private, so these three constructors are the only way to
     * set mode, and each branch's casts match what its constructor stored.
     */
    constructor(
        selectedCode: MutableState<*>,
        moneyProofState: MutableState<*>,
        remote: M5.a_2,
        inputText: MutableState<*>,
        flag: MutableState<*>,
        errorState: MutableState<*>,
        reservation: MutableState<*>,
        organization: OrganizationEntity,
        coroutineScope: CoroutineScope,
        application: M131Application,
        organizationId: String,
        pendingSelection: MutableState<*>,
        draftState: MutableState<*>,
        warningState: MutableState<*>,
        dialogState: MutableState<*>,
        loadingState: MutableState<*>,
        resultState: MutableState<*>,
        dataHolder: MutableState<*>,
        subtitle: MutableState<*>,
        config: MutableState<*>,
    ) : this(
        2, organization, application, remote, selectedCode, moneyProofState, inputText, dataHolder,
        organizationId, flag, config, coroutineScope, errorState, subtitle, reservation, pendingSelection,
        draftState, warningState, dialogState, loadingState, resultState,
    )

    /**
     * Receives the composer and the changed bitmask for this composition and runs only the branch
     * for the stored mode.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The else branch covers mode 2, the only other value the constructors produce.
        when (mode) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the group is skipped and the earlier output stays. Otherwise the content is
                // rebuilt from the current state values.
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val id = organization.id
                    // The !! throws when no reservation or segment code is set, so this mode must
                    // only compose after both are chosen; a value of another type fails the cast.
                    val reservationId = (reservation.value as ReservationEventSummaryDto?)!!.id
                    val segmentCode = (selectedCode.value as String?)!!
                    // A device id of null is passed on as an empty string instead.
                    val deviceId = application.deviceInfo.deviceId ?: ""
                    // Reading .value during composition makes this lambda a reader of these
                    // states, so later changes to them recompose it with fresh values.
                    val moneyProof = moneyProofState.value as SegmentMoneyProof?
                    composer.startReplaceGroup(-1224400529)
                    // The submit callback is rebuilt only when a captured value changes.
                    val invalid = composer.changed(selectedCode) or composer.changed(moneyProofState) or
                        composer.changedInstance(dataHolder as SaveableStateHolder) or composer.changed(organizationId) or
                        composer.changed(organization)
                    // Using or instead of || evaluates every changed call on each composition.
                    // Each call compares and stores its own input in turn, so short-circuiting
                    // would skip some and shift what later calls compare against.
                    val invalid1 = invalid or composer.changed(inputText) or
                        composer.changedInstance(config as ActionContext) or composer.changedInstance(coroutineScope)
                    // changedInstance compares by identity rather than equality, so passing a new
                    // application, scope, holder or context object rebuilds the callback even when
                    // it would compare equal.
                    val invalid2 = composer.changedInstance(application) or invalid1 or composer.changed(flag) or
                        composer.changed(subtitle as String)
                    // On the first composition rememberedValue returns Composer.Empty, which
                    // forces the action to be created; later it returns the stored action.
                    var submitAction = composer.rememberedValue()
                    // States such as reservation, pendingSelection, draftState and resultState are
                    // not in the check, so the stored action keeps the instances it was built with
                    // until a checked input changes.
                    if (invalid2 || submitAction === Composer.Empty) {
                        // This call orders its state arguments differently from the mode 1 call
                        // and ends with 0, the same number as this branch's mode.
                        submitAction = SegmentSubmitAction(
                            dataHolder as SaveableStateHolder, organizationId, selectedCode, moneyProofState, organization,
                            config as ActionContext, coroutineScope, reservation, pendingSelection, draftState,
                            inputText, warningState, dialogState, application, loadingState, flag,
                            subtitle as String, resultState, 0,
                        )
                        // Storing the new action in the current slot lets the next composition
                        // find and reuse it instead of building another.
                        composer.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as M5.a_2
                    // Each replace group wraps exactly one remembered slot, and every start must
                    // be matched by its end before the next group opens.
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1746271574)
                    // The proof updater is rebuilt only when moneyProofState or errorState
                    // changes; dialogState is captured as it was at creation.
                    val invalid3 = composer.changed(moneyProofState) or composer.changed(errorState)
                    var proofAction = composer.rememberedValue()
                    if (invalid3 || proofAction === Composer.Empty) {
                        // Mode 0 passes moneyProofState, errorState and dialogState with 0, while
                        // mode 1 passes selectedCode, moneyProofState and reservation with 1.
                        proofAction = SegmentStateUpdater(moneyProofState, errorState, dialogState, 0)
                        composer.updateRememberedValue(proofAction)
                    }
                    val onProofChange = proofAction as M5.f_2
                    composer.endReplaceGroup()
                    // The callbacks come from the remembered slots, and the proof and device id
                    // are the values read at the top of this composition.
                    SegmentScreens.exchangeContent(
                        id, reservationId, segmentCode, remote as SegmentExchangeRemote, onSubmit, onProofChange,
                        moneyProof, deviceId, null, composer, 0,
                    )
                }
            }
            // Mode 1 follows the same pattern as mode 0, but with the two remembered groups in
            // reverse order and without a reservation or device id.
            1 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val id = organization.id
                    // In this mode inputText carries the code and selectedCode carries the money
                    // proof, and the !! requires the code to be set before composing.
                    val code = (inputText.value as String?)!!
                    val moneyProof = selectedCode.value as SegmentMoneyProof?
                    composer.startReplaceGroup(-1746271574)
                    // Although reservation is handed to the updater, only changes to selectedCode
                    // or moneyProofState rebuild it.
                    val invalid = composer.changed(selectedCode) or composer.changed(moneyProofState)
                    var proofAction = composer.rememberedValue()
                    if (invalid || proofAction === Composer.Empty) {
                        proofAction = SegmentStateUpdater(selectedCode, moneyProofState, reservation, 1)
                        composer.updateRememberedValue(proofAction)
                    }
                    val onProofChange = proofAction as M5.f_2
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1224400529)
                    // Unlike mode 0, errorState is part of this check and is also passed to the
                    // submit action.
                    val invalid1 = composer.changed(inputText)
                    val invalid2 = composer.changed(selectedCode) or invalid1 or
                        composer.changedInstance(dataHolder as SaveableStateHolder) or composer.changed(organizationId) or
                        composer.changed(organization)
                    val invalid3 = invalid2 or composer.changed(flag) or
                        composer.changedInstance(config as ActionContext) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(application) or composer.changed(errorState) or
                        composer.changed(subtitle as String)
                    var submitAction = composer.rememberedValue()
                    if (invalid3 || submitAction === Composer.Empty) {
                        // The argument order differs from mode 0's call, and the trailing 1
                        // matches this branch's mode.
                        submitAction = SegmentSubmitAction(
                            dataHolder as SaveableStateHolder, organizationId, inputText, selectedCode, organization,
                            config as ActionContext, coroutineScope, pendingSelection, draftState, warningState,
                            flag, dialogState, reservation, application, loadingState, errorState,
                            subtitle as String, resultState, 1,
                        )
                        composer.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as M5.a_2
                    composer.endReplaceGroup()
                    // Here the proof callback is passed before the submit callback, the reverse of
                    // the order used for exchangeContent.
                    SegmentScreens.terminalResolutionContent(
                        id, code, remote as SegmentTerminalResolutionRemote, moneyProof, onProofChange, onSubmit,
                        null, composer, 0,
                    )
                }
            }
            else -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Nothing in this branch is remembered, so new TopBarContent, BottomBarContent
                    // and SegmentConsoleActions objects are built on every composition that is not
                    // skipped.
                    val topBar = D0.o_2.d(-895986307, TopBarContent(selectedCode, moneyProofState, 5), composer)
                    // The M5.a_2 given to BottomBarContent is the one the mode 2 constructor
                    // stored in remote.
                    val bottomBar = D0.o_2.d(
                        84764475,
                        BottomBarContent(
                            remote as M5.a_2, selectedCode, inputText, moneyProofState, flag, errorState, reservation,
                        ),
                        composer,
                    )
                    // These casts hold only because the mode 2 constructor stores MutableState
                    // objects in these three fields; in modes 0 and 1 they hold other types and
                    // the cast would throw.
                    val dataHolderState = dataHolder as MutableState<*>
                    val subtitleState = subtitle as MutableState<*>
                    val configState = config as MutableState<*>
                    // The actions are SegmentConsoleActions (ScreenContent, as this line named them, is a screen's
                    // composable content elsewhere, not a top bar's row).
                    // 3462 and 242 are bitmasks describing which arguments changed or were left at
                    // their defaults. They must be updated whenever an argument is added or
                    // replaced.
                    s0.t_2.b(
                        topBar,
                        null,
                        bottomBar,
                        D0.o_2.d(
                            1578968946,
                            SegmentConsoleActions(
                                organization, coroutineScope, application, organizationId, pendingSelection,
                                selectedCode, moneyProofState, draftState, warningState, flag, dialogState,
                                loadingState, resultState, dataHolderState, subtitleState, configState, reservation,
                            ),
                            composer,
                        ),
                        0.0f,
                        null,
                        null,
                        composer,
                        3462,
                        242,
                    )
                }
            }
        }
    }
}
