/*
 * Holds one callback type over six shared states that reinterprets them for each kind. Kind 0
 * settles a pending photo after a confirmation dialog. Kinds 1 and 2 pass an email and all six
 * states to MainScreenContent2.resetPendingRequest. Kind 3 and the fallback branch reset the
 * states from a chosen list item or organization, storing an id, an empty string, false or an
 * organization id. The states are typed Any? for this reason, so what each one holds depends on
 * the kind that last wrote it.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.io.File

/**
 * Shared single-argument callback; [kind] selects which screen action it performs.
 */
class OperationalDocumentsState(
    private val kind: Int,
    private val pendingPhotoUri: MutableState<Any?>,
    private val pendingPhotoFile: MutableState<Any?>,
    private val pendingPhotoName: MutableState<Any?>,
    private val photoDialogOpen: MutableState<Any?>,
    private val selectedDocumentType: MutableState<Any?>,
    private val selectedDocumentId: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is the dialog's confirmation flag.
                val confirmed = p1 as Boolean
                val photoUri = pendingPhotoUri.value as Uri?
                val photoFile = pendingPhotoFile.value as File?
                if (confirmed && photoUri != null) {
                    setPendingGalleryPhoto(
                        photoDialogOpen,
                        selectedDocumentType,
                        selectedDocumentId,
                        PendingGalleryPhoto(photoUri, pendingPhotoName.value as String?, photoFile)
                    )
                } else if (photoFile != null) {
                    // Discarded capture: remove the temporary file, ignoring failures.
                    runCatching { photoFile.delete() }
                }
                // All three pending values are cleared in every kind-0 outcome, so the next dialog
                // starts empty.
                pendingPhotoUri.value = null
                pendingPhotoName.value = null
                pendingPhotoFile.value = null
            }

            1 -> {
                val email = p1 as String
                // Kinds 1 and 2 make the same call, including the final true.
                MainScreenContent2.resetPendingRequest(
                    pendingPhotoUri.typed(),
                    pendingPhotoFile.typed(),
                    pendingPhotoName.typed(),
                    photoDialogOpen.typed(),
                    selectedDocumentType.typed(),
                    selectedDocumentId.typed(),
                    email,
                    true
                )
            }

            2 -> {
                val email = p1 as String
                MainScreenContent2.resetPendingRequest(
                    pendingPhotoUri.typed(),
                    pendingPhotoFile.typed(),
                    pendingPhotoName.typed(),
                    photoDialogOpen.typed(),
                    selectedDocumentType.typed(),
                    selectedDocumentId.typed(),
                    email,
                    true
                )
            }

            3 -> {
                val item = p1 as OplAdminListItemDto
                // The item's id goes into the first state, the name becomes an empty string rather
                // than null, and the dialog flag is set to false.
                pendingPhotoUri.value = item.id
                pendingPhotoFile.value = null
                pendingPhotoName.value = ""
                photoDialogOpen.value = false
                selectedDocumentType.value = null
                selectedDocumentId.value = null
            }

            else -> {
                val organization = p1 as OrganizationEntity
                // Here the organization's id is written to the fourth state and false to the
                // second.
                pendingPhotoUri.value = null
                pendingPhotoFile.value = false
                pendingPhotoName.value = null
                photoDialogOpen.value = organization.id
                selectedDocumentType.value = null
                selectedDocumentId.value = null
            }
        }
    }
}
