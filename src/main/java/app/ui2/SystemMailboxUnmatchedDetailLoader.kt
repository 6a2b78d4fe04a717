/*
 * Loads one mailbox's unmatched message detail from the application repository into a state
 * holder. An error thrown by the repository escapes load and leaves the holder unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto

class SystemMailboxUnmatchedDetailLoader(
    private val application: M131Application,
    private val mailboxId: String,
    private val detailHolder: MutableState<SystemMailboxUnmatchedDetailDto?>,
) {
    suspend fun load() {
        detailHolder.value = application.repository.systemMailboxUnmatchedMessage(mailboxId, "")
    }
}
