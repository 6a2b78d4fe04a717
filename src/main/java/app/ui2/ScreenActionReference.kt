/*
 * Packs the fifteen arguments of one of two screen actions into a single zero-argument function
 * object that can be run later. Each constructor fixes kind and stores its arguments in shared
 * fields, and some of those fields hold different types depending on kind. invoke switches on
 * kind, casts the fields back and calls navigateBack or dispatchAction with them in their original
 * order. The name and JVM signature given to FunctionReferenceImpl describe the referenced
 * function for reflection and for comparing references.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Function reference to either the back navigation of the fleet braking screen (kind 0)
 * or the refresh of the fundraising screen (kind 1).
 */
class ScreenActionReference : FunctionReferenceImpl, () -> Any? {
    /**
     * Selects the branch in invoke: 0 for the constructor taking onBack, 1 for the one taking
     * string keys. invoke treats any value other than 0 as the second branch.
     */
    val kind: Int
    /**
     * Holds the onBack callback when kind is 0 and the first string key when kind is 1. invoke
     * casts it to match, so a kind that disagrees with the contents throws ClassCastException.
     */
    val callbackOrKey: Any?
    val firstState: MutableState<Any?>
    val secondState: MutableState<Any?>
    val thirdState: MutableState<Any?>
    val fourthState: MutableState<Any?>
    val fifthState: MutableState<Any?>
    /**
     * Shared slot: the OrganizationEntity for kind 0, the third string key for kind 1.
     */
    val entityOrKey: Any?
    val scope: CoroutineScope
    val sixthState: MutableState<Any?>
    val seventhState: MutableState<Any?>
    val application: M131Application
    /**
     * Shared slot: the FleetEditorTargetDto for kind 0, the fourth string key for kind 1.
     */
    val targetOrKey: Any?
    val eighthState: MutableState<Any?>
    val ninthState: MutableState<Any?>
    /**
     * Shared slot: the last MutableState for kind 0, the second string key for kind 1. It is
     * declared Any? so both fit.
     */
    val stateOrKey: Any?

    constructor(
        onBack: () -> Unit,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        organization: OrganizationEntity,
        scope: CoroutineScope,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        application: M131Application,
        target: FleetEditorTargetDto,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
        lastState: MutableState<Any?>,
    ) : super(
        0,
        kotlin.jvm.internal.l_2::class.java,
        "navigateBack",
        "FleetBrakingScreen\$navigateBack(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcz/valrator/kontrola/data/OrganizationEntity;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcz/valrator/kontrola/M131Application;Lcz/valrator/kontrola/data/FleetEditorTargetDto;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
        0,
    ) {
        // Each field is assigned exactly once here, so invoke can hand the values back in the
        // parameter order of navigateBack.
        kind = 0
        callbackOrKey = onBack
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        entityOrKey = organization
        this.scope = scope
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.application = application
        targetOrKey = target
        this.eighthState = eighthState
        this.ninthState = ninthState
        stateOrKey = lastState
    }

    /**
     * Four string keys are interleaved with states. The keys go into the Any? slots because the
     * typed fields hold states, and invoke rebuilds dispatchAction's parameter order from them.
     */
    constructor(
        firstKey: String,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        secondKey: String,
        scope: CoroutineScope,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        application: M131Application,
        fifthState: MutableState<Any?>,
        thirdKey: String,
        fourthKey: String,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        eighthState: MutableState<Any?>,
        ninthState: MutableState<Any?>,
    ) : super(
        0,
        kotlin.jvm.internal.l_2::class.java,
        "refreshCurrent",
        "FundraisingScreen\$refreshCurrent(Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcz/valrator/kontrola/M131Application;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
        0,
    ) {
        kind = 1
        callbackOrKey = firstKey
        this.firstState = firstState
        this.secondState = secondState
        // The second key goes to stateOrKey rather than to the next state slot, and invoke reads
        // it back as the fourth argument.
        stateOrKey = secondKey
        this.scope = scope
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.application = application
        this.fifthState = fifthState
        entityOrKey = thirdKey
        targetOrKey = fourthKey
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
    }

    /**
     * The generic MutableState casts below cannot be checked at runtime. Only the outer type is
     * verified, so a state holding the wrong value type fails later, where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // The arguments match the first constructor's parameters one to one, with the three
            // Any? slots cast back to their kind 0 types.
            0 -> navigateBack(
                callbackOrKey as () -> Unit, firstState, secondState, thirdState, fourthState, fifthState,
                entityOrKey as OrganizationEntity, scope, sixthState, seventhState, application,
                targetOrKey as FleetEditorTargetDto, eighthState, ninthState, stateOrKey as MutableState<Any?>,
            )
            else -> dispatchAction(
                callbackOrKey as String, firstState as MutableState<FlowPendingCancel>, secondState as MutableState<FundraisingEventSupportDto?>, stateOrKey as String, scope, thirdState as MutableState<Boolean>,
                fourthState as MutableState<String?>, application, fifthState as MutableState<OrganizationFundraisingOverviewDto?>, entityOrKey as String, targetOrKey as String, sixthState as MutableState<FundraisingEventSupportDto?>,
                seventhState as MutableState<List<FundraisingCampaignDto>>, eighthState as MutableState<Boolean>, ninthState as MutableState<FundraisingReviewQueueDto?>,
            )
        }
        // The results of navigateBack and dispatchAction are discarded, so callers get Unit
        // whichever branch ran.
        return Unit
    }
}
