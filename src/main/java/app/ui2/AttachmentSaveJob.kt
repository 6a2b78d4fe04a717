/*
 * Downloads a mailbox attachment through the authenticated repository, turns the response into a
 * shareable file and opens the share sheet. Progress and failures are reported through the
 * caller's loading and error states.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.moderation.internal.FileShareUtils
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxAttachmentDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class AttachmentSaveJob(
    private val application: M131Application,
    private val attachment: SystemMailboxAttachmentDto,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        // Clears any earlier error before the attempt, so a stale message does not outlive a
        // retry.
        error.value = null
        try {
            val value = application.repository.authenticatedArtifact(attachment.downloadUrl)
            // A blank content type falls back to the generic binary type.
            val artifact = FileShareUtils.fetchArtifact(
                context = context,
                response = value,
                fallbackName = attachment.name,
                fallbackMimeType = attachment.contentType.ifBlank { "application/octet-stream" },
            )
            FileShareUtils.shareArtifact(context, artifact, "Sdílet přílohu")
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being shown as an error.
            throw cancellation
        } catch (throwable: Exception) {
            error.value = throwable.getErrorMessage()
        } finally {
            loading.value = false
        }
    }

}
