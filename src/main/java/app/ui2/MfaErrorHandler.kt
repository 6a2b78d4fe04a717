/*
 * Handles an error by first clearing one state, then storing the purpose for manager_mfa_required
 * with a non-blank purpose, or otherwise showing the message.
 */
package app.ui2

import androidx.compose.runtime.MutableState

private class MfaErrorHandler(
    private val clearState: MutableState<String?>,
    private val mfaPurposeState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val mode: Int
) : (String, String, String) -> Unit {
    override operator fun invoke(code: String, message: String, purpose: String) {
        clearState.value = null
        if (code == "manager_mfa_required" && purpose.isNotBlank()) {
            mfaPurposeState.value = purpose
        } else {
            messageState.value = message
        }
    }
}
