/*
 * Shows and edits the organisation's picture library. On entry the loader fills the list, error
 * and busy states. Picking an image starts an upload that uses the three text fields, and each
 * row's button starts a deletion of that picture. The loader, the upload and the deletions are all
 * handed the same busy and error states, so the upload and delete buttons stay disabled for as
 * long as busy holds true.
 */
package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationMediaDto
import kotlinx.coroutines.launch

/** Opens the organisation's picture library for its events (ManagedEventEditing shows [EventMediaLibrary]). */
internal object EventMediaLibraryRequest

/**
 * The picture library of the organisation's events: loaded by EventMediaLoader, a picked image
 * uploaded with its caption, alternative text and author by UploadManagedEventMediaAction (the new
 * one first), each picture deleted by DeleteEventMediaAction.
 */
@Composable
internal fun EventMediaLibrary(application: M131Application, organizationId: String, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val media = remember { mutableStateOf<List<OrganizationMediaDto>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    // Busy starts true, so the buttons are off and the empty-library text stays hidden until
    // something clears it.
    val busy = remember { mutableStateOf(true) }
    val caption = remember { mutableStateOf("") }
    val altText = remember { mutableStateOf("") }
    val author = remember { mutableStateOf("") }
    val editing = remember { mutableStateOf<String?>(null) }
    // Keyed on organizationId, so the load runs again only when the organisation changes, not on
    // every recomposition.
    LaunchedEffect(organizationId) { EventMediaLoader(application, organizationId, media, error, busy).load() }
    // A cancelled picker gives a null uri, which leaves every state untouched.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Busy and error are set before the launch, so the buttons turn off at once, before
            // the coroutine starts.
            busy.value = true
            error.value = null
            scope.launch {
                // Caption, alt text and author are passed as states rather than strings, so the
                // action reads whatever they hold at the moment it uses them.
                UploadManagedEventMediaAction(application, context, organizationId, uri, caption, altText, author, media, editing, error, busy)()
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp).verticalScroll(rememberScrollState())) {
        Row {
            TextButton(onClick = onClose) { Text("Zpět") }
            Text("Knihovna obrázků", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedTextField(caption.value, { caption.value = it }, Modifier.fillMaxWidth(), label = { Text("Popisek") }, singleLine = true)
        OutlinedTextField(altText.value, { altText.value = it }, Modifier.fillMaxWidth(), label = { Text("Alternativní text") }, singleLine = true)
        OutlinedTextField(author.value, { author.value = it }, Modifier.fillMaxWidth(), label = { Text("Autor") }, singleLine = true)
        OutlinedButton(onClick = { picker.launch("image/*") }, enabled = !busy.value) { Text("Nahrát obrázek") }
        // The text needs both busy false and no items, so an empty list during a load shows
        // nothing.
        if (!busy.value && media.value.isEmpty()) Text("Knihovna je prázdná.")
        for (item in media.value) {
            Row(Modifier.fillMaxWidth()) {
                // Blank parts are dropped before joining. A picture with only an author shows just
                // the author, and one with none shows an empty label.
                Text(listOf(item.caption, item.altText, item.authorName).filter { it.isNotBlank() }.joinToString(" · "),
                    Modifier.weight(1f).padding(top = 12.dp))
                // Each button captures its own row's item. The launched coroutine's scope is
                // passed to the action as its argument.
                TextButton(onClick = {
                    busy.value = true
                    error.value = null
                    scope.launch { DeleteEventMediaAction(application, organizationId, item, media, error, busy)(this) }
                }, enabled = !busy.value) { Text("Smazat obrázek") }
            }
        }
    }
}
