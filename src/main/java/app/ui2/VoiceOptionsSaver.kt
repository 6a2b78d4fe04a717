/*
 * Submits a voice key through the injected api function and writes the JSON reply onto
 * caller-owned state: error text, plus a message with the key field cleared when the reply flags
 * the key as saved, and parsed options when no error came back.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

internal class VoiceOptionsSaver(
    private val api: suspend (String?, String, String) -> JsonObject,
    private val voiceKey: String?,
    private val keyInput: MutableState<String>,
    private val keyState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val optionsState: MutableState<VoiceOptions?>,
    private val savingState: MutableState<Boolean>,
) {
    suspend fun save() {
        try {
            val response = api(
                voiceKey,
                keyInput.value,
                keyState.value
            )
            errorState.value = response.getConfigString("voice_options_error")
            if (response.isFlagSet("voice_key_saved")) {
                keyState.value = ""
                messageState.value = response.getConfigString("message")
            }
            // Options are replaced only when the reply has no error text; otherwise the options
            // shown before stay.
            if (errorState.value.isNullOrBlank()) {
                optionsState.value = response.parseVoiceOptions()
            }
        } catch (_: Exception) {
            errorState.value =
                "Operaci se nepoda\u0159ilo dokon\u010dit. Zkuste to znovu. Ulo\u017een\u00e1 volba z\u016fst\u00e1v\u00e1 zachovan\u00e1."
        } finally {
            // savingState is only ever cleared here, in every outcome including exceptions.
            savingState.value = false
        }
    }
}
