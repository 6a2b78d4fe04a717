/*
 * Renders a scrolling sheet for attaching organization photos: an error caption, a preview of a
 * newly picked photo, a picker button, name/e-mail/phone fields, a send button, the list of
 * existing media and a finish button. All values live in MutableState holders supplied by the
 * caller, so this class only reads and writes them. The same holders go to uploadOrganizationPhoto
 * and to every MediaItem, and anything those write is redrawn here. The uploading flag gates both
 * the send button and the progress spinner.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationMediaDto
import kotlinx.coroutines.CoroutineScope

/**
 * Reading any of these states' .value inside invoke subscribes the composition to it, so a write
 * from the caller, the upload helper or a MediaItem re-renders the sheet.
 */
class AttachmentPhotosContent(
    private val launcher: ActivityResultLauncher<String>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val context: Context,
    private val organizationId: String,
    private val onSubmit: () -> Unit,
    private val captionState: MutableState<String?>,
    private val photoUriState: MutableState<Uri?>,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val uploadingState: MutableState<Boolean>,
    private val mediaState: MutableState<List<OrganizationMediaDto>>,
    private val onMediaRemove: (OrganizationMediaDto) -> Unit,
) {
    /**
     * Declared as operator so an instance can be called like a composable function, as content().
     */
    @Composable
    operator fun invoke() {
        // Takes 92% of the available height rather than all of it.
        Surface(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.92f),
            shape = MaterialTheme.shapes.medium,
            tonalElevation = 8.dp
        ) {
            // The media list has no size limit, so the column scrolls instead of clipping.
            Column(
                modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                Text("Fotografie do textu", style = MaterialTheme.typography.headlineSmall)
                Text("Vyberte fotografii spolku nebo nahrajte novou. Server zachová autora a nepovolí cizí obrázek.")
                // The caption is a message slot shown in error colour; null hides it.
                val caption = captionState.value
                if (caption != null) {
                    Text(caption, color = MaterialTheme.colorScheme.error)
                }
                // The preview appears only after a photo has been picked; existing media are shown
                // further down instead.
                val newUri = photoUriState.value
                if (newUri != null) {
                    coil.compose.AsyncImage(
                        newUri,
                        "Nová fotografie",
                        modifier = Modifier.fillMaxWidth().height(150.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                OutlinedButton(
                    onClick = { launcher.launch("image/*") },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Vybrat fotografii") }
                // Each field writes straight back into its state, which recomposes the sheet and
                // re-evaluates the send button's enabled condition.
                OutlinedTextField(
                    value = nameState.value,
                    onValueChange = { nameState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Jméno") }
                )
                OutlinedTextField(
                    value = emailState.value,
                    onValueChange = { emailState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("E-mail") }
                )
                OutlinedTextField(
                    value = phoneState.value,
                    onValueChange = { phoneState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Telefon") }
                )
                // Upload needs a picked photo and both required fields, and no upload already running
                Button(
                    onClick = {
                        uploadOrganizationPhoto(
                            scope, photoUriState, uploadingState, captionState, application, context,
                            organizationId, nameState, emailState, phoneState, mediaState
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = (!uploadingState.value && photoUriState.value != null) &&
                            (!nameState.value.isBlank() &&
                                    !emailState.value.isBlank())
                ) { Text("Odeslat") }
                // The spinner shows for as long as uploadingState is true, which is the same
                // period in which the send button is disabled.
                if (uploadingState.value) {
                    CircularProgressIndicator()
                }
                // Every MediaItem gets the uploading, caption and media states in addition to
                // onMediaRemove, so a removal can change the list and message this loop draws.
                mediaState.value.forEach { media ->
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        MediaItem(
                            media, onMediaRemove, scope, application, organizationId,
                            uploadingState, captionState, mediaState
                        )
                    }
                }
                // Finishing calls onSubmit without checking any field, so a half-filled form can
                // be closed.
                OutlinedButton(
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Hotovo") }
            }
        }
    }
}
