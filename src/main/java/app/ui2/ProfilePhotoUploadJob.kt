/*
 * Uploads a profile photo chosen by URI, then on success starts a profile save through
 * MembershipScreens.launchSaveProfile, passing along the caller's state holders. The loading flag
 * is raised and the previous error cleared before any work, and lowered once the outcome is
 * handled.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfilePhotoUploadJob(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val context: Context,
    private val photoUri: Uri?,
    private val messageState: MutableState<String>,
    private val scope: CoroutineScope,
    private val uploadedFlag: MutableState<Boolean>,
    private val profileState: MutableState<MemberProfileDto?>,
    private val dialogState: MutableState<Boolean>,
    private val navigationState: MutableState<Boolean>,
    private val refreshState: MutableState<Boolean>,
    private val progressState: MutableState<Boolean>,
    private val countState: MutableState<Int>,
    private val resultState: MutableState<MemberProfileDto?>,
) {
    suspend fun invoke() {
        ErrorMessages2.setBooleanState(loadingState, true)
        errorState.value = null
        runCatching {
            // Photo bytes are read on the IO dispatcher; ReadPhotoBytes is invoked as a suspend
            // lambda on the current scope, and its result must be a ByteArray, or the cast throws
            // into onFailure.
            val bytes =
                withContext(Dispatchers.IO) {
                    (ReadPhotoBytes(context, photoUri, null) as suspend CoroutineScope.() -> Any?)(this) as ByteArray
                }
            // The upload goes through the repository's governance section, and its return value is
            // not used.
            val governance = application.getRepository().governance
            governance.uploadMemberProfilePhoto(bytes)
        }.onSuccess {
            messageState.value = "Profilová fotografie byla uložena."
            // Most constructor states are only handed on here; loading is lowered right after this
            // call returns.
            MembershipScreens.launchSaveProfile(
                scope,
                uploadedFlag,
                errorState,
                profileState,
                application,
                dialogState,
                navigationState,
                refreshState,
                progressState,
                countState,
                resultState,
            )
        }.onFailure { error ->
            errorState.value = ErrorMessages2.errorMessage(error)
        }
        // This runs after either branch, so loading ends after success or failure.
        ErrorMessages2.setBooleanState(loadingState, false)
    }
}
