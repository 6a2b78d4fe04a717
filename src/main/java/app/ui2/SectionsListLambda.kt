/*
 * Adapts a (modelId, prompt) callback into a call to AiSettingsScreens.startSubmit. It wraps the
 * workspace, model id, prompt, onDismiss and closeOnSuccess in a ComponentPrepareJob whose last
 * argument is null.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

class SectionsListLambda(
    private val workspace: FareWorkspace,
    private val onDismiss: (String, JsonObject) -> Unit,
    private val closeOnSuccess: Boolean,
    private val authToken: (String?) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : (String, JsonObject) -> Unit {
    override fun invoke(modelId: String, prompt: JsonObject) {
        val input = workspace
        AiSettingsScreens.startSubmit(input, authToken, scope, listState, ComponentPrepareJob(input, modelId, onDismiss, closeOnSuccess, prompt, null))
    }
}
