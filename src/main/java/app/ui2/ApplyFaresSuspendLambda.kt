/*
 * Applies the confirmed regular fares for the current bundle and node, records a notice, then
 * reloads the fares into the UI state.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

suspend fun CreationViewModel.applyFaresSuspendLambda(requestConfirmed: Boolean): Unit {
    val current = uiStateView.value
    val prices = requireNotNull(current.fares)
    // Applying requires a loaded fare set that is not denied, an explicit confirmation and
    // canApply; otherwise it throws with the message shown to the user.
    if (current.denied || !requestConfirmed || !prices.canApply) {
        throw IllegalArgumentException("Nejprve potvrďte částky, šablony a platnost cen pro spoje.")
    }
    val localRepository = remote
    // Revision and fingerprint from the loaded fares go into the request.
    val applied = localRepository.applyRegularFares(
        current.bundleId,
        current.nodeId,
        CreationEditorApplyRequest(prices.revision, prices.fingerprint)
    ).projection
    // Mentions kept prices only when the projection lists preserved entries.
    val appliedResultSuffixSymbol = if (applied?.getAsJsonArray("preserved")?.size()?.takeIf { it > 0 } != null) {
        " Použité nebo ručně upravené ceny zůstaly zachované."
    } else {
        ""
    }
    val message = "Ceny byly převzaty. Žádné jízdenky nebyly vydány.$appliedResultSuffixSymbol"
    // State is read again after the suspend call, and fares are cleared before the reload.
    val latest = uiState.value
    val refreshedFares = latest.copy(fares = null, appliedLineId = prices.targetLineId, notice = message)
    uiState.value = refreshedFares
    val reloadedFares = remote.regularFares(current.bundleId, current.nodeId)
    // The reloaded fares are copied onto the latest state, so changes made during the reload are
    // kept.
    val updatedSyncId = uiState.value
    uiState.value = updatedSyncId.copy(fares = reloadedFares)
}
