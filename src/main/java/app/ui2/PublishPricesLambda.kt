/*
 * Publishes reviewed prices. It builds a "publish" request from the session, sends it through the
 * supplied suspend call, applies the response to the wizard state, and then sets a status message
 * chosen by `isSaving`. `PublishPricesLambda` wraps this as a suspend function of a CoroutineScope
 * so callers can launch it as a job.
 */
package app.ui2

import com.google.gson.JsonObject as PricePayload

internal suspend fun publishPrices(
    session: CategoryState,
    isSaving: Boolean,
    publishCall: suspend (PricePayload) -> PricePayload,
) {
    // If this call throws, neither the wizard state nor the status message changes, because both
    // steps come after it.
    val response = publishCall(session.buildRequest("publish"))
    AiSettingsScreens.applyWizardState(session, isSaving, response, false)
    // When saving, the message says the price list is ready for use on save. Otherwise it says the
    // prices are published.
    session.statusMessageState.value = if (isSaving) {
        "Zkontrolovaný ceník je připravený k použití při uložení akce."
    } else {
        "Zkontrolované ceny jsou publikovány pro zvolený ceník."
    }
}

/** The publish as a submit job: (continuation, publish call, workspace, saving) as the callers pass them. */
class PublishPricesLambda(
    private val continuation: Any?,
    private val publishCall: Function2<*, *, *>,
    private val session: CategoryState,
    private val isSaving: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        publishPrices(session, isSaving, publishCall as suspend (PricePayload) -> PricePayload)
}
