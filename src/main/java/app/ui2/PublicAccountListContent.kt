package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicReservationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The public customer's account, as AccountContentPage lists it: the contact (name and phone
 * saved by SavePublicProfileLambda, PATCH public/me/), the password change
 * (PasswordChangeCoroutine), the reservations with their tickets and the tickets archive
 * (CustomerReservations), the ways to the ride search and the gallery ([modeState]), the request
 * to delete the account (AccountDeletionRequest) and the sign-out ([onCallback]); [onAction]
 * leaves the page. The three password fields are held in [accountRoleState], [accountFilterState]
 * and [accountSortState]; a ride chosen in the search ([rideTitle], [rideId]) is named at the top.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class PublicAccountListContent(
    private val rideTitle: MutableState<String?>,
    private val rideId: MutableState<String?>,
    private val modeState: MutableState<Any?>,
    private val accountListState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val context: Context,
    private val accountNameState: MutableState<Any?>,
    private val accountEmailState: MutableState<Any?>,
    private val accountPhoneState: MutableState<Any?>,
    private val accountAvatarState: MutableState<Any?>,
    private val accountDeleteState: MutableState<Any?>,
    private val accountSaveState: MutableState<Any?>,
    private val publicProfile: MutableState<PublicProfileDto?>,
    private val activityLauncher: ActivityResultLauncher<*>,
    private val onAction: () -> Unit,
    private val onCallback: () -> Unit,
    private val accountRoleState: MutableState<Any?>,
    private val accountStatusState: MutableState<Any?>,
    private val accountFilterState: MutableState<Any?>,
    private val accountSortState: MutableState<Any?>,
    private val accountPageState: MutableState<Any?>,
    private val accountTotalState: MutableState<Any?>,
    private val accountErrorState: MutableState<Any?>,
    private val accountLoadingState: MutableState<Any?>,
    private val accountRefreshState: MutableState<Any?>,
    private val accountEmptyState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    private fun text(state: MutableState<Any?>) = state.value as? String ?: ""
    private val busy get() = accountSaveState.value == true

    /** Marks the page busy, clears the last answer and runs [block]. */
    private fun launchAction(block: suspend (CoroutineScope) -> Unit) {
        accountSaveState.value = true
        accountStatusState.value = null
        accountErrorState.value = null
        scope.launch { block(this) }
    }

    override fun invoke(list: LazyListScope) {
        val profile = publicProfile.value
        list.item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = onAction) { Text("Zpět") }
                Text("Můj účet", style = MaterialTheme.typography.titleLarge)
                profile?.let { Text("${it.displayName} · ${it.email}") }
                rideId.value?.let { Text("Vybraná jízda: ${rideTitle.value.orEmpty()} ($it)") }
                (accountStatusState.value as? String)?.let { Text(it) }
                (accountErrorState.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
        if (profile != null) list.item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Kontaktní údaje", style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(text(accountNameState), { accountNameState.value = it }, Modifier.fillMaxWidth(), label = { Text("Jméno") })
                OutlinedTextField(text(accountPhoneState), { accountPhoneState.value = it }, Modifier.fillMaxWidth(), label = { Text("Telefon") })
                Button(onClick = {
                    launchAction { SavePublicProfileLambda(application, text(accountNameState).trim(), text(accountPhoneState).trim(), publicProfile,
                        accountLoadingState as MutableState<Boolean>, accountStatusState as MutableState<String?>,
                        accountErrorState as MutableState<String?>, accountSaveState as MutableState<Boolean>)() }
                }, enabled = !busy) { Text("Uložit údaje") }
            }
        }
        if (profile != null) list.item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Změna hesla", style = MaterialTheme.typography.titleMedium)
                listOf(accountRoleState to "Současné heslo", accountFilterState to "Nové heslo", accountSortState to "Nové heslo znovu").forEach { (state, label) ->
                    OutlinedTextField(text(state), { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
                        visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
                }
                Button(onClick = {
                    launchAction(PasswordChangeCoroutine(application, text(accountRoleState), text(accountFilterState), text(accountSortState),
                        accountLoadingState as MutableState<Boolean>, accountStatusState as MutableState<String?>,
                        accountErrorState as MutableState<String?>, accountSaveState as MutableState<Boolean>))
                }, enabled = !busy) { Text("Změnit heslo") }
            }
        }
        list.item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                CustomerReservations(application, accountListState as MutableState<List<PublicReservationDto>>)
                TextButton(onClick = { modeState.value = Mode.RIDES }) { Text("Hledat jízdy") }
                TextButton(onClick = { modeState.value = Mode.GALLERY }) { Text("Galerie") }
            }
        }
        if (profile != null) list.item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val request = profile.deletionRequest
                if (request != null) {
                    Text("Žádost o smazání účtu: ${request.statusLabel}")
                } else if (accountDeleteState.value == true) {
                    Text("Účet i s rezervacemi bude po vyřízení žádosti smazán.")
                    Button(onClick = {
                        launchAction(AccountDeletionRequest(null, application, publicProfile, accountDeleteState, accountStatusState,
                            accountErrorState, accountSaveState))
                    }, enabled = !busy) { Text("Opravdu smazat účet") }
                } else {
                    TextButton(onClick = { accountDeleteState.value = true }) { Text("Požádat o smazání účtu") }
                }
                TextButton(onClick = onCallback) { Text("Odhlásit se") }
            }
        }
    }
}
