/*
 * Defines two callable classes that bind a coroutine scope and Compose state, so UI code can pass
 * them as plain function values. One starts the ActionPanelHost coroutine for an action id. The
 * other forwards a scanned code and an optional image to scan, together with the stored state and
 * rule choice.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PanelActionReference(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val inputState: MutableState<String?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>,
    private val payload: MutableIntState,
) : (String, Boolean) -> Unit {
    override fun invoke(actionId: String, checked: Boolean) {
        // Nothing is launched while inputState holds null. The token is read once here, so later
        // changes to inputState do not reach a launch that is already running.
        val token = inputState.value ?: return
        // The returned Job is not kept, so this launch can be cancelled only by cancelling the
        // whole scope.
        scope.launch(
            block = ActionPanelHost(
                application = application,
                token = token,
                actionId = actionId,
                devMode = checked,
                loading = stateB,
                error = stateC,
                generatedUrl = stateD,
                refreshTick = payload,
            ),
        )
    }
}

// Reference to the product scan of the ticket product scan screen, bound to the screen's state.
class ProductScanReference(
    private val scope: CoroutineScope,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val application: M131Application,
    private val ruleChoice: ProductRuleChoice,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
) : (String, Bitmap?) -> Unit {
    /**
     * Each call is forwarded without checks, and the arguments follow scan's parameter order.
     */
    override fun invoke(code: String, image: Bitmap?) {
        scan(
            scope,
            firstState,
            secondState,
            application,
            ruleChoice,
            thirdState,
            fourthState,
            code,
            image,
        )
    }
}
