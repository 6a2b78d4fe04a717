/*
 * Runs a suspending block with a null argument and passes its JSON result, the owner and the
 * replace flag to AiSettingsScreens.applyWizardState, with false as the last argument.
 */
package app.ui2

import com.google.gson.JsonObject

internal class ResultApplier(private val block: suspend (Any?) -> JsonObject, private val owner: CategoryState, private val replace: Boolean) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = apply()

    suspend fun apply() {
        val result = block(null)
        AiSettingsScreens.applyWizardState(owner, replace, result, false)
    }
}
