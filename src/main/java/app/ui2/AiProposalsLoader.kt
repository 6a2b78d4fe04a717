/*
 * Fetches AI proposals for the query from the repository and stores either the returned list or a
 * formatted error message in the two Compose states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope

internal class AiProposalsLoader(
    private val repository: CreativeStudioRepository,
    private val query: String,
    private val proposals: MutableState<List<*>?>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On failure proposals keeps its earlier value, and success never clears error.
        runCatching { repository.aiProposals(query) }.onSuccess {
            proposals.value = it
        }.onFailure { failure ->
            error.value = AiSettingsScreens.failureMessage("AI návrhy se nepodařilo načíst.", failure)
        }
    }
}
