/*
 * Sets the token state from the client according to the mode. "issue" takes its issue token.
 * "rotate" takes the rotate token of the key whose ID matches the selected key ID, or an empty
 * string if none matches. Any other mode gives an empty string.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SystemIntegrationClientDto

class SystemIntegrationTokenCoroutine(
    private val dto: SystemIntegrationClientDto,
    private val modeState: MutableState<String?>,
    private val keyIdState: MutableState<String?>,
    private val tokenState: MutableState<String?>
) {

    suspend fun run() {
        tokenState.value = when (modeState.value) {
            "issue" -> dto.issueOperationToken
            "rotate" -> dto.keys.firstOrNull { it.id == keyIdState.value }?.rotateOperationToken.orEmpty()
            else -> ""
        }
    }
}
