package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The job and the scan PanelActionReference.kt starts and that exist nowhere under these names, written from its calls.

/**
 * PanelActionReference's job: the MetaAdActionRunner (the same eight values in the
 * same order) runs the Meta lead ad action [actionId] for the draft [token], [devMode] being the
 * acknowledged daily budget; [generatedUrl] takes the runner's notice and [refreshTick] counts up.
 */
internal fun ActionPanelHost(
    application: M131Application,
    token: String,
    actionId: String,
    devMode: Boolean,
    loading: MutableState<Any?>,
    error: MutableState<Any?>,
    generatedUrl: MutableState<Any?>,
    refreshTick: MutableIntState,
): suspend CoroutineScope.() -> Unit = {
    MetaAdActionRunner(application, token, actionId, devMode, loading, error, generatedUrl, refreshTick).run()
}

/**
 * ProductScanReference's scan: a code the camera read for [ruleChoice]'s rule is checked in the
 * chosen [mode] by the scanTicketProduct while no outcome is shown, the frame it came
 * from frozen over the preview and the code kept in [lastCode] (ScanEvaluation does the same for
 * a ride). Guess: which of the four states is which.
 */
internal fun scan(
    scope: CoroutineScope,
    frozenFrame: MutableState<Any?>,
    outcome: MutableState<Any?>,
    application: M131Application,
    ruleChoice: ProductRuleChoice,
    mode: MutableState<Any?>,
    lastCode: MutableState<Any?>,
    code: String,
    image: Bitmap?,
) {
    if (outcome.value != null || frozenFrame.value != null) return
    frozenFrame.value = image
    lastCode.value = code
    scope.launch {
        scanTicketProduct(application, ruleChoice, code, v0.V_2.of<ScanMode>(mode), v0.V_2.of<ScanOutcome?>(outcome))
    }
}
