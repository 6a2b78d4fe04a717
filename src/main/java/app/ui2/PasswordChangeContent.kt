/*
 * Draws the confirm button for one of two password forms chosen by kind. Both forms pass the three
 * states' current values to onConfirm when clicked.
 */
package app.ui2

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun PasswordChangeContent(
    kind: Int,
    onConfirm: (Any, Any, Any) -> Unit,
    currentPassword: MutableState<Any>,
    newPassword: MutableState<Any>,
    confirmPassword: MutableState<Any>,
    isBusy: Boolean,
) {
    when (kind) {
        0 -> {
            // The lambda reads each state's value when the button is clicked rather than when it
            // is built, so the values it sends are current.
            val onClick = remember(onConfirm) {
                { onConfirm(currentPassword.value, newPassword.value, confirmPassword.value) }
            }
            // The current password must be given and the new one must have at least 8 characters and match its confirmation.
            val enabled = if (!isBusy) {
                val current = currentPassword.value as String
                val replacement = newPassword.value as String
                val confirmation = confirmPassword.value as String
                // For example, "old", "secret12", "secret12" enables the button, while "secret1"
                // fails because it has only 7 characters.
                current.isNotEmpty() && replacement.length >= 8 && replacement == confirmation
            } else false
            Button(onClick = onClick, enabled = enabled) { ActionButtonContent3(isBusy, 16).invoke(this) }
        }
        else -> {
            val onClick = remember(onConfirm, currentPassword, newPassword, confirmPassword) {
                { onConfirm(currentPassword.value, newPassword.value, confirmPassword.value) }
            }
            Button(
                onClick = onClick,
                enabled = !isBusy && (currentPassword.value as Boolean || newPassword.value as Boolean),
            ) { ActionButtonContent3(false, 4).invoke(this) }
        }
    }
}
