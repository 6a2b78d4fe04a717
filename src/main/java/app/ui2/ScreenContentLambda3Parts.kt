package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RegularLineExceptionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The buttons' actions and the bar's parts of ScreenContentLambda3, written from its calls.

/** The bar's back button (ScreenContentLambda3 kind 0's navigation icon): runs [action]. */
class NavigationBackContent(private val action: () -> Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        TextButton(onClick = { action() }) { Text("Zpět") }
    }
}

/** The bar's actions (ScreenContentLambda3 kind 0): the reload [onReload], off while [busy]. */
@Suppress("UNUSED_PARAMETER")
class ApplicationBarActions(
    scope: CoroutineScope, application: M131Application, private val busy: Boolean, private val onReload: () -> Any?,
    state: v0.V_2<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(row: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        TextButton(onClick = { onReload() }, enabled = !busy) { Text("Obnovit") }
    }
}

/**
 * The fare workspace's button (ScreenContentLambda3 kind 1): unless [busy], hands [workspace] to
 * [callback] and scrolls the list back to its top. The state and content are handed in and kept.
 */
@Suppress("UNUSED_PARAMETER")
class WorkspaceAction(
    state: v0.V_2<*>, content: M5.e, private val workspace: FareWorkspace, private val busy: Boolean,
    private val callback: M5.c_2, private val scope: CoroutineScope, private val listState: LazyListState, kind: Int,
) : M5.a_2 {
    override fun a(): Any? {
        if (busy) return Unit
        callback.invoke(workspace)
        scope.launch { listState.animateScrollToItem(0) }
        return Unit
    }
}

/**
 * ScreenContentLambda3's button actions. Kind 14: the regular line's exception [request] with the
 * text as its reason goes to the callback. Kind 15: the five states' values go to the handler.
 * Kind 21: the two texts and the count (1 to 1000) go to the callback. Guess: what each hands on.
 */
class ButtonAction private constructor(
    private val kind: Int, private val function: Any?, private val request: RegularLineExceptionRequest?,
    private val states: List<v0.V_2<*>?>,
) : M5.a_2 {
    constructor(kind: Int, callback: M5.c_2, request: RegularLineExceptionRequest, text: v0.V_2<*>, first: v0.V_2<*>, second: v0.V_2<*>, third: v0.V_2<*>) :
        this(kind, callback, request, listOf(text, first, second, third))

    constructor(function: Any?, first: v0.V_2<*>, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, function, null, listOf(first, second as v0.V_2<*>?, third as v0.V_2<*>?, fourth as v0.V_2<*>?, fifth as v0.V_2<*>?))

    override fun a(): Any? {
        val values = states.map { it?.value }
        when (kind) {
            14 -> (function as M5.c_2).invoke(request!!.copy(reason = (values[0] as String).trim()))
            15 -> (function as M5.h_2).h(values[0], values[1], values[2], values[3], values[4])
            else -> (function as M5.c_2).invoke(Triple((values[0] as String).trim(), (values[1] as String).trim(), (values[4] as String).trim().toInt()))
        }
        return Unit
    }
}
