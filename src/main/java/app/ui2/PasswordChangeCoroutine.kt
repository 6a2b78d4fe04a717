/*
 * Runs a password change as a suspend function value. It sends the current, new and confirmation
 * passwords to the repository, then writes the outcome into Compose state holders owned by the
 * caller.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

class PasswordChangeCoroutine(
    private val application: M131Application,
    private val currentPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
    private val isLoading: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
    private val isSubmitting: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = application.repository.changePublicPassword(
                currentPassword,
                newPassword,
                confirmPassword
            )
            // Only the success path clears isLoading and publishes the server's message.
            isLoading.value = false
            message.value = response.message
        } catch (e: Exception) {
            // On failure only error is written; message and isLoading keep their earlier values.
            error.value = extractErrorMessage(
                e,
                "Heslo se nepodařilo změnit.",
                null
            )
        } finally {
            // This runs on success and on failure, so the submitting flag is always released once
            // the request ends.
            isSubmitting.value = false
        }
    }
}
