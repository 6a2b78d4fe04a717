/*
 * Runs the one repository request that matches the form's current AuthMode and writes the outcome
 * back into the Compose state holders passed in. Login and verify hand control to onSuccess, while
 * register, reset request and reset confirm return the form to LOGIN through
 * AiSettingsScreens.resetFormState and show the response message. Any exception becomes an error
 * text chosen by mode, and the loading flag is cleared last.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal suspend fun authAction(
    application: M131Application,
    token: String?,
    onSuccess: () -> Unit,
    resetId: String?,
    mode: MutableState<AuthMode>,
    email: MutableState<String>,
    login: MutableState<String>,
    confirmation: MutableState<String>,
    rememberMe: MutableState<Boolean>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
    errorMessage: MutableState<String?>,
    messageState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // The mode is read once at the start, and each branch makes exactly one repository call.
        when (mode.value) {
            AuthMode.LOGIN -> {
                // onSuccess runs only if loginUnified returns without throwing.
                application.repository.loginUnified(login.value, newPassword.value)
                onSuccess()
            }

            AuthMode.REGISTER -> {
                // Email, login and confirmation are trimmed before sending, so surrounding spaces
                // never reach the repository; rememberMe is passed unchanged.
                val response = application.repository.registerPublicAccount(
                    email.value.trim(),
                    login.value.trim(),
                    confirmation.value.trim(),
                    rememberMe.value,
                )
                // This reset happens only after a successful request; on failure the catch leaves
                // the flag as the user set it.
                rememberMe.value = false
                AiSettingsScreens.resetFormState(
                    mode,
                    newPassword,
                    confirmPassword,
                    errorMessage,
                    messageState,
                    AuthMode.LOGIN,
                )
                // This is assigned after resetFormState, which also receives messageState, so the
                // response message is the value that remains.
                messageState.value = response.message
            }

            AuthMode.RESET_REQUEST -> {
                val response = application.repository.requestPublicPasswordReset(login.value.trim())
                AiSettingsScreens.resetFormState(
                    mode,
                    newPassword,
                    confirmPassword,
                    errorMessage,
                    messageState,
                    AuthMode.LOGIN,
                )
                messageState.value = response.message
            }

            AuthMode.VERIFY -> {
                // If token is null, requireNotNull throws IllegalArgumentException before any
                // request is made, and the catch below handles it like a failed verification.
                application.repository.verifyPublicAccount(
                    requireNotNull(token),
                    newPassword.value,
                    confirmPassword.value,
                )
                onSuccess()
            }

            AuthMode.RESET_CONFIRM -> {
                // Arguments are evaluated left to right, so a missing resetId fails before token
                // is checked and before any request is sent.
                val response = application.repository.confirmPublicPasswordReset(
                    requireNotNull(resetId),
                    requireNotNull(token),
                    newPassword.value,
                    confirmPassword.value,
                )
                AiSettingsScreens.resetFormState(
                    mode,
                    newPassword,
                    confirmPassword,
                    errorMessage,
                    messageState,
                    AuthMode.LOGIN,
                )
                messageState.value = response.message
            }
        }
    } catch (error: Exception) {
        // mode.value is read again here to pick the fallback text. For example, a failing
        // RESET_CONFIRM request gets the text saying the new password could not be saved.
        errorMessage.value = BookingScreenUtils.extractErrorMessage(
            exception = error,
            fallback =
                when (mode.value) {
                    AuthMode.REGISTER -> "Účet se nepodařilo založit. Zkontrolujte údaje a připojení."
                    AuthMode.RESET_REQUEST -> "Žádost o obnovu hesla se nepodařilo odeslat."
                    AuthMode.VERIFY -> "Účet se nepodařilo ověřit. Odkaz mohl vypršet."
                    AuthMode.RESET_CONFIRM -> "Nové heslo se nepodařilo uložit. Odkaz mohl vypršet."
                    AuthMode.LOGIN -> "Přihlášení se nezdařilo. Zkontrolujte údaje a připojení."
                },
        )
    } finally {
        // This runs after success and after a handled error alike, so the loading flag is false
        // whenever this function ends.
        loadingState.value = false
    }
}
