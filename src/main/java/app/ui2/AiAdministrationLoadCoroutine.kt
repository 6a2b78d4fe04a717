/*
 * Runs one AI administration request through the repository and mirrors it into Compose state: old
 * error and prompt are cleared, success stores the result and prompt before calling onSuccess, and
 * loading is lowered in finally.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import androidx.compose.runtime.MutableState

class AiAdministrationLoadCoroutine(
  private val application: M131Application,
  private val params: Map<String, Any?>,
  private val prompt: String,
  private val onSuccess: () -> Unit,
  private val loading: MutableState<Boolean>,
  private val errorState: MutableState<String?>,
  private val promptState: MutableState<String?>,
  private val dataState: MutableState<AIAdministrationDto?>,
) {
  suspend fun run() {
    loading.setFlag2(true)
    errorState.value = null
    promptState.value = null
    try {
      dataState.value = application.repository.systemAIAction(params)
      // The prompt is set only after the call returns, so a failed request leaves it null.
      promptState.value = prompt
      onSuccess()
    } catch (error: Exception) {
      errorState.value = getErrorMessage(error)
    } finally {
      loading.setFlag2(false)
    }
  }

}
