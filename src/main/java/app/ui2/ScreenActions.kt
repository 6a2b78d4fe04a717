/*
 * Each public constructor fixes a kind code and packs its seven arguments into the same eight
 * untyped slots. a() runs perform(), which branches on kind and casts the slots back to the types
 * that kind stored. For the timetable and seat-plan kinds it sets a busy flag, clears an error,
 * then launches work on the coroutine scope. The conversation kind reloads options only when none
 * are cached, and the studio kind runs at once with no coroutine. A constructor's slot mapping and
 * its branch in perform() must change together, or a cast fails at runtime.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationOptionsDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One action class shared by several screens; kind selects what invoke() does.
class ScreenActions private constructor(
    private val kind: Int,
    private val scope: Any?,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: Any?,
    private val stateD: Any?,
    private val application: Any?,
    private val context: Any?,
) : M5.a_2 {

    // Shares the timetable PDF of a managed event.
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity?,
        eventState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        resultState: MutableState<Any?>,
    ) : this(0, scope, eventState, busyState, errorState, resultState, application, entity)

    // Opens the compose view of internal messaging.
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        screenState: MutableState<Any?>,
        selectedState: MutableState<Any?>,
        draftState: MutableState<Any?>,
        optionsState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
    ) : this(1, scope, screenState, selectedState, draftState, optionsState, application, loadingState)

    // Activates a managed seat plan.
    constructor(
        scope: CoroutineScope,
        busyState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        application: M131Application,
        entity: OrganizationEntity,
        ride: ReservationRideSummaryDto,
        onActivated: (Any?) -> Unit,
    ) : this(4, scope, busyState, errorState, ride, onActivated, application, entity)

    // Shares the timetable PDF of a regular line.
    constructor(
        scope: CoroutineScope,
        lineState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        application: M131Application,
        context: Context,
        resultState: MutableState<Any?>,
    ) : this(3, scope, lineState, busyState, errorState, resultState, application, context)

    // Returns from the creative studio.
    constructor(
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
    ) : this(2, sixthState, firstState, secondState, thirdState, fourthState, seventhState, fifthState)

    /**
     * Returns Unit to callers of a() once perform() has finished its synchronous part; launched
     * coroutines may still be running.
     */
    override fun a(): Any {
        perform()
        return Unit
    }

    /**
     * The casts are unchecked because every slot is typed Any?; only the constructor-to-kind
     * mapping keeps them correct.
     */
    @Suppress("UNCHECKED_CAST")
    private fun perform() {
        when (kind) {
            // The managed-event constructor stores eventState in stateA, busyState in stateB,
            // errorState in stateC, resultState in stateD and the entity in context.
            0 -> {
                // A null entity or a null event leaves every state untouched.
                val entity =
                    context as OrganizationEntity?
                if (entity != null) {
                    val event =
                        stateA.value as ManagedEventDto?
                    if (event != null) {
                        // The busy flag is set and the error cleared before launching, so both
                        // change before the coroutine starts.
                        stateB.value = true
                        val errorState = stateC as MutableState<Any?>
                        errorState.value = null
                        (scope as CoroutineScope).launch {
                            TimetablePdfShare(
                                application as M131Application,
                                entity,
                                event,
                                stateD as MutableState<String?>,
                                errorState as MutableState<String?>,
                                stateB as MutableState<Boolean>,
                            )
                        }
                    }
                }
            }

            // The messaging constructor stores screenState in stateA, selectedState in stateB,
            // draftState in stateC, optionsState in stateD and loadingState in context.
            1 -> {
                stateA.value =
                    LoadingKind.COMPOSE
                // stateB is also passed to the options loader as its String? state.
                stateB.value = null
                (stateC as MutableState<Any?>).value = null
                val optionsState = stateD as MutableState<Any?>
                // Options already loaded end the action here, after the screen switch, so the
                // loading flag is not raised again.
                if (optionsState.value as InternalConversationOptionsDto? != null) {
                    return
                }
                val loadingState = context as MutableState<Any?>
                // The loading flag is raised before the loader coroutine is launched, and the
                // loader receives that same flag.
                ConversationUi.setFlag(
                    loadingState as MutableState<Boolean>,
                    true
                )
                (scope as CoroutineScope).launch(block = LoadConversationOptions(
                    application as M131Application,
                    optionsState as MutableState<InternalConversationOptionsDto?>,
                    stateB as MutableState<String?>,
                    loadingState
                ))
            }

            // The studio constructor stores the sixth state in scope, the seventh in application
            // and the fifth in context. The call below reads the slots back in first-to-seventh
            // order, so returnFromCreativeStudio gets the arguments in constructor order.
            2 -> {
                returnFromCreativeStudio(
                    stateA,
                    stateB,
                    stateC as MutableState<Any?>,
                    stateD as MutableState<Any?>,
                    context as MutableState<Any?>,
                    scope as MutableState<Any?>,
                    application as MutableState<Any?>
                )
            }

            // The regular-line constructor stores lineState in stateA, busyState in stateB,
            // errorState in stateC, resultState in stateD and the Android Context in context.
            3 -> {
                val line =
                    stateA.value as RegularLineDetailDto? ?: return
                // A line with a blank timetablePdfUrl returns before the busy flag or error
                // change.
                if (line.timetablePdfUrl.isBlank()) {
                    return
                }
                stateB.value = true
                val errorState = stateC as MutableState<Any?>
                errorState.value = null
                (scope as CoroutineScope).launch {
                    // The action object is built and its run() called inside the coroutine, so
                    // this branch does not wait for it.
                    TimetablePdfShareAction(
                        application as M131Application,
                        line,
                        context as Context,
                        stateD as MutableState<String?>,
                        errorState as MutableState<String?>,
                        stateB as MutableState<Boolean>,
                    ).run()
                }
            }

            else -> {
                // Every kind other than 0 to 3 ends here; the seat-plan constructor passes 4 and
                // stores busyState in stateA, errorState in stateB, the ride in stateC,
                // onActivated in stateD and the entity in context.
                ReservationManagementScreen.setBooleanState(
                    stateA as MutableState<Boolean>,
                    true
                )
                // The error is cleared after the busy flag is set and before the coroutine is
                // launched.
                stateB.value = null
                (scope as CoroutineScope).launch {
                    SeatPlanActivation(
                        application as M131Application,
                        context as OrganizationEntity,
                        stateC as ReservationRideSummaryDto,
                        stateD as (Any?) -> Unit,
                        stateB as MutableState<String?>,
                        stateA as MutableState<Boolean>,
                    )
                }
            }
        }
    }
}
