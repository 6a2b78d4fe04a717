/*
 * Holds a set of states and a coroutine scope and, when invoked with a new filter value, stores it
 * and relaunches EventComposables.launchUpdate. The kind field, fixed by whichever secondary
 * constructor is used, decides how the stored fields are ordered into that call and whether a
 * second state is also reset. Each invocation returns Unit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import cz.valrator.kontrola.M131Application

class FilterChangeHandler private constructor(
    val kind: Int,
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val results: CoroutineScope,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
    val application: M131Application,
    val text: String,
    val stateE: MutableState<Any?>,
) : Function1<Any?, Any?> {
    constructor(
        stateDefault: MutableState<Any?>,
        stateSave: CoroutineScope,
        stateLegend: MutableState<Any?>,
        scope: MutableState<Any?>,
        app: M131Application,
        state: String,
        stateFind: MutableState<Any?>,
        stateSnackbar: MutableState<Any?>,
    ) : this(0, stateDefault, stateLegend, stateSave, scope, stateFind, app, state, stateSnackbar)

    constructor(
        defaultRegion: MutableState<Any?>,
        currentRegion: MutableState<Any?>,
        scope: CoroutineScope,
        state: MutableState<Any?>,
        stateFind: MutableState<Any?>,
        app: M131Application,
        search: String,
        query: MutableState<Any?>,
    ) : this(1, defaultRegion, currentRegion, scope, state, stateFind, app, search, query)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects an Int; any other value makes the cast throw before any state
                // changes.
                val category = value as Int
                stateA.value = category
                EventComposables.launchUpdate(stateB, results, stateC, stateD, application, text, stateA, stateE)
                return Unit
            }
            else -> {
                val region = value as String
                stateA.value = region
                // Kind 1 also sets stateB to 1 before the update is launched, so the launch sees
                // both new values.
                stateB.value = 1
                EventComposables.launchUpdate(stateC, results, stateD, stateA, application, text, stateB, stateE)
                return Unit
            }
        }
    }
}
