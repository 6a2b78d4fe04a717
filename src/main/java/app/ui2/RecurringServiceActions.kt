/*
 * Turns a UI event into one of three asynchronous management actions, chosen by the integer kind
 * that each secondary constructor fixes: validating and saving a recurring-service exception,
 * opening a service, or saving a route. The instance is itself the callback. invoke casts its
 * argument and the three extra slots to the types its kind expects, sets loading and error state
 * synchronously, and then launches a coroutine in the given scope that receives the remaining
 * states. The seven MutableState slots mean different things per kind, so constructor argument
 * order is what binds each state to its role.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringExceptionWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Akce správy pravidelných spojů a linek: uložení výjimky (0), otevření spoje (1) a uložení linky (2).
 */
class RecurringServiceActions private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val seventhState: MutableState<Any?>,
    private val firstExtra: Any?,
    private val secondExtra: Any?,
    private val thirdExtra: Any?,
) : (Any?) -> Unit {

    /**
     * Kind 0: firstExtra and secondExtra hold the two keys and thirdExtra holds onSaved; invoke
     * then expects a RecurringExceptionEditor.
     */
    constructor(
        onSaved: () -> Unit,
        scope: CoroutineScope,
        application: M131Application,
        firstKey: String,
        secondKey: String,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
    ) : this(
        0, scope, application,
        firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
        firstKey, secondKey, onSaved,
    )

    /**
     * Kind 1: the keys go to firstExtra and secondExtra, and extraState is kept untyped in
     * thirdExtra; invoke then expects the service id as a String.
     */
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        application: M131Application,
        firstKey: String,
        secondKey: String,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(
        1, scope, application,
        firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
        firstKey, secondKey, extraState,
    )

    /**
     * Kind 2: the organization is stored in firstExtra and the two extra states in secondExtra and
     * thirdExtra; invoke then expects a ManagedRouteWriteRequest.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
        secondExtraState: MutableState<Any?>,
        thirdExtraState: MutableState<Any?>,
    ) : this(
        2, scope, application,
        firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
        organization, secondExtraState, thirdExtraState,
    )

    /**
     * Each branch casts p1 before touching any state, so a p1 of the wrong type fails with
     * ClassCastException without changing the UI.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val editor = p1 as RecurringExceptionEditor
                val serviceDate = editor.serviceDate
                val serviceState = firstState
                // Without a loaded service the call does nothing: no error is shown and no save
                // starts.
                val service = serviceState.value as ManagedRecurringServiceDto?
                if (service != null) {
                    val serviceForm = secondState.value as ManagedRecurringServiceWriteRequest?
                    val date = runCatching { LocalDate.parse(serviceDate.trim()) }.getOrNull()
                    val action = editor.action
                    // Checks run in order and the first failure wins: an unparsable date, then a
                    // date outside the validity period, then an action other than include or
                    // exclude.
                    val error: String? = if (date == null) {
                        "Datum v\u00fdjimky mus\u00ed b\u00fdt ve form\u00e1tu RRRR-MM-DD."
                    } else {
                        // Bounds come from the edited form, not the loaded service; if the form is
                        // null or either bound fails to parse, the range check is skipped.
                        val validFrom = serviceForm?.let { runCatching { LocalDate.parse(it.validFrom) }.getOrNull() }
                        val validUntil = serviceForm?.let { runCatching { LocalDate.parse(it.validUntil) }.getOrNull() }
                        // Both bounds are inclusive: a date equal to validFrom or validUntil
                        // passes, while one day after validUntil gets the out-of-range message.
                        if (validFrom != null && validUntil != null && (date < validFrom || date > validUntil)) {
                            "V\u00fdjimka mus\u00ed le\u017eet v obdob\u00ed platnosti pravideln\u00e9ho spoje."
                        } else if (action !in listOf("include", "exclude")) {
                            "Vyberte, zda se m\u00e1 datum p\u0159idat, nebo vynechat."
                        } else {
                            null
                        }
                    }
                    val errorState = thirdState
                    if (error != null) {
                        errorState.value = error
                    } else {
                        // The request carries the trimmed date and reason; dstFold is sent only
                        // for include and is null for exclude.
                        val writeRequest = ManagedRecurringExceptionWriteRequest(
                            serviceDate.trim(),
                            action,
                            editor.reason.trim(),
                            if (action == "include") editor.dstFold else null,
                        )
                        // The saving flag is raised, the old error cleared and fifthState reset
                        // before the launch, so the pending save shows at once; these same states
                        // are handed to the coroutine.
                        val savingState = fourthState
                        savingState.value = true
                        errorState.value = null
                        val clearedState = fifthState
                        clearedState.value = null
                        val onSaved = thirdExtra as () -> Unit
                        val firstKey = firstExtra as String
                        val secondKey = secondExtra as String
                        // service and writeRequest are captured here as validated, so later edits
                        // to the states do not change what this launch saves.
                        scope.launch {
                            saveExceptionCoroutine(
                                editor,
                                application,
                                firstKey,
                                secondKey,
                                service,
                                writeRequest,
                                onSaved,
                                sixthState,
                                serviceState,
                                seventhState,
                                clearedState,
                                errorState,
                                savingState,
                            )
                        }
                    }
                }
            }

            1 -> {
                val serviceId = p1 as String
                // firstState becomes true and secondState and thirdState are cleared before the
                // launch; firstState is also the coroutine's last argument.
                firstState.value = true
                secondState.value = null
                thirdState.value = null
                val firstKey = firstExtra as String
                val secondKey = secondExtra as String
                // Unchecked cast: the generic type of the stored state is not verified at runtime.
                val extraState = thirdExtra as MutableState<Any?>
                scope.launch {
                    openServiceCoroutine(
                        application,
                        firstKey,
                        secondKey,
                        serviceId,
                        fourthState,
                        fifthState,
                        sixthState,
                        seventhState,
                        extraState,
                        secondState,
                        firstState,
                    )
                }
            }

            else -> {
                val form = p1 as ManagedRouteWriteRequest
                val organization = firstExtra as OrganizationEntity
                // route may be null and is passed through as read.
                val route = firstState.value as ManagedRouteDto?
                secondState.value = true
                thirdState.value = null
                fourthState.value = null
                val thirdExtraState = thirdExtra as MutableState<Any?>
                val secondExtraState = secondExtra as MutableState<Any?>
                scope.launch {
                    saveRouteCoroutine(
                        route,
                        application,
                        organization,
                        form,
                        fifthState,
                        sixthState,
                        firstState,
                        seventhState,
                        secondExtraState,
                        fourthState,
                        thirdExtraState,
                        thirdState,
                        secondState,
                    )
                }
            }
        }
    }
}
