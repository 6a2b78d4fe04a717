/*
 * Runs one password change through the repository while driving Compose state. It raises the
 * loading flag and clears any earlier error, then sends the current old, new and confirmation
 * fields. On success it empties all three fields and shows a Czech confirmation; on failure it
 * shows the exception message or a fixed fallback. Loading is lowered after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MemberPasswordRequest

private class ChangePasswordTask(
    private val loading: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val oldPassword: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val successMessage: MutableState<String?>,
) {
    suspend fun run() {
        loading.value = true
        errorState.value = null
        // runCatching also catches cancellation and any other throwable, so the code below always
        // reaches the loading reset.
        val result = runCatching {
            application.repository.governance.changeMemberPassword(
                MemberPasswordRequest(
                    currentPassword = oldPassword.value,
                    newPassword = newPassword.value,
                    newPasswordConfirm = confirmPassword.value,
                )
            )
        }
        if (result.isSuccess) {
            oldPassword.value = ""
            newPassword.value = ""
            confirmPassword.value = ""
            successMessage.value = "Heslo bylo změněno."
        }
        result.onFailure { failure ->
            errorState.value = failure.message ?: "Heslo se nepodařilo změnit."
        }
        loading.value = false
    }
}
