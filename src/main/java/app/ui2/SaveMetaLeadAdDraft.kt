/*
 * Saves a Meta lead ad draft through the repository and reflects the outcome in Compose state. The
 * first save passes a null draft id, then stores the returned id and switches the null flag off so
 * later saves target the same draft. Success also increments the draft counter.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MetaLeadAdInput

internal suspend fun saveMetaLeadAdDraft(
    application: M131Application,
    context: Context,
    input: MetaLeadAdInput,
    uri: Uri?,
    loadingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    useNullDraftState: MutableState<Boolean>,
    draftIdState: MutableState<String>,
    isSavingState: MutableState<Boolean>,
    successMessageState: MutableState<String?>,
    draftCounter: MutableIntState,
) {
    loadingState.value = true
    errorMessageState.value = null
    try {
        val repository = application.repository
        // Example: with the flag true, null is sent even if draftIdState still holds an older id.
        val draftId = if (useNullDraftState.value) null else draftIdState.value
        val result = repository.saveMetaLeadAd(context, input, uri, draftId)
        draftIdState.value = result.draft.id
        useNullDraftState.value = false
        isSavingState.value = false
        successMessageState.value = "Koncept reklamy byl uložen."
        draftCounter.intValue = draftCounter.intValue + 1
    } catch (e: Exception) {
        // Argument errors show their own message, which may be null; other errors get a mapped
        // message with a Czech fallback.
        errorMessageState.value = if (e is IllegalArgumentException) {
            e.message
        } else {
            BookingScreenUtils.extractErrorMessage(e, "Koncept reklamy se nepodařilo uložit.", null)
        }
    } finally {
        loadingState.value = false
    }
}
