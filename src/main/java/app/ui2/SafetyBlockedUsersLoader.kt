/*
 * Loads the blocked-user list into Compose state. It marks loading, clears the error, stores
 * results or a message, and then clears loading.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.UserSafetyBlockedUserDto

internal suspend fun loadSafetyBlockedUsers(forced: Boolean, screenMode: MutableState<BookingTab>, loading: MutableState<Boolean>, error: MutableState<String?>, application: M131Application, blockedUsers: MutableState<List<UserSafetyBlockedUserDto>>) {
    // Runs only when the mode is PROFILE and forced is false; otherwise no state changes.
    if (screenMode.value != BookingTab.PROFILE || forced) {
        return
    }
    loading.value = true
    error.value = null
    runCatching { application.repository.userSafetyBlocks() }.onSuccess {
        blockedUsers.value = it.results
    }.onFailure {
        // A throwable that is not an Exception is wrapped so that extractErrorMessage gets an
        // Exception.
        error.value = extractErrorMessage(it as? Exception ?: Exception(it), "Seznam blokovaných účtů se nepodařilo načíst.", null)
    }
    // Runs after success or failure, so loading never stays true.
    loading.value = false
}
