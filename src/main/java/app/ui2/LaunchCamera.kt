package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File

/**
 * Starts a photo capture (ScreenCallbackReference, once the camera permission is granted): an
 * empty file in the app's cache is handed to the capture [launcher] as a FileProvider uri. The
 * uri and the file go to [uriState] and [fileState] first, so the capture result can read the
 * photo from them (or delete the file when nothing was taken).
 */
fun launchCamera(
    context: Context,
    launcher: ActivityResultLauncher<Uri>,
    uriState: MutableState<in Uri?>,
    fileState: MutableState<in File?>,
) {
    val dir = File(context.cacheDir, "camera-photos").apply(File::mkdirs)
    val file = File.createTempFile("photo-", ".jpg", dir)
    val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
    uriState.value = uri
    fileState.value = file
    launcher.launch(uri)
}
