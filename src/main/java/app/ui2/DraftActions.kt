/*
 * Turns one callback into one of two suspend operations chosen by kind. Each runs through
 * PreviewMapper.launchWithFeedback, which receives the shared saved, loading and error states, the
 * navigator and a Czech success message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetDto
import kotlinx.coroutines.CoroutineScope

/**
 * Both branches take the same application, seoTarget and draftState and differ only in how value
 * is cast and which task runs.
 */
class DraftActions(
    val application: M131Application,
    val seoTarget: SeoTargetDto,
    val draftState: MutableState<JsonObject?>,
    val scope: CoroutineScope,
    val savedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String>,
    val navigator: v0.a0_2,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    // kind 0 saves the draft configuration, any other kind restores a revision
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A kind 0 caller must pass a JsonObject; anything else throws ClassCastException
                // before launchWithFeedback is called.
                val configuration = value as JsonObject
                PreviewMapper.launchWithFeedback(
                    scope = scope,
                    savedState = savedState,
                    loadingState = loadingState,
                    errorState = errorState,
                    navigator = navigator,
                    successMessage = "Koncept byl uložen.",
                ) { updateSeoTarget(application, seoTarget, configuration, draftState) }
            }

            else -> {
                // A non-String value throws ClassCastException here, so no task is launched.
                val revisionId = value as String
                PreviewMapper.launchWithFeedback(
                    scope = scope,
                    savedState = savedState,
                    loadingState = loadingState,
                    errorState = errorState,
                    navigator = navigator,
                    successMessage = "Revize byla obnovena jako koncept.",
                ) { restoreSeoTargetTask(application, seoTarget, revisionId, draftState) }
            }
        }
    }
}
