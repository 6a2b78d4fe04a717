/*
 * Click handler for uploading a video to a public gallery. It checks the selected video's size and
 * extension, that an organization is chosen, and that consent was given. On failure it writes a
 * Czech message to errorState. Passing all checks once only arms confirmedState; the next click
 * sets busy and launches PublicGalleryUploadTask in the given scope, with the related form states.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("LongMethod", "TooGenericExceptionCaught")
private val allowedVideoExtensions = setOf("mp4", "mov", "m4v", "webm", "mkv")

class VideoUploadAction(
    private val scope: CoroutineScope,
    private val videoInfoState: MutableState<SelectedGalleryVideo?>,
    private val organizationState: MutableState<PublicGalleryOrganizationDto?>,
    private val maxSizeMb: Int,
    private val errorState: MutableState<String?>,
    private val consentState: MutableState<Boolean>,
    private val confirmedState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val application: M131Application,
    private val context: Context,
    private val onDone: () -> Unit,
    private val vehicleState: MutableState<PublicGalleryVehicleDto?>,
    private val consistState: MutableState<PublicGalleryConsistDto?>,
    private val captionState: MutableState<String?>,
    private val authorState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val video = videoInfoState.value
        val organization = organizationState.value
        // videoError stays null when no video is selected; that case is reported by the first
        // branch below.
        val videoError =
            video?.let {
                when {
                    // A size of zero or less is treated as unknown, not as an empty file.
                    it.sizeBytes <= 0L -> "Velikost videa se nepodařila zjistit."
                    // The limit is in bytes, using Long arithmetic. With maxSizeMb = 100 the limit
                    // is 104,857,600, and a file of exactly that size passes.
                    it.sizeBytes > maxSizeMb * 1_048_576L ->
                        "Video může mít nejvýše $maxSizeMb MB."
                    // A name with no dot yields an empty extension and is rejected; "clip.MP4"
                    // becomes "mp4" and passes.
                    it.name.substringAfterLast('.', "").lowercase() !in allowedVideoExtensions ->
                        "Vyberte video MP4, MOV, M4V, WebM nebo MKV."
                    else -> null
                }
            }
        when {
            // Branches are tried in order, so only the first failing check's message is shown.
            video == null -> errorState.value = "Vyberte video."
            videoError != null -> errorState.value = videoError
            organization == null -> errorState.value = "Vyberte spolek."
            !consentState.value ->
                errorState.value = "Potvrďte právo video zveřejnit."
            // The first fully valid click clears the error and arms confirmation without
            // uploading; the upload starts on the next invoke. This handler never resets
            // confirmedState.
            !confirmedState.value -> {
                errorState.value = null
                confirmedState.value = true
            }
            else -> {
                // Busy is set and any stale error is cleared before the coroutine starts.
                busyState.value = true
                errorState.value = null
                scope.launch {
                    PublicGalleryUploadTask(
                        application,
                        video,
                        organization,
                        context,
                        M5.a_2 { onDone() },
                        v0.V_2.of(vehicleState),
                        v0.V_2.of(consistState),
                        v0.V_2.of(captionState),
                        v0.V_2.of(authorState),
                        v0.V_2.of(errorState),
                        v0.V_2.of(busyState),
                    ).invoke()
                }
            }
        }
    }
}
