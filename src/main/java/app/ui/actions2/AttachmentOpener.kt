/*
 * Downloads a volunteer qualification attachment into the app cache and opens it in an external
 * viewer chosen by the user. The class is invoked as a no-argument suspend function. It fetches
 * the file from the repository, writes it on the IO dispatcher, turns it into a content URI and
 * then starts the chooser. Any exception becomes a message in the shared error state, and the
 * loading flag is cleared in every outcome.
 */
package app.ui.actions2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.moderation.internal.errorMessage
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerQualificationAttachmentDto
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AttachmentOpener(
  private val application: M131Application,
  private val dto: VolunteerQualificationAttachmentDto,
  private val context: Context,
  private val error: MutableState<String?>,
  private val loading: MutableState<Boolean>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    try {
      val stream = application.repository.volunteerPrivateFile(dto.privateFileId)
      val output = withContext(Dispatchers.IO) {
        val directory = File(context.cacheDir, "customer-downloads").apply { mkdirs() }
        // Keep only the last path segment and replace unsafe characters in the file name.
        val source = dto.name.substringAfterLast('/', dto.name)
          .replace(Regex("[^A-Za-z0-9._-]"), "-")
          .take(180)
          .ifBlank { "kvalifikace-${dto.id}" }
        // For example, "scan 1.pdf" becomes "scan-1.pdf". A name ending in a slash leaves an empty
        // segment, so the id-based fallback name is used instead. An existing file with that name
        // is overwritten. The response body, its byte stream and the file stream are each closed
        // even if the copy fails.
        File(directory, source).also { file ->
          stream.use { body ->
            body.byteStream().use { input -> file.outputStream().use(input::copyTo) }
          }
        }
      }
      // The file must lie under a path that this authority's provider exposes; otherwise
      // getUriForFile throws, and the error message is shown instead.
      val uri = FileProvider.getUriForFile(
        context,
        "cz.valrator.kontrola.fileprovider",
        output,
      )
      context.startActivity(
        Intent.createChooser(
          Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, dto.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
          "Otevřít kvalifikační doklad",
        ),
      )
    } catch (exception: Exception) {
      error.value = errorMessage(exception, "Doklad se nepodařilo otevřít.")
    } finally {
      setFlag(loading, false)
    }
  }
}
