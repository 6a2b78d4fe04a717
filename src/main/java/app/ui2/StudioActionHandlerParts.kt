package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * StudioActionHandler's case 1 (written from that call; the built ProfilePhotoUploadJob is the
 * member's own photo from a Uri, another form): the picked image held in [image] is uploaded as the
 * organisation's photo asset, [busy] set meanwhile and a failure's text put in [error]; the answer
 * goes to [onUploaded] and the picked image is cleared. The call's other nine states are the form's
 * and stay as they are. Guesses: the roles of the first two states and the asset kind "photo".
 */
@Suppress("UNUSED_PARAMETER")
class OrganizationPhotoUploadJob(
    private val busy: MutableState<Any?>,
    private val error: MutableState<Any?>,
    s3: MutableState<Any?>, s4: MutableState<Any?>, s5: MutableState<Any?>, s6: MutableState<Any?>, s7: MutableState<Any?>,
    s8: MutableState<Any?>, s9: MutableState<Any?>, s10: MutableState<Any?>, s11: MutableState<Any?>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val image: MutableState<Any?>,
    private val onUploaded: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = image.value as? ByteArray ?: return
        busy.value = true
        error.value = null
        runCatching { application.repository.governance.uploadOrganizationAsset(organization.id, "photo", bytes) }
            .onSuccess { image.value = null; onUploaded(it) }
            .onFailure { error.value = errorMessage(it) }
        busy.value = false
    }
}
