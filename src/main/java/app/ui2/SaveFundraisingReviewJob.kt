/*
 * Saves one moderation decision on a fundraising item and reloads the screen on success. The first
 * non-null field among revision, campaign, bank profile and report picks the repository call. The
 * outcome is reported through the shared success, error and saving states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.saveFundraisingReviewJob(
    action: ReviewAction,
    application: M131Application,
    revisionNote: String,
    pendingAction: MutableState<ReviewAction?>,
    success: MutableState<String?>,
    state: MutableState<ScreenState?>,
    error: MutableState<String?>,
    detailRepositoryId: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    // runCatching turns any failure into the error message below instead of throwing it.
    val result = runCatching {
        if (action.revision != null) {
            application.repository.reviewFundraisingRevision(
                action.revision.revisionId,
                action.action,
                revisionNote,
            )
        } else if (action.campaign != null) {
            application.repository.setFundraisingVisibility(
                action.campaign.id,
                action.action,
                revisionNote,
            )
        } else if (action.bankProfile != null) {
            application.repository.reviewFundraisingBankProfile(
                action.bankProfile.id,
                action.action,
                action.bankProfile.paymentIdentityFingerprint,
            )
        } else {
            // This call runs only when the other three fields are null. A null report throws here
            // and ends up in the error branch.
            application.repository.reviewFundraisingReport(
                action.report!!.id,
                action.action,
            )
        }
    }
    if (result.isSuccess) {
        pendingAction.value = null
        success.value = "Rozhodnutí bylo uloženo."
        // The pending action is cleared before the reload, so a successful decision does not
        // remain selected.
        disposeScreen(this, application, state, error, detailRepositoryId)
    }
    result.exceptionOrNull()?.let { error.value = errorMessage("Rozhodnutí se nepodařilo uložit.", it) }
    // Saving is cleared after both success and failure.
    saving.value = false
}
