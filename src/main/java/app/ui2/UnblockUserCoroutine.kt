/*
 * Unblocks one user through the repository as a coroutine body and updates Compose state with the
 * result. A confirmed removal drops that user from the list and sets a success message, a failure
 * sets an error text, and the pending selection is cleared afterwards.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.UserSafetyBlockedUserDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class UnblockUserCoroutine(
    private val application: M131Application,
    private val blockedUser: UserSafetyBlockedUserDto,
    private val blockedUsers: MutableState<List<UserSafetyBlockedUserDto>>,
    private val successMessage: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val pendingUnblock: MutableState<UserSafetyBlockedUserDto?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            application.repository.unblockUser(blockedUser.userId)
        }.onSuccess { result ->
            if (result.removed) {
                // The list is filtered by the userId in the result rather than the requested one,
                // and only when removed is true; otherwise the list and message stay as they were.
                blockedUsers.value = blockedUsers.value.filterNot { it.userId == result.userId }
                successMessage.value = "Uživatel ${blockedUser.displayName} byl odblokován."
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            errorState.value = extractErrorMessage(
                error as? Exception ?: Exception(error),
                "Uživatele se nepodařilo odblokovat.",
                null
            )
        }
        // This line is not reached when cancellation is rethrown, so the pending user stays set in
        // that case.
        pendingUnblock.value = null
    }
}
