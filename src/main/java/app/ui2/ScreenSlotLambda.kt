/*
 * Draws one of five Compose slot bodies from a single class. Each constructor fixes variant and
 * spreads its arguments over eight Any? capture fields and eleven v0.V_2 state fields. e() casts
 * those fields back for that variant and emits its content: an enabled click target, a padded list
 * of promotion content, a conversation screen with list, options and detail panes, an admin screen
 * with editor, centred box or filtered list, or an action with an icon. A capture field's type in
 * e() is valid only for the constructor that set variant.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalConversationOptionsDto
import cz.valrator.kontrola.data.OplAdminDetailDto
import cz.valrator.kontrola.data.OplAdminListDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.CoroutineScope

/**
 * Several composable slot bodies merged into one class; [variant] selects which body runs
 * and decides what the captured slots hold.
 */
class ScreenSlotLambda : M5.f_2 {
    /**
     * Each constructor sets this once. The promotion constructor sets 1, the scope-first
     * constructor without v0.a0_2 arguments sets 2, the one taking two v0.a0_2 arguments sets 3,
     * the entity constructor sets 4 and the overview constructor sets 0. e() has no branch for 4
     * of its own, so variant 4 runs through its else branch.
     */
    val variant: Int
    /**
     * The capture fields change meaning by variant. In 1 they hold promotion, primary text, scope,
     * application, secondary text, tertiary text, context and a v0.a0_2. In 2 the first six are
     * states, then scope and application. In 3 four states, scope, application and two v0.a0_2. In
     * 4 two states, entity, launcher, scope, application and two strings. In 0 seven states and
     * the overview.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?
    val fifthCapture: Any?
    val sixthCapture: Any?
    val seventhCapture: Any?
    val firstState: v0.V_2<*>
    /**
     * In variants 2 and 3, firstState and secondState are read as String? and shown above the
     * content only when non-null, firstState first.
     */
    val secondState: v0.V_2<*>
    /**
     * Variant 2 reads this as a LoadingKind that picks the pane. Variant 3 reads it as a String?
     * id whose presence picks between detail and list.
     */
    val thirdState: v0.V_2<*>
    val fourthState: v0.V_2<*>
    val fifthState: v0.V_2<*>
    val sixthState: v0.V_2<*>
    /**
     * Variant 2 reads this as the loaded count (any Number), variant 3 as a non-null saving
     * Boolean. Variant 4 passes it to HistoryStates.isFlagSet to disable its action.
     */
    val seventhState: v0.V_2<*>
    /**
     * Variant 2 reads this as the total count compared with the loaded count. Variant 3 hands it
     * to StateResetLambda.
     */
    val eighthState: v0.V_2<*>
    /**
     * Variant 2 reads this as the InternalConversationDetailDto? for the detail pane. Variant 3
     * reads it as a non-null loading Boolean.
     */
    val ninthState: v0.V_2<*>
    /**
     * e() reads this through the local tenth. It is the InternalConversationOptionsDto? in variant
     * 2 and the OplAdminListDto? in variant 3.
     */
    val tenthState: v0.V_2<*>
    val eleventhState: v0.V_2<*>
    /**
     * Holds the overview in 0, a v0.a0_2 in 1 and 3, the application in 2 and the secondary text
     * in 4.
     */
    val eighthCapture: Any?

    constructor(
        scope: CoroutineScope,
        context: Context,
        application: M131Application,
        promotion: EventPromotionPreviewDto?,
        primaryText: String?,
        secondaryText: String?,
        tertiaryText: String?,
        firstState: v0.V_2<*>,
        secondState: v0.V_2<*>,
        thirdState: v0.V_2<*>,
        fourthState: v0.V_2<*>,
        fifthState: v0.V_2<*>,
        sixthState: v0.V_2<*>,
        seventhState: v0.V_2<*>,
        eighthState: v0.V_2<*>,
        ninthState: v0.V_2<*>,
        tenthState: v0.V_2<*>,
        eleventhState: v0.V_2<*>,
        sharedState: v0.a0_2
    ) {
        // Every argument lands in a capture or state field, and sharedState goes into
        // eighthCapture. e() therefore finds the scope in thirdCapture and the context in
        // seventhCapture for this variant.
        variant = 1
        firstCapture = promotion
        secondCapture = primaryText
        thirdCapture = scope
        fourthCapture = application
        fifthCapture = secondaryText
        sixthCapture = tertiaryText
        seventhCapture = context
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        eighthCapture = sharedState
    }

