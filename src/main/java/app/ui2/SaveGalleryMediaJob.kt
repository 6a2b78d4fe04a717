/*
 * Saves the edited metadata of one gallery photo or video through the application repository,
 * reading every value from the Compose states when the coroutine runs. On success it calls onDone,
 * and on any Exception it writes a message into errorState. Either way loadingState ends up false;
 * nothing here sets it to true.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import kotlinx.coroutines.CoroutineScope

/**
 * Uloží metadata vybrané médiové položky.
 */
class SaveGalleryMediaJob(
    val mediaRequest: PublicGalleryOwnerTarget,
    val application: M131Application,
    val onDone: () -> Unit,
    val descriptionState: MutableState<String>,
    val eventState: MutableState<PublicGalleryEventDto?>,
    val vehicleState: MutableState<PublicGalleryVehicleDto?>,
    val channelState: MutableState<String>,
    val titleState: MutableState<String>,
    val consistState: MutableState<PublicGalleryConsistDto?>,
    val isPublicState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine step (SubmitAction's gallery owner branch). */
    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * invoke ignores its scope and delegates here, so run can also be called from any coroutine.
     */
    suspend fun run() {
        try {
            // A blank description is sent as null, while title and channel are sent exactly as
            // typed.
            val description = descriptionState.value.trim().ifBlank { null }
            // Pořadí druhu média: 0 = fotografie, 1 = video.
            when (mediaRequest.kind.ordinal) {
                // Event and vehicle are sent as null when nothing is selected, but a missing
                // consist is sent as "". Any kind ordinal other than 0 or 1 throws
                // NoWhenBranchMatchedException, and the catch below turns that into an error
                // message.
                0 -> application.repository.updatePublicGalleryPhoto(
                    mediaRequest.id,
                    eventState.value?.id,
                    vehicleState.value?.id,
                    channelState.value,
                    titleState.value,
                    description,
                    consistState.value?.id ?: "",
                    isPublicState.value,
                )

                // Uses the same argument order as the photo call.
                1 -> application.repository.updatePublicGalleryVideo(
                    mediaRequest.id,
                    eventState.value?.id,
                    vehicleState.value?.id,
                    channelState.value,
                    titleState.value,
                    description,
                    consistState.value?.id ?: "",
                    isPublicState.value,
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // Reached only when the repository call returns without throwing. An exception from
            // onDone itself is also caught below.
            onDone()
        } catch (exception: Exception) {
            // extractErrorMessage turns the exception into the shown message, with a fixed
            // fallback text.
            errorState.value = exception.extractErrorMessage("\u00dadaje m\u00e9dia se nepoda\u0159ilo ulo\u017eit.", null)
        } finally {
            // Runs on both success and failure, so the loading flag is cleared however the save
            // ends.
            loadingState.value = false
        }
    }
}
