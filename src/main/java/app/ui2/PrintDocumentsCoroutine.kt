/*
 * Loads print documents from the repository and stores the list on success or a message built from
 * the failure otherwise, then clears the loading flag after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope

class PrintDocumentsCoroutine(
    private val repository: CreativeStudioRepository,
    private val printDocuments: MutableState<List<*>?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A non-list result fails the cast inside runCatching and is reported like a load error.
        val result = runCatching { this.repository.printDocuments() as List<*> }
        result.onSuccess { this.printDocuments.value = it }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            this.error.value = PrintExportActions.messageWithCause(
                "Rozpracovan\u00e9 tiskoviny se nepoda\u0159ilo na\u010d\u00edst.",
                failure,
            )
        }
        this.loading.value = false
    }
}