    /**
     * The six v0.V_2 capture arguments keep their slots, while scope and application go into
     * seventhCapture and eighthCapture. Variant 2 casts exactly those two fields to CoroutineScope
     * and M131Application.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        firstState: v0.V_2<*>,
        secondState: v0.V_2<*>,
        thirdState: v0.V_2<*>,
        fourthState: v0.V_2<*>,
        fifthState: v0.V_2<*>,
        sixthState: v0.V_2<*>,
        seventhState: v0.V_2<*>,
        eighthState: v0.V_2<*>,
        ninthState: v0.V_2<*>,
        tenthState: v0.V_2<*>,
        eleventhState: v0.V_2<*>,
        firstCapture: v0.V_2<*>,
        secondCapture: v0.V_2<*>,
        thirdCapture: v0.V_2<*>,
        fourthCapture: v0.V_2<*>,
        fifthCapture: v0.V_2<*>,
        sixthCapture: v0.V_2<*>
    ) {
        variant = 2
        seventhCapture = scope
        eighthCapture = application
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
        this.sixthCapture = sixthCapture
    }

    /**
     * The two v0.a0_2 arguments sit between state arguments and land in seventhCapture and
     * eighthCapture. Swapping argument positions compiles, since most parameters share one type,
     * but it moves states between panes.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        firstState: v0.V_2<*>,
        secondState: v0.V_2<*>,
        thirdState: v0.V_2<*>,
        fourthState: v0.V_2<*>,
        fifthState: v0.V_2<*>,
        sixthState: v0.V_2<*>,
        seventhState: v0.V_2<*>,
        seventhCapture: v0.a0_2,
        eighthState: v0.V_2<*>,
        ninthState: v0.V_2<*>,
        tenthState: v0.V_2<*>,
        eleventhState: v0.V_2<*>,
        firstCapture: v0.V_2<*>,
        secondCapture: v0.V_2<*>,
        thirdCapture: v0.V_2<*>,
        eighthCapture: v0.a0_2,
        fourthCapture: v0.V_2<*>
    ) {
        variant = 3
        fifthCapture = scope
        sixthCapture = application
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.seventhCapture = seventhCapture
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.eighthCapture = eighthCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Argument order differs from field order: entity lands in thirdCapture, actions in
     * fourthCapture and the two strings in seventhCapture and eighthCapture. Variant 4 uses these
     * positions both as change keys and as ActionTask3 arguments.
     */
    constructor(
        entity: OrganizationEntity?,
        firstState: v0.V_2<*>,
        actions: PublicGalleryJobLauncher,
        scope: CoroutineScope,
        application: M131Application,
        secondState: v0.V_2<*>,
        primaryText: String?,
        thirdState: v0.V_2<*>,
        secondaryText: String?,
        fourthState: v0.V_2<*>,
        fifthState: v0.V_2<*>,
        sixthState: v0.V_2<*>,
        seventhState: v0.V_2<*>,
        eighthState: v0.V_2<*>,
        ninthState: v0.V_2<*>,
        tenthState: v0.V_2<*>,
        eleventhState: v0.V_2<*>,
        firstCapture: v0.V_2<*>,
        secondCapture: v0.V_2<*>
    ) {
        variant = 4
        thirdCapture = entity
        this.firstState = firstState
        fourthCapture = actions
        fifthCapture = scope
        sixthCapture = application
        this.secondState = secondState
        seventhCapture = primaryText
        this.thirdState = thirdState
        eighthCapture = secondaryText
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Seven v0.V_2 capture arguments fill firstCapture to seventhCapture, and the nullable
     * overview goes into eighthCapture. It is the only non-state value variant 0 passes on.
     */
    constructor(
        firstState: v0.V_2<*>,
        secondState: v0.V_2<*>,
        overview: FleetOverviewDto?,
        thirdState: v0.V_2<*>,
        fourthState: v0.V_2<*>,
        fifthState: v0.V_2<*>,
        sixthState: v0.V_2<*>,
        seventhState: v0.V_2<*>,
        eighthState: v0.V_2<*>,
        ninthState: v0.V_2<*>,
        tenthState: v0.V_2<*>,
        eleventhState: v0.V_2<*>,
        firstCapture: v0.V_2<*>,
        secondCapture: v0.V_2<*>,
        thirdCapture: v0.V_2<*>,
        fourthCapture: v0.V_2<*>,
        fifthCapture: v0.V_2<*>,
        sixthCapture: v0.V_2<*>,
        seventhCapture: v0.V_2<*>
    ) {
        variant = 0
        this.firstState = firstState
        this.secondState = secondState
        eighthCapture = overview
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
        this.sixthCapture = sixthCapture
        this.seventhCapture = seventhCapture
    }

    /**
     * Copies every capture field into a local once, then dispatches on variant. Variants 1 to 3
     * cast receiver to PaddingValues; 0 and 4 ignore it. changedArg may be any Number, as it is
     * converted with toInt. Every branch returns y5.p_2.a, and a wrong cast for the running
     * variant throws ClassCastException.
     */
    override fun e(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val tenth = tenthState
        val unit = y5.p_2.a
        // Remembered slots are compared with this value by identity (===). When N() returns it,
        // the object for that slot is built and passed to k0 even if no change check reported
        // true.
        val empty: Any = v0.k_2.a
        val eighthValue = eighthCapture
        val secondValue = secondCapture
        val firstValue = firstCapture
        val seventhValue = seventhCapture
        val sixthValue = sixthCapture
        val fifthValue = fifthCapture
        val fourthValue = fourthCapture
        val thirdValue = thirdCapture
        when (variant) {
            0 -> {
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                // 0x11 is 17, so the test needs bit 16 set and bit 1 clear. For changed = 16, 16
                // and 17 gives 16, and composer.C() decides whether T() replaces the body. For
                // changed = 17 the result is 17 and the body always runs.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val busyState = fourthValue as v0.V_2<*>
                    // The second condition casts the fifth capture state's value to non-null
                    // Boolean, so that state must never hold null. The click target is enabled
                    // only when the busy flag is clear and that Boolean is false.
                    val enabled = !HistoryStates.isFlagSet(busyState) && !((fifthValue as v0.V_2<*>).value as Boolean)
                    val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    composer.Z(-1224400529)
                    val firstRef = firstState
                    // Kotlin's or on Booleans does not short-circuit. Each composer.h or
                    // composer.j call below therefore runs on every pass, whichever earlier ones
                    // returned true.
                    val pairChanged = composer.h(firstRef) or composer.h(secondState)
                    val overview = eighthValue as FleetOverviewDto?
                    val overviewChanged = pairChanged or composer.j(overview) or composer.h(thirdState) or
                        composer.h(fourthState) or composer.h(fifthState) or composer.h(sixthState)
                    val seventhRef = seventhState
                    val seventhChanged = overviewChanged or composer.h(seventhRef)
                    val eighthRef = eighthState
                    val ninthChanged = seventhChanged or composer.h(eighthRef) or composer.h(ninthState)
                    val anyChanged = composer.h(tenth) or ninthChanged or composer.h(eleventhState) or
                        composer.h(firstValue as v0.V_2<*>) or composer.h(secondValue as v0.V_2<*>) or
                        composer.h(thirdValue as v0.V_2<*>)
                    // ActionContinuation is rebuilt when any of the checked objects reports a
                    // change or the slot is empty. sixthValue and seventhValue are passed to it
                    // but are not among the checks.
                    var remembered: Any? = composer.N()
                    if (anyChanged || remembered === empty) {
                        val firstValueState = firstValue as v0.V_2<*>
                        val secondValueState = secondValue as v0.V_2<*>
                        val sixthValueState = sixthValue as v0.V_2<*>
                        val thirdValueState = thirdValue as v0.V_2<*>
                        val seventhValueState = seventhValue as v0.V_2<*>
                        // ActionContinuation takes its states as MutableState<Any?>.
                        @Suppress("UNCHECKED_CAST")
                        fun held(state: v0.V_2<*>) = state as androidx.compose.runtime.MutableState<Any?>
                        // The argument order is overview, the sixth capture state, the eleven
                        // states in order, then the first, second, third and seventh capture
                        // states, and a trailing 0. The fourth and fifth capture states are left
                        // out; they only feed enabled and the slot content.
                        remembered = ActionContinuation(
                            overview, held(sixthValueState), held(firstRef), held(secondState), held(thirdState),
                            held(fourthState), held(fifthState), held(sixthState), held(seventhRef), held(eighthRef),
                            held(ninthState), held(tenthState), held(eleventhState), held(firstValueState),
                            held(secondValueState), held(thirdValueState), held(seventhValueState), 0
                        )
                        composer.k0(remembered)
                    }
                    // The remembered object must be a () -> Unit. Any other type stored in this
                    // slot throws here.
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // The content lambda passed here is SectionItemContent(1, busyState), wrapped
                    // by D0.o_2.d under its own key. The same busy state drives both the content
                    // and the enabled flag.
                    s0.Q1.b(
                        onClick, modifier, enabled, null, null, null, null, null,
                        D0.o_2.d(504661475, SectionItemContent(1, busyState), composer), composer,
                        805306416, 504
                    )
                }
                return unit
            }
            1 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                // A caller that sends no bits under mask 6 gets 4 or 2 added from
                // composer.h(padding). Example: changed = 16 becomes 20 when h returns true, and
                // 20 and 19 gives 16, so the body runs. If h returns false it becomes 18, and 18
                // and 19 gives 18, so composer.C() is consulted.
                if (((if ((changed and 6) == 0) changed or (if (composer.h(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    // The padding is applied to fillMaxSize(). The list then adds 16 on every side and 12
                    // between items.
                    val modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(padding)
                    val spacing = 16f
                    val contentPadding = PaddingValues(spacing.dp, spacing.dp, spacing.dp, spacing.dp)
                    val topArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.Start
                    val itemSpacing = Arrangement.spacedBy(12.dp)
                    composer.Z(-1224400529)
                    // Only these seven captures are change checks. The eleven states and the
                    // shared v0.a0_2 go into PromotionPreviewContent but do not on their own
                    // rebuild it.
                    val anyChanged = composer.h(firstValue as EventPromotionPreviewDto?) or
                        composer.h(secondValue as String?) or composer.j(thirdValue as CoroutineScope) or
                        composer.j(fourthValue as M131Application) or composer.h(fifthValue as String?) or
                        composer.h(sixthValue as String?) or composer.j(seventhValue as Context)
                    var remembered: Any? = composer.N()
                    if (anyChanged || remembered === empty) {
                        val promotion = firstValue as EventPromotionPreviewDto?
                        val primaryText = secondValue as String?
                        val scope = thirdValue as CoroutineScope
                        val application = fourthValue as M131Application
                        val secondaryText = fifthValue as String?
                        val tertiaryText = sixthValue as String?
                        val sharedState = eighthValue as v0.a0_2
                        val context = seventhValue as Context
                        // PromotionPreviewContent takes its states as MutableState<Any?>.
                        @Suppress("UNCHECKED_CAST")
                        fun held(state: v0.V_2<*>) = state as androidx.compose.runtime.MutableState<Any?>
                        // The constructor order (scope, context, application, promotion, then the
                        // three texts) differs from the capture order, so each value is cast from
                        // its own capture field by name first.
                        remembered = PromotionPreviewContent(
                            scope, context, application, promotion, primaryText, secondaryText, tertiaryText,
                            held(firstState), held(secondState), held(thirdState), held(fourthState), held(fifthState),
                            held(sixthState), held(seventhState), held(eighthState), held(ninthState), held(tenthState),
                            held(eleventhState), sharedState
                        )
                        composer.k0(remembered)
                    }
                    // The stored content must be a one-argument function. Y3.v7.a receives it
                    // together with the 16 dp content padding and the 12 dp spacing built above.
                    val content = remembered as (Any?) -> Unit
                    composer.q(false)
                    Y3.v7.a(modifier, null, contentPadding, itemSpacing, null, null, false, null, content, composer, 24960, 490)
                }
                return unit
            }
            2 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.h(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    // Scaffold-style padding from the receiver is applied first, then 14 dp on
                    // left and right. Every child of the node opened below is inset by both.
                    val modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(padding).padding(horizontal = 14f.dp)
                    val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // composer.P is read before the node is opened. The setter for it runs only
                    // when composer.O is true or the value N() returns differs from this number.
                    val keyHash = composer.P
                    val localMap: androidx.compose.runtime.CompositionLocalMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val nodeFactory: () -> Any = g1.k_2.b
                    // This opens the column node that the q(true) at the end of the branch
                    // matches. Every Z(...) between them is closed by a q(false) on each path,
                    // including the throwing one.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, columnPolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setKeyHash: Function2<*, *, Unit> = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    val errorState = firstState
                    val errorMessage = errorState.value as String?
                    composer.Z(629802521)
                    if (errorMessage != null) {
                        // The error caption passes true and the notice caption passes false as the
                        // last argument. Swapping the states would swap how the two are styled.
                        ConversationUi.ConversationCaption(48, errorMessage, composer, true)
                    }
                    composer.q(false)
                    val noticeState = secondState
                    val noticeMessage = noticeState.value as String?
                    composer.Z(629804314)
                    if (noticeMessage != null) {
                        ConversationUi.ConversationCaption(48, noticeMessage, composer, false)
                    }
                    composer.q(false)
                    val paneState = thirdState
                    // The pane state must hold a LoadingKind. Its ordinal selects one of the
                    // three panes below.
                    val ordinal = (paneState.value as LoadingKind).ordinal
                    // In variant 2, eighthCapture holds the application and seventhCapture the
                    // scope, as stored by the second constructor.
                    val application = eighthValue as M131Application
                    val detailState = ninthState
                    val scope = seventhValue as CoroutineScope
                    val conversationsState = fourthState
                    val progressState = sixthState
                    // Pane ordinal 0 is the list, 1 the options and 2 the detail. Any other
                    // ordinal throws NoWhenBranchMatchedException() after its Z/q pair, so adding a LoadingKind
                    // value needs a branch here.
                    if (ordinal != 0) {
                        val secondaryFlagState = eleventhState
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.Z(629809911)
                                composer.q(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.Z(629858908)
                            val detail = detailState.value as InternalConversationDetailDto?
                            val firstFlag = HistoryStates.isFlagSet(progressState)
                            val secondFlag = HistoryStates.isFlagSet(secondaryFlagState)
                            // A session whose access is null yields an empty string, so
                            // ConversationHeader always gets a non-null value.
                            var access = application.currentSession().access
                            if (access == null) {
                                access = ""
                            }
                            composer.Z(-1224400529)
                            // ConversationDetailAction is rebuilt only when scope or application
                            // changes. The states it holds are captured once when it is built.
                            val actionChanged = composer.j(scope) or composer.j(application)
                            var remembered: Any? = composer.N()
                            if (actionChanged || remembered === empty) {
                                remembered = ConversationDetailAction(
                                    detailState, scope, paneState, progressState, errorState, application,
                                    conversationsState
                                )
                                composer.k0(remembered)
                            }
                            val onAction = remembered as M5.a_2
                            // callbackChanged joins s3.c_2.z(...) for the scope with
                            // composer.j(application). Either being true, or an empty slot, builds
                            // a new ConversationActions.
                            val callbackChanged = s3.c_2.z(composer, false, -1224400529, scope) or composer.j(application)
                            var rememberedCallback: Any? = composer.N()
                            if (callbackChanged || rememberedCallback === empty) {
                                @Suppress("UNCHECKED_CAST")
                                rememberedCallback = ConversationActions(
                                    scope, detailState as v0.V_2<Any?>, application, secondaryFlagState as v0.V_2<Any?>,
                                    errorState as v0.V_2<Any?>, noticeState as v0.V_2<Any?>, paneState as v0.V_2<Any?>,
                                    progressState as v0.V_2<Any?>, conversationsState as v0.V_2<Any?>
                                )
                                composer.k0(rememberedCallback)
                            }
                            val onCallback = rememberedCallback as (Any?, Any?, Any?) -> Any?
                            var rememberedFirstSetter: Any? = s3.c_2.i(-1224400529, composer, false)
                            val firstExtraState = firstValue as v0.V_2<*>
                            val secondExtraState = secondValue as v0.V_2<*>
                            val thirdExtraState = thirdValue as v0.V_2<*>
                            val fourthExtraState = fourthValue as v0.V_2<*>
                            if (rememberedFirstSetter === empty) {
                                rememberedFirstSetter = StateUpdateLambda(firstExtraState, secondExtraState, thirdExtraState, fourthExtraState, 4)
                                composer.k0(rememberedFirstSetter)
                            }
                            val onFirstChange = rememberedFirstSetter as M5.c_2
                            var rememberedSecondSetter: Any? = s3.c_2.i(-1224400529, composer, false)
                            if (rememberedSecondSetter === empty) {
                                rememberedSecondSetter = StateUpdateLambda(firstExtraState, secondExtraState, thirdExtraState, fourthExtraState, 5)
                                composer.k0(rememberedSecondSetter)
                            }
                            val onSecondChange = rememberedSecondSetter as M5.c_2
                            var rememberedPairSetter: Any? = s3.c_2.i(-1633490746, composer, false)
                            if (rememberedPairSetter === empty) {
                                val fifthExtraState = fifthValue as v0.V_2<*>
                                val sixthExtraState = sixthValue as v0.V_2<*>
                                // PairStateLambda takes only the fifth and sixth capture states,
                                // and this variant reads them nowhere else.
                                rememberedPairSetter = PairStateLambda(fifthExtraState, sixthExtraState, 21)
                                composer.k0(rememberedPairSetter)
                            }
                            val onPairChange = rememberedPairSetter as M5.c_2
                            composer.q(false)
                            // The options pane reads from tenthState while this pane reads from
                            // ninthState. Both panes take their flags from the sixth and eleventh
                            // states through HistoryStates.isFlagSet.
                            ConversationUi.ConversationHeader(
                                detail, firstFlag, secondFlag, access, onAction, onCallback, onFirstChange,
                                onSecondChange, onPairChange, composer, 114819072
                            )
                            composer.q(false)
                        } else {
                            composer.Z(629822823)
                            val options = tenth.value as InternalConversationOptionsDto?
                            val firstFlag = HistoryStates.isFlagSet(progressState)
                            val secondFlag = HistoryStates.isFlagSet(secondaryFlagState)
                            composer.Z(-1224400529)
                            val actionChanged = composer.j(scope) or composer.j(application)
                            var remembered: Any? = composer.N()
                            if (actionChanged || remembered === empty) {
                                // Unlike the detail pane, the options pane gets one M5.c_2 action,
                                // and it is rebuilt only on scope or application changes.
                                remembered = ConversationOptionsAction(
                                    scope, secondaryFlagState, errorState, application, noticeState, paneState,
                                    progressState, detailState, conversationsState
                                )
                                composer.k0(remembered)
                            }
                            val onAction = remembered as M5.c_2
                            composer.q(false)
                            ConversationUi.ConversationOptions(options, firstFlag, secondFlag, onAction, composer, 0)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(629808006)
                        // The list may be null. The flag state next to it must hold a non-null
                        // Boolean, or the cast below throws.
                        val conversations = conversationsState.value as List<*>?
                        val listFlagState = fifthState
                        val listFlag = listFlagState.value as Boolean
                        val firstFlag = HistoryStates.isFlagSet(progressState)
                        val loadedCountState = seventhState
                        // Both counts go through Number.toInt, so Int or Long values work.
                        // Example: loaded 20 and total 45 gives hasMore true, while 45 and 45
                        // gives false.
                        val loadedCount = (loadedCountState.value as Number).toInt()
                        val totalCountState = eighthState
                        val hasMore = loadedCount < (totalCountState.value as Number).toInt()
                        composer.Z(5004770)
                        var rememberedToggle: Any? = composer.N()
                        if (rememberedToggle === empty) {
                            // The toggle only flips listFlagState. It is built once and never
                            // rebuilt while its slot holds it.
                            rememberedToggle = StateToggleLambda(24, listFlagState)
                            composer.k0(rememberedToggle)
                        }
                        val onToggle = rememberedToggle as M5.c_2
                        val scopeChanged = s3.c_2.z(composer, false, -1224400529, scope)
                        val selectChanged = composer.j(application) or scopeChanged
                        var rememberedSelect: Any? = composer.N()
                        if (selectChanged || rememberedSelect === empty) {
                            @Suppress("UNCHECKED_CAST")
                            rememberedSelect = VolunteerConversationEffect(
                                scope, paneState as v0.V_2<Any?>, progressState as v0.V_2<Any?>, errorState as v0.V_2<Any?>,
                                application, detailState as v0.V_2<Any?>, conversationsState as v0.V_2<Any?>
                            )
                            composer.k0(rememberedSelect)
                        }
                        val onSelect = rememberedSelect as (Any?) -> Any?
                        val scopeChangedAgain = s3.c_2.z(composer, false, -1224400529, scope)
                        val loadMoreChanged = composer.j(application) or scopeChangedAgain
                        var rememberedLoadMore: Any? = composer.N()
                        if (loadMoreChanged || rememberedLoadMore === empty) {
                            // ConversationListLoadMore gets both count states and the list state,
                            // plus the tag 2. hasMore above is computed from the same two count
                            // states.
                            rememberedLoadMore = ConversationListLoadMore(
                                scope, progressState, errorState, loadedCountState, application, listFlagState,
                                conversationsState, totalCountState, 2
                            )
                            composer.k0(rememberedLoadMore)
                        }
                        val onLoadMore = rememberedLoadMore as M5.a_2
                        composer.q(false)
                        ConversationUi.ConversationList(
                            conversations, listFlag, firstFlag, hasMore, onToggle, onSelect, onLoadMore,
                            composer, 24576
                        )
                        composer.q(false)
                    }
                    // Closes the column node opened before the captions. The list, options and
                    // detail branches each close their own Z group before reaching this point.
                    composer.q(true)
                }
                return unit
            }
            3 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.h(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // The bare fillMaxSize modifier is kept separately because the centred box
                    // below reuses it without the outer padding.
                    val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                    val modifier = fillMaxSize.padding(padding).padding(horizontal = 16f.dp)
                    val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.P
                    val localMap: androidx.compose.runtime.CompositionLocalMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val nodeFactory: () -> Any = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The four setters are held in locals so the inner box node can reuse them.
                    val setMeasurePolicy: Function2<*, *, Unit> = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocalMap: Function2<*, *, Unit> = g1.k_2.e
                    v0.b_2.A(setLocalMap, localMap, composer)
                    val setKeyHash: Function2<*, *, Unit> = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier: Function2<*, *, Unit> = g1.k_2.d
                    v0.b_2.A(setModifier, materialized, composer)
                    val errorState = firstState
                    val errorMessage = errorState.value as String?
                    composer.Z(-398598479)
                    if (errorMessage != null) {
                        // The error surface takes its colour from OplAdminScreens.accentColor via
                        // O0.r_2.b, while the notice surface reads its colour from
                        // composer.l(s0.l0_2.a). Both get full width and 8 dp top padding.
                        val background = O0.r_2.b(0.16f, OplAdminScreens.accentColor)
                        s0.f3_2.a(
                            modifierCompanion.fillMaxWidth(1.0f).padding(top = 8f.dp),
                            null, background, 0L, 0.0f, 0.0f, null,
                            D0.o_2.d(-266952273, MessageTextLambda(errorMessage, 28), composer), composer, 12583302, 122
                        )
                    }
                    composer.q(false)
                    val noticeState = secondState
                    val noticeMessage = noticeState.value as String?
                    composer.Z(-398583390)
                    if (noticeMessage != null) {
                        val containerColor = (composer.l(s0.l0_2.a) as s0.j0_2).y
                        s0.f3_2.a(
                            modifierCompanion.fillMaxWidth(1.0f).padding(top = 8f.dp),
                            null, containerColor, 0L, 0.0f, 0.0f, null,
                            D0.o_2.d(221226342, MessageTextLambda(noticeMessage, 29), composer), composer, 12582918, 122
                        )
                    }
                    composer.q(false)
                    val selectedIdState = thirdState
                    val selectedId = selectedIdState.value as String?
                    val detailState = fourthState
                    val draftState = sixthState
                    val savingState = seventhState
                    // The editor shows only when both an id is selected and the detail is loaded.
                    // Example: id set, detail null and loading false fails this test and the
                    // spinner test, so it ends in the empty group at the bottom.
                    if (selectedId != null && (detailState.value as OplAdminDetailDto?) != null) {
                        composer.Z(-398571737)
                        // The same state is read again; the check above has just seen it as
                        // non-null.
                        val detail = (detailState.value as OplAdminDetailDto?)!!
                        val editingState = fifthState
                        val editing = editingState.value as Boolean
                        val draft = draftState.value as String?
                        val saving = savingState.value as Boolean
                        composer.Z(5004770)
                        var rememberedDraftSetter: Any? = composer.N()
                        if (rememberedDraftSetter === empty) {
                            // OplStateSetter tags 0, 1 and 2 pick which state write runs for
                            // draft, saving and the third filter. Each setter is built only when
                            // its slot is empty.
                            rememberedDraftSetter = OplStateSetter(0, draftState)
                            composer.k0(rememberedDraftSetter)
                        }
                        val onDraftChange = rememberedDraftSetter as M5.c_2
                        var rememberedSavingSetter: Any? = s3.c_2.i(5004770, composer, false)
                        if (rememberedSavingSetter === empty) {
                            rememberedSavingSetter = OplStateSetter(1, savingState)
                            composer.k0(rememberedSavingSetter)
                        }
                        val onSavingChange = rememberedSavingSetter as M5.c_2
                        composer.q(false)
                        composer.Z(-1224400529)
                        // In variant 3, fifthCapture is the scope, sixthCapture the application
                        // and seventhCapture a v0.a0_2. OplDetailSaveAction is rebuilt when the
                        // scope or application check reports true.
                        val scope = fifthValue as CoroutineScope
                        val scopeChanged = composer.j(scope)
                        val application = sixthValue as M131Application
                        val saveChanged = scopeChanged or composer.j(application)
                        var rememberedSave: Any? = composer.N()
                        if (saveChanged || rememberedSave === empty) {
                            val sharedState = seventhValue as v0.a0_2
                            rememberedSave = OplDetailSaveAction(
                                detailState, scope, draftState, editingState, noticeState, application, savingState,
                                errorState, sharedState, 0
                            )
                            composer.k0(rememberedSave)
                        }
                        val onSave = rememberedSave as M5.a_2
                        var rememberedReset: Any? = s3.c_2.i(5004770, composer, false)
                        if (rememberedReset === empty) {
                            // StateResetLambda gets only eighthState with tag 6. This reset state
                            // is used nowhere else in the branch.
                            val resetState = eighthState
                            rememberedReset = StateResetLambda(6, resetState)
                            composer.k0(rememberedReset)
                        }
                        val onReset = rememberedReset as M5.a_2
                        composer.q(false)
                        OplAdminScreens.OplAdminDetail(
                            detail, editing, draft, saving, onDraftChange, onSavingChange, onSave, onReset,
                            composer, 12804096
                        )
                        composer.q(false)
                    } else {
                        val loadingState: v0.O0_2<*> = ninthState
                        // Loading shows the box only when an id is selected or no list exists yet.
                        // Example: loading true, id null and a list already present falls through
                        // to the list branch, which gets loading = true with the old list.
                        if ((loadingState.value as Boolean) &&
                            ((selectedIdState.value as String?) != null || (tenth.value as OplAdminListDto?) == null)
                        ) {
                            composer.Z(-398554521)
                            val boxPolicy: MeasurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.Center, false)
                            val boxKeyHash = composer.P
                            val boxLocalMap: androidx.compose.runtime.CompositionLocalMap = composer.n()
                            val boxModifier = H0.a_2.c(fillMaxSize, composer)
                            // Opens a second node inside the column using the saved node factory
                            // and setters, with a centred MeasurePolicy.
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            v0.b_2.A(setMeasurePolicy, boxPolicy, composer)
                            v0.b_2.A(setLocalMap, boxLocalMap, composer)
                            if (composer.O || composer.N() != boxKeyHash) {
                                A.e.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                            }
                            v0.b_2.A(setModifier, boxModifier, composer)
                            s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                            // q(true) closes the inner box node and q(false) closes its Z group,
                            // in that order.
                            composer.q(true)
                            composer.q(false)
                        } else if ((selectedIdState.value as String?) == null) {
                            composer.Z(-398546035)
                            val list = tenth.value as OplAdminListDto?
                            val loading = loadingState.value as Boolean
                            val searchState = eleventhState
                            val search = searchState.value as String?
                            val firstFilterState = firstValue as v0.V_2<*>
                            val firstFilter = firstFilterState.value as String?
                            val secondFilterState = secondValue as v0.V_2<*>
                            val secondFilter = secondFilterState.value as String?
                            val thirdFilterState = thirdValue as v0.V_2<*>
                            val thirdFilter = thirdFilterState.value as String?
                            composer.Z(-1633490746)
                            var rememberedSearch: Any? = composer.N()
                            // Search and the first two filters use ScopedStateSetter with the
                            // shared v0.a0_2 (tags 8, 9, 10), while the third filter uses
                            // OplStateSetter alone. None of the list callbacks has change checks,
                            // so each keeps the states and v0.a0_2 it was first built with.
                            val sharedState = eighthValue as v0.a0_2
                            if (rememberedSearch === empty) {
                                rememberedSearch = ScopedStateSetter(8, searchState, sharedState)
                                composer.k0(rememberedSearch)
                            }
                            val onSearchChange = rememberedSearch as M5.c_2
                            var rememberedFirstFilter: Any? = s3.c_2.i(-1633490746, composer, false)
                            if (rememberedFirstFilter === empty) {
                                rememberedFirstFilter = ScopedStateSetter(9, firstFilterState, sharedState)
                                composer.k0(rememberedFirstFilter)
                            }
                            val onFirstFilterChange = rememberedFirstFilter as M5.c_2
                            var rememberedSecondFilter: Any? = s3.c_2.i(-1633490746, composer, false)
                            if (rememberedSecondFilter === empty) {
                                rememberedSecondFilter = ScopedStateSetter(10, secondFilterState, sharedState)
                                composer.k0(rememberedSecondFilter)
                            }
                            val onSecondFilterChange = rememberedSecondFilter as M5.c_2
                            var rememberedThirdFilter: Any? = s3.c_2.i(5004770, composer, false)
                            if (rememberedThirdFilter === empty) {
                                rememberedThirdFilter = OplStateSetter(2, thirdFilterState)
                                composer.k0(rememberedThirdFilter)
                            }
                            val onThirdFilterChange = rememberedThirdFilter as M5.c_2
                            var rememberedFilterAction: Any? = s3.c_2.i(-1746271574, composer, false)
                            if (rememberedFilterAction === empty) {
                                val fourthFilterState = fourthValue as v0.V_2<*>
                                // The filter action reads both the third and fourth capture
                                // states. The fourth is cast only here, inside the build.
                                rememberedFilterAction = ScopedStateAction(2, thirdFilterState, fourthFilterState, sharedState)
                                composer.k0(rememberedFilterAction)
                            }
                            val onFilterAction = rememberedFilterAction as M5.a_2
                            var rememberedSelect: Any? = s3.c_2.i(-1224400529, composer, false)
                            if (rememberedSelect === empty) {
                                // Selection writes the id, detail, draft, saving, error and notice
                                // states. Its next recomposition can therefore move the screen
                                // from the list to the box or the editor.
                                rememberedSelect = OplSelectLambda(
                                    3, selectedIdState, detailState, draftState, savingState, errorState, noticeState
                                )
                                composer.k0(rememberedSelect)
                            }
                            val onSelect = rememberedSelect as M5.c_2
                            var rememberedScopeAction: Any? = s3.c_2.i(5004770, composer, false)
                            if (rememberedScopeAction === empty) {
                                rememberedScopeAction = ScopeLambda(sharedState, 12)
                                composer.k0(rememberedScopeAction)
                            }
                            val onScopeAction = rememberedScopeAction as M5.a_2
                            var rememberedLoad: Any? = s3.c_2.i(-1633490746, composer, false)
                            if (rememberedLoad === empty) {
                                // ScopedLoadAction gets tenthState, the same list state read
                                // above, with tag 1.
                                rememberedLoad = ScopedLoadAction(1, tenth, sharedState)
                                composer.k0(rememberedLoad)
                            }
                            val onLoad = rememberedLoad as M5.a_2
                            composer.q(false)
                            OplAdminScreens.OplAdminList(
                                list, loading, search, firstFilter, secondFilter, thirdFilter, onSearchChange,
                                onFirstFilterChange, onSecondFilterChange, onThirdFilterChange, onFilterAction,
                                onSelect, onScopeAction, onLoad, composer, 920125440
                            )
                            composer.q(false)
                        } else {
                            // An id is selected, the detail is missing and nothing is loading. The
                            // group is opened and closed with nothing inside.
                            composer.Z(531254330)
                            composer.q(false)
                        }
                    }
                    // Closes the column node; each of the three inner branches has already closed
                    // its own group.
                    composer.q(true)
                }
                return unit
            }
            else -> {
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1224400529)
                    // Nine checks cover the entity, launcher, scope, application, both strings and
                    // three states. The other states go into ActionTask3 without triggering a
                    // rebuild.
                    val entityChanged = composer.h(thirdValue as OrganizationEntity?)
                    val firstRef = firstState
                    val anyChanged = entityChanged or composer.h(firstRef) or composer.j(fourthValue as PublicGalleryJobLauncher) or
                        composer.j(fifthValue as CoroutineScope) or composer.j(sixthValue as M131Application) or
                        composer.h(secondState) or composer.h(seventhValue as String?) or composer.h(thirdState) or
                        composer.h(eighthValue as String?)
                    var remembered: Any? = composer.N()
                    if (anyChanged || remembered === empty) {
                        val fourthRef = fourthState
                        val fifthRef = fifthState
                        val sixthRef = sixthState
                        val eleventhRef = eleventhState
                        val thirdRef = thirdState
                        val entity = thirdValue as OrganizationEntity?
                        val actions = fourthValue as PublicGalleryJobLauncher
                        val scope = fifthValue as CoroutineScope
                        val seventhRef = seventhState
                        val eighthRef = eighthState
                        val application = sixthValue as M131Application
                        val ninthRef = ninthState
                        val tenthRef = tenthState
                        val secondRef = secondState
                        val primaryText = seventhValue as String?
                        val secondaryText = eighthValue as String?
                        val firstValueState = firstValue as v0.V_2<*>
                        // ActionTask3 takes its arguments in an order unlike the fields, starting
                        // with fourthState and the entity. Matching positions by type alone would
                        // compile even with states swapped.
                        remembered = ActionTask3(
                            fourthRef, entity, actions, scope, fifthRef, firstRef, sixthRef, seventhRef, eighthRef,
                            application, ninthRef, tenthRef, secondRef, primaryText, eleventhRef, thirdRef,
                            secondaryText, firstValueState
                        )
                        composer.k0(remembered)
                    }
                    val onClick = remembered as M5.a_2
                    composer.q(false)
                    // enabled reads seventhState through HistoryStates.isFlagSet and the second
                    // capture state as non-null Boolean, which must not hold null. The icon comes
                    // from OrganizationTopBarContent.actionIcon.
                    s0.Q1.g(
                        onClick, null,
                        !HistoryStates.isFlagSet(seventhState) && !((secondValue as v0.V_2<*>).value as Boolean),
                        null, OrganizationTopBarContent.actionIcon, composer, 196608, 26
                    )
                }
                return unit
            }
        }
    }
}
