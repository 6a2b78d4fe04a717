/*
 * Sends the reviewed regular-line proposal to the remote service after the user confirms it, then
 * clears the review and fare state and stores the returned line id.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

internal suspend fun CreationViewModel.applyRegularLine(confirmed: Boolean) {
    val rose = uiStateView.value
    val review = requireNotNull(rose.review)
    // Fails unless the review is confirmed, applicable, not completed and not denied, so the
    // request is never sent for an unfinished review.
    require(!rose.denied && confirmed && review.canApply && !review.completed) { "Nejprve zkontrolujte a potvrďte návrh linky bez nevyřešených chyb." }
    val dto = remote.applyRegular(rose.bundleId, rose.nodeId, CreationEditorApplyRequest(review.revision, requireNotNull(review.fingerprint)))
    uiState.value = uiState.value.copy(review = null, fares = null, appliedLineId = dto.lineId, error = null, denied = false, notice = "Linka je uložená jako neveřejný koncept. Pokračujte kontrolou kalendáře a spojů; aktivaci potvrdíte samostatně.")
}
