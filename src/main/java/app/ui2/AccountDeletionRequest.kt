package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Odešle žádost o výmaz veřejného účtu a promítne ji do profilu.
private suspend fun M131Application.accountDeletionRequest(
    profile: MutableState<PublicProfileDto?>,
    confirmDialogVisible: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
) {
    // Busy is only reset here in finally, never set, so the caller must set it before calling.
    try {
        val ticket = repository.requestPublicAccountDeletion()
        // If no profile is loaded yet, the ticket is dropped and the profile stays null.
        profile.value = profile.value?.copy(deletionRequest = ticket)
        // On failure the dialog stays open so the user can retry.
        confirmDialogVisible.value = false
        notice.value = "Žádost o výmaz byla předána superadminovi."
    } catch (exception: Exception) {
        error.value = extractErrorMessage(exception, "Žádost se nepodařilo odeslat.")
    } finally {
        busy.value = false
    }
}

/**
 * [accountDeletionRequest] as its callers launch it (the continuation argument is unused), once
 * they have set [busy] and cleared [error]: the profile, the confirmation dialog, the notice.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class AccountDeletionRequest(
    continuation: Continuation<*>?,
    private val application: M131Application,
    private val profile: MutableState<*>,
    private val confirmDialogVisible: MutableState<*>,
    private val notice: MutableState<*>,
    private val error: MutableState<*>,
    private val busy: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = application.accountDeletionRequest(
        profile as MutableState<PublicProfileDto?>, confirmDialogVisible as MutableState<Boolean>, busy as MutableState<Boolean>,
        notice as MutableState<String?>, error as MutableState<String?>,
    )
}
