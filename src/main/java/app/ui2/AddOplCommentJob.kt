/*
 * Posts a comment on an OPL item through the repository, sending the internal flag, and writes the
 * outcome into Compose state holders owned by the caller. On success the returned detail replaces
 * the shown one, the draft and internal flag reset, and the counter grows by one; on failure only
 * an error text is set.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminDetailDto

class AddOplCommentJob(
    private val application: M131Application,
    private val oplId: String,
    private val commentText: String,
    private val internalFlag: MutableState<Boolean>,
    private val detailState: MutableState<OplAdminDetailDto?>,
    private val draftComment: MutableState<String>,
    private val successMessage: MutableState<String?>,
    private val countState: MutableIntState,
    private val errorMessage: MutableState<String?>,
    private val busyFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        runCatching {
            application.getRepository().addOplAdminComment(oplId, commentText, internalFlag.value)
        }.onSuccess { detail ->
            detailState.value = detail
            draftComment.value = ""
            internalFlag.value = false
            successMessage.value = "Zpráva byla přidána."
            setCounter(countState, countState.value + 1)
        }.onFailure { throwable ->
            errorMessage.value = describeError("Zprávu se nepodařilo přidat.", throwable)
        }
        // This runs after either branch, so the busy indicator clears whether the call succeeded
        // or threw.
        busyFlag.value = false
    }
}
