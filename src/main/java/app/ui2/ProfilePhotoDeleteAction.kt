/*
 * Deletes the member's profile photo through the governance client and then reloads profile state.
 * Success sets a status message and calls MembershipScreens.launchSaveProfile with the scope and
 * all the photo-related holders. Failure stores the formatted error.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

internal class ProfilePhotoDeleteAction(
    private val loadingState: MutableState<Any?>,
    private val application: M131Application,
    private val statusMessage: MutableState<Any?>,
    private val scope2: CoroutineScope,
    private val profileState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val previewState: MutableState<Any?>,
    private val uploadState: MutableState<Any?>,
    private val cropState: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val thumbState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val photoUrlState: MutableState<Any?>
)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The loading flag wraps the whole request and is set back to false after either outcome.
        // Because runCatching also catches cancellation, a cancelled delete reaches that reset
        // too.
        loadingState.value = true
        val result = runCatching { application.html.governance.deleteMemberProfilePhoto() }
        result.onSuccess { message ->
            statusMessage.value = "Fotografie byla odebrána."
            MembershipScreens.launchSaveProfile(
                scope2,
                profileState,
                errorState,
                previewState,
                application,
                uploadState,
                cropState,
                sourceState,
                thumbState,
                pendingState,
                photoUrlState
            )
        }.onFailure { error ->
            errorState.value = app.ui2.errorMessage(error)
        }
        loadingState.value = false
    }
}
