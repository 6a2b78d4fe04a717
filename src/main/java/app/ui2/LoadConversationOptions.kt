/*
 * Loads the internal conversation options from the application's repository as a suspend block.
 * Success fills conversationOptions, and failure fills errorMessage through describeError.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationOptionsDto
import cz.valrator.kontrola.data.Repository

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadConversationOptions(
    private val application: M131Application,
    private val conversationOptions: MutableState<InternalConversationOptionsDto?>,
    private val errorMessage: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.runCatching {
            val repository: Repository = application.repository
            repository.internalConversationOptions()
        }
        result.onSuccess { options ->
            conversationOptions.value = options
        }
        // A thrown value that is not an Exception is wrapped in one, so describeError always
        // receives an Exception.
        result.exceptionOrNull()?.let { error ->
            val exception = error as? Exception
            errorMessage.value = describeError(
                exception ?: Exception(error),
                "Příjemce se nepodařilo načíst.",
                null,
            )
        }
        // Loading is switched off after both branches, whether the load succeeded or failed.
        loading.value = false
    }
}
