/*
 * Uploads a selected video to the public gallery for one organization. The vehicle, consist, title
 * and note come from shared state read at call time. The task then either runs onSuccess or writes
 * an error message. The uploading flag is cleared on every exit.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import v0.V_2

class PublicGalleryUploadTask(
    private val application: M131Application,
    private val uploadParams: SelectedGalleryVideo,
    private val organization: PublicGalleryOrganizationDto,
    private val context: Context,
    private val onSuccess: M5.a_2,
    private val vehicleState: V_2<PublicGalleryVehicleDto?>,
    private val consistState: V_2<PublicGalleryConsistDto?>,
    private val titleState: V_2<String?>,
    private val noteState: V_2<String?>,
    private val errorState: V_2<String?>,
    private val uploadingState: V_2<Boolean?>,
) {
    suspend fun invoke() {

        try {
            // Vehicle and consist ids are sent as null when nothing is selected, while a missing
            // title or note is sent as an empty string. The argument just before the consist id is
            // always null.
            application.repository.uploadPublicGalleryVideo(
                context,
                uploadParams.uri,
                uploadParams.name,
                uploadParams.mimeType,
                uploadParams.sizeBytes,
                organization.id,
                vehicleState.value?.id,
                titleState.value.orEmpty(),
                noteState.value.orEmpty(),
                null,
                consistState.value?.id
            );
            // Runs only if the repository call returned without throwing. An exception thrown from
            // onSuccess itself is also caught below and reported with the upload message.
            onSuccess.a();
        } catch (error: java.lang.Exception) {
            // describeError turns the exception into the displayed text, with the Czech fallback
            // message when it has none of its own.
            errorState.value =
                BookingScreenUtils.describeError(
                    error,
                    "Video se nepodařilo odeslat.",
                    null
                )
        } finally {
            // finally clears the flag on success, on a caught error and on any other exit path.
            uploadingState.value = false
        }
    }
}
