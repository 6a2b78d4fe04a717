/*
 * Keeps the picker's state in remembered Compose state and hands all of it to
 * AttachmentPhotosContent, which draws the sheet. A LaunchedEffect loads the organization's media
 * through EventMediaLoader into the same media, message and uploading states that the sheet reads.
 */
package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationMediaDto

/**
 * The organization's photo sheet for a text (AttachmentPhotosContent): its media (EventMediaLoader),
 * a photo picked on the device and uploaded with its three texts; "Použít" hands a photo's URL to
 * onPicked, "Hotovo" closes it.
 */
@Composable
fun ImagePickerDialog(app: M131Application, organizationId: String, onDismiss: () -> Unit, onPicked: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf<String?>(null) }
    val photo = remember { mutableStateOf<Uri?>(null) }
    val texts = remember { List(3) { mutableStateOf("") } }
    // Starts as true. The media loader launched below receives this state together with the
    // message and media states.
    val uploading = remember { mutableStateOf(true) }
    val media = remember { mutableStateOf<List<OrganizationMediaDto>>(emptyList()) }
    // A cancelled pick returns a null uri, so the previously chosen photo stays in place.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) photo.value = uri }
    // Keyed on organizationId, so the load runs again if the id changes and is cancelled when the
    // dialog leaves composition.
    LaunchedEffect(organizationId) { EventMediaLoader(app, organizationId, media, message, uploading).load() }
    Dialog(onDismissRequest = onDismiss) {
        // AttachmentPhotosContent returns a function that is invoked at once. Its trailing lambda
        // turns the chosen media item into its imageUrl for onPicked.
        AttachmentPhotosContent(launcher, scope, app, context, organizationId, onDismiss, message, photo, texts[0], texts[1], texts[2], uploading, media) { onPicked(it.imageUrl) }()
    }
}
