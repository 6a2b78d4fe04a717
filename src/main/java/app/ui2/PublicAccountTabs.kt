package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The profile tab of the public account's list (FleetListBuilder's branch 1), written from its call.

/**
 * The account's profile tab: the contact (name [name] and phone [phone], saved by
 * SavePublicProfileLambda), the password change ([current], [newPassword], [again];
 * PasswordChangeCoroutine), the request to delete the account ([confirmDelete] asks first;
 * AccountDeletionRequest) and the sign-out ([onSignOut]). [busy] holds off a second action; the
 * answer goes to [message] or [error]; both actions update the profile held in [profileState].
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun IntegrationLazyContent(
    profile: PublicProfileDto, context: Context, launcher: ActivityResultLauncher<Any?>, onBack: () -> Unit, onSignOut: () -> Unit, scope: CoroutineScope,
    application: M131Application, name: MutableState<*>, phone: MutableState<*>, current: MutableState<*>, newPassword: MutableState<*>,
    again: MutableState<*>, confirmDelete: MutableState<*>, busy: MutableState<*>, loading: MutableState<*>, error: MutableState<*>,
    profileState: MutableState<*>, message: MutableState<*>,
) {
    fun text(state: MutableState<*>) = state.value as? String ?: ""
    val idle = busy.value != true
    /** Marks the page busy, clears the last answer and runs [block]. */
    fun launchAction(block: suspend (CoroutineScope) -> Unit) {
        (busy as MutableState<Any?>).value = true
        (message as MutableState<Any?>).value = null
        (error as MutableState<Any?>).value = null
        scope.launch { block(this) }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${profile.displayName} · ${profile.email}")
        Text("Kontaktní údaje", style = MaterialTheme.typography.titleMedium)
        listOf(name to "Jméno", phone to "Telefon").forEach { (state, label) ->
            OutlinedTextField(text(state), { (state as MutableState<Any?>).value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
        }
        Button(onClick = {
            launchAction { SavePublicProfileLambda(application, text(name).trim(), text(phone).trim(), profileState as MutableState<PublicProfileDto?>,
                loading as MutableState<Boolean>, message as MutableState<String?>, error as MutableState<String?>, busy as MutableState<Boolean>)() }
        }, enabled = idle) { Text("Uložit údaje") }
        Text("Změna hesla", style = MaterialTheme.typography.titleMedium)
        listOf(current to "Současné heslo", newPassword to "Nové heslo", again to "Nové heslo znovu").forEach { (state, label) ->
            OutlinedTextField(text(state), { (state as MutableState<Any?>).value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
        }
        Button(onClick = {
            launchAction(PasswordChangeCoroutine(application, text(current), text(newPassword), text(again), loading as MutableState<Boolean>,
                message as MutableState<String?>, error as MutableState<String?>, busy as MutableState<Boolean>))
        }, enabled = idle) { Text("Změnit heslo") }
        val request = profile.deletionRequest
        if (request != null) {
            Text("Žádost o smazání účtu: ${request.statusLabel}")
        } else if (confirmDelete.value == true) {
            Text("Účet i s rezervacemi bude po vyřízení žádosti smazán.")
            Button(onClick = {
                launchAction(AccountDeletionRequest(null, application, profileState, confirmDelete, message, error, busy))
            }, enabled = idle) { Text("Opravdu smazat účet") }
        } else {
            // UiActionRunner 21: the confirmation asked for unless a deletion request is open.
            TextButton(onClick = { UiActionRunner(21, profile, confirmDelete).invoke() }) { Text("Požádat o smazání účtu") }
        }
        TextButton(onClick = onSignOut) { Text("Odhlásit se") }
    }
}
