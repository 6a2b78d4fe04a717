/*
 * Holds the public-profile screen's click handlers as `() -> Unit` objects and the composable that
 * shows the profile and its buttons. Each handler keeps no data of its own: it reads and writes
 * the Compose states its caller hands in, so the screen recomposes from those states. The two
 * network handlers launch their repository call on the given scope and report through status or
 * error states. After a successful call they increment a reload counter so that whatever is keyed
 * on it loads again. `PublicProfileEditor` only renders values and forwards clicks to the lambdas
 * it receives.
 */
package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionCreateRequest
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import cz.valrator.kontrola.data.PublicProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends the event promotion with the selected channels and SMS text. */
internal class PromotionSendAction(
    private val preview: EventPromotionPreviewDto?,
    private val organizationId: String,
    private val scope: CoroutineScope,
    private val statusMessage: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val emailSelected: MutableState<Boolean>,
    private val smsSelected: MutableState<Boolean>,
    private val smsText: MutableState<String>,
    private val messageChannel: MutableState<String>,
    private val application: M131Application,
    private val eventId: String,
    private val sessionId: String,
    private val sending: MutableState<Boolean>,
    private val emailResult: MutableState<*>,
    private val smsResult: MutableState<*>,
    private val sendResult: MutableState<*>,
    private val reloadGeneration: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // `sending` is set to true before the coroutine starts, so a second tap in the same frame
        // returns here and no duplicate request goes out. With no preview there is nothing to
        // promote, so the method returns without touching any state.
        if (sending.value || preview == null) return
        sending.value = true
        // Both old messages are cleared first, so after the call exactly one of them shows the
        // outcome.
        errorMessage.set(null)
        statusMessage.set(null)
        scope.launch {
            try {
                // The request is built inside the coroutine, so it takes the channel choices and
                // SMS text as they stand when the coroutine runs. The session id goes into the
                // request's `scope` field.
                val request = EventPromotionCreateRequest(
                    scope = sessionId,
                    sendEmail = emailSelected.value,
                    sendSms = smsSelected.value,
                    smsText = smsText.value,
                    messageChannel = messageChannel.value
                )
                val created = application.repository.createEventPromotion(organizationId, eventId, request)
                // These results echo what the request asked for, not anything the server returned.
                emailResult.set(request.sendEmail)
                smsResult.set(request.sendSms)
                sendResult.set(created)
                statusMessage.set(created.message)
                // Bumped only on success, so observers reload only after a promotion was actually
                // created.
                reloadGeneration.intValue += 1
            } catch (failure: Exception) {
                // Only `Exception` is caught here, and the fixed Czech text is passed as the
                // fallback message.
                errorMessage.set(failure.errorMessage("Propagaci se nepodařilo odeslat.", null))
            } finally {
                // Runs on success and on failure alike, so the send button is always released.
                sending.value = false
            }
        }
    }
}

/** Opens the image picker for the profile photo unless an upload is running. */
internal class ProfilePhotoAction(
    private val uploading: MutableState<Boolean>,
    private val context: Context,
    private val photoPicker: ActivityResultLauncher<String>,
    private val photoError: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Only a running upload blocks the picker, and in that case the earlier photo error stays
        // visible.
        if (uploading.value) return
        photoError.set(null)
        try {
            // The launcher's input is a MIME filter, so the picker offers images of any type. If
            // no activity can handle the request, `launch` throws and the catch below reports it.
            photoPicker.launch("image/*")
        } catch (failure: Exception) {
            photoError.set(failure.errorMessage("Výběr fotografie se nepodařilo otevřít.", null))
        }
    }
}

/** Requests a reset and drops the current draft. */
internal class StatePairAction(
    private val requested: MutableState<*>,
    private val draft: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // The request flag is set before the draft is dropped.
        requested.set(true)
        draft.set(null)
    }
}

/** Puts the share text of the profile into the given state. */
internal class ProfileStateAction(
    private val kind: Int,
    private val profile: PublicProfileDto,
    private val shareText: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        // Blank parts are skipped, so nothing leaves an empty line. Example: name "A", empty
        // e-mail and phone "1" give "A\n1".
        shareText.set(listOf(profile.displayName, profile.email, profile.phone).filter { it.isNotBlank() }.joinToString("\n"))
    }
}

/** Saves the edited profile values (display name, e-mail) through the repository. */
internal class ProfileSaveAction(
    private val scope: CoroutineScope,
    private val savedAt: MutableState<Long?>,
    private val statusMessage: MutableState<String>,
    private val application: M131Application,
    private val entries: MutableState<List<Any>>,
    private val reloadGeneration: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        // The entries are read on the click, before the launch, so edits made while the call runs
        // are not sent.
        val values = entries.value
        scope.launch {
            try {
                // Entry 0 goes in as the display name and entry 1 as the e-mail. A missing entry
                // becomes an empty string: a one-element list sends "" as the e-mail.
                application.repository.updatePublicProfile(
                    values.getOrNull(0)?.toString().orEmpty(),
                    values.getOrNull(1)?.toString().orEmpty()
                )
                // Set only after the update returns, so a failed save keeps the previous
                // timestamp.
                savedAt.value = System.currentTimeMillis()
                statusMessage.value = "Profil byl uložen."
                (reloadGeneration.value as? Int)?.let { reloadGeneration.set(it + 1) }
            } catch (failure: Exception) {
                // On failure the status text takes the error, `savedAt` keeps its old value and
                // the reload counter is not touched.
                statusMessage.value = failure.errorMessage("Profil se nepodařilo uložit.", null)
            }
        }
    }
}

/** The public profile: its fields, photo pick, preview, reset, share, close and save. */
@Composable
internal fun PublicProfileEditor(
    profile: PublicProfileDto,
    entries: List<Any>,
    loading: Boolean,
    statusMessage: String,
    savedAt: Long?,
    uploading: Boolean,
    onPickPhoto: () -> Unit,
    onPreview: () -> Any?,
    onReset: () -> Unit,
    onShare: () -> Unit,
    onOpenPreview: () -> Unit,
    onClose: () -> Unit,
    onSave: () -> Unit
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(profile.displayName, style = MaterialTheme.typography.titleLarge)
        Text(profile.email)
        if (profile.phone.isNotBlank()) Text(profile.phone)
        // Entries are shown through `toString`, whatever their type.
        entries.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
        if (loading) CircularProgressIndicator()
        if (statusMessage.isNotBlank()) Text(statusMessage, color = MaterialTheme.colorScheme.secondary)
        // Any non-null timestamp shows the same marker; the time itself is not displayed.
        if (savedAt != null) Text("Uloženo", style = MaterialTheme.typography.bodySmall)
        OutlinedButton(onClick = onPickPhoto, enabled = !uploading) {
            Text(if (uploading) "Nahrávám fotografii…" else "Vybrat fotografii")
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The wrapping lambda discards the value that `onPreview` returns.
            TextButton(onClick = { onPreview() }) { Text("Náhled") }
            TextButton(onClick = onReset) { Text("Obnovit") }
            TextButton(onClick = onShare) { Text("Sdílet") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            TextButton(onClick = onOpenPreview) { Text("Otevřít veřejný profil") }
            TextButton(onClick = onClose) { Text("Zavřít") }
        }
        // `ProfileSaveAction` has no busy check of its own, so this disabled state is what stops a
        // save during loading or an upload.
        Button(onClick = onSave, modifier = Modifier.fillMaxWidth(), enabled = !loading && !uploading) {
            Text("Uložit profil")
        }
    }
}
