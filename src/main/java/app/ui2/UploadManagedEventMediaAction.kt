/*
 * Uploads the file at uri as content media for the managed event, sending the current kind, credit
 * and alt texts. A successful upload is put at the front of the media list, ends any editing and
 * empties the three text fields. A failure stores the exception message, or a fallback text, in
 * mediaError.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationMediaDto

internal class UploadManagedEventMediaAction(
    private val application: M131Application,
    private val ctx: Context,
    private val eventSlug: String,
    private val uri: Uri,
    private val kindState: MutableState<String>,
    private val creditText: MutableState<String>,
    private val altText: MutableState<String>,
    private val mediaState: MutableState<List<OrganizationMediaDto>>,
    private val editingId: MutableState<String?>,
    private val mediaError: MutableState<String?>,
    private val uploading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        runCatching {
            application.repository.uploadManagedEventContentMedia(
                ctx,
                eventSlug,
                uri,
                kindState.value,
                creditText.value,
                altText.value,
            )
        }.onSuccess { media ->
            mediaState.value = listOf(media) + mediaState.value
            editingId.value = null
            val emptyText = ""
            kindState.value = emptyText
            creditText.value = emptyText
            altText.value = emptyText
        }.onFailure { error ->
            if (error is CancellationException) {
                uploading.value = false
                throw error
            }
            mediaError.value = error.message ?: "Fotografii se nepodařilo nahrát."
        }
        // Reached after success or a non-cancellation failure, leaving the uploading indicator off
        // in both cases.
        uploading.value = false
    }
}
