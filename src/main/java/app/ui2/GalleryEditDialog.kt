/*
 * Shows a dialog whose fields start from a GalleryEditRequest and, on confirm, sends the trimmed
 * values to application.repository.updateGalleryPhoto in a coroutine from the composition's scope.
 * While that call runs, the saving flag disables every field and both buttons and makes an outside
 * dismissal do nothing. A failure keeps the dialog open and shows the text built by
 * AiSettingsScreens.describeError.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.launch

/** Edits a gallery photo's title, caption, source and publication; saving calls onSaved. */
@Composable
fun showEditDialog(
    application: M131Application,
    request: GalleryEditRequest,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The draft fields are keyed on request, so opening the dialog for a request that is not equal
    // (a data class comparison) resets them, while ordinary recomposition keeps the user's edits.
    var title by remember(request) { mutableStateOf(request.title) }
    var caption by remember(request) { mutableStateOf(request.caption) }
    var source by remember(request) { mutableStateOf(request.source) }
    var published by remember(request) { mutableStateOf(request.published) }
    // saving and error are not keyed on request, so they carry over when the request changes
    // within the same composition.
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = { if (!saving) onDismiss() },
        title = { Text("Upravit fotografii") },
        text = {
            Column {
                OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text("Název") }, enabled = !saving)
                OutlinedTextField(caption, { caption = it }, Modifier.fillMaxWidth(), label = { Text("Popisek") }, enabled = !saving)
                OutlinedTextField(source, { source = it }, Modifier.fillMaxWidth(), label = { Text("Zdroj") }, enabled = !saving)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(published, { published = it }, enabled = !saving)
                    Text("Zveřejněno")
                }
                // error is cleared at the start of each save, so only the latest failure is shown.
                error?.let { Text(it) }
            }
        },
        confirmButton = {
            TextButton(
                enabled = !saving,
                onClick = {
                    saving = true
                    error = null
                    scope.launch {
                        // runCatching turns any throwable from the repository call into the
                        // failure branch, so a failed save shows a message instead of escaping the
                        // coroutine.
                        runCatching {
                            // The text values are trimmed only here, so the fields keep
                            // surrounding spaces while the user edits.
                            application.repository.updateGalleryPhoto(
                                request.organizationId, request.photoId, title.trim(), caption.trim(), source.trim(), published,
                            )
                        }.onSuccess { onSaved() }
                            .onFailure { error = AiSettingsScreens.describeError("Fotografii se nepodařilo uložit.", it) }
                        // saving is reset after either outcome, so a failed save re-enables the
                        // fields for another try; on success, onSaved has already run by this
                        // point.
                        saving = false
                    }
                },
            ) { Text("Uložit") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !saving) { Text("Zrušit") } },
    )
}
