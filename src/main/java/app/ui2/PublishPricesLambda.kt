package app.ui2

import model.PricePayload

/**
 * Publishes the session's prices and updates the wizard from the server response. If publishCall
 * throws, the wizard state and status message stay as they were.
 */
internal suspend fun publishPrices(
    session: CategoryState,
    isSaving: Boolean,
    publishCall: suspend (PricePayload) -> PricePayload,
) {
    val response = publishCall(session.buildRequest("publish"))
    applyWizardState(session, isSaving, response, false)
    // The message depends on isSaving: prices are either staged for the event save or published
    // directly.
    session.statusMessage.value = if (isSaving) {
        "Zkontrolovaný ceník je připravený k použití při uložení akce."
    } else {
        "Zkontrolované ceny jsou publikovány pro zvolený ceník."
    }
}
