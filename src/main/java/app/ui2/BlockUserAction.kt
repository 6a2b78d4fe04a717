/*
 * Blocks the target's user through the repository and reports the result through shared Compose
 * state. On success it clears the selected user, sets a confirmation and passes busyChanges plus
 * one to selectTab. On failure it sets an error text.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.UserSafetyTargetRequest as UserSafetyContentTarget

internal suspend fun blockUserAction(
    application: M131Application,
    target: UserSafetyContentTarget,
    selectedUser: MutableState<AdminUserDto?>,
    message: MutableState<String?>,
    busyChanges: MutableIntState,
    errorMessage: MutableState<String?>,
    refreshing: MutableState<Boolean>
) {
    runCatching {
        application.repository.blockUser(target.targetType, target.targetId)
    }.onSuccess { updatedUser ->
        selectedUser.value = null
        message.value = "Uživatel ${updatedUser.displayName} byl zablokován."
        selectTab(busyChanges, busyChanges.intValue + 1)
    }.onFailure { error ->
        errorMessage.value = (error as? Exception ?: Exception(error))
            .extractErrorMessage("Uživatele se nepodařilo zablokovat.", null)
    }
    // Runs after either outcome, so refreshing is reset whether blocking succeeded or failed.
    refreshing.value = false
}
