/*
 * Revalidates a print document's source, then exports it in the chosen format and shares the
 * resulting artifact. The result is reported through state holders owned by the caller.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrintExportJob(
    private val repository: CreativeStudioRepository,
    private val dto: StudioPrintDocumentDto,
    private val formatName: String,
    private val appContext: Context,
    private val documentStateHolder: MutableState<StudioPrintDocumentDto?>,
    private val successMessage: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val busyFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        runCatching {
            val validated = repository.validatePrintDocumentSource(dto.id, dto.version)
            // The validated document is published before the check, so the screen shows the latest
            // validation even when export is refused.
            documentStateHolder.value = validated
            // Export goes ahead only when the validation state is "current" and the content is
            // exportable; otherwise the thrown error is handled in onFailure.
            if (validated.lastSourceValidation.state != "current" || !validated.validation.exportable) {
                throw IllegalArgumentException("Zdrojové akce se změnily nebo se obsah nevejde. Zapracujte vypsané změny.")
            }
            // Export uses the validated id and version, not the ones from dto.
            val artifact = repository.exportPrintDocument(validated.id, formatName, validated.version)
            // Sharing runs on the IO dispatcher.
            withContext(Dispatchers.IO) { shareArtifact(appContext, artifact) }
        }.onSuccess {
            successMessage.value = "Hotový ${formatName.uppercase()} výstup je připravený."
        }.onFailure { throwable ->
            errorMessage.value = PrintExportActions.errorMessage("Výstup se nepodařilo stáhnout.", throwable)
        }
        // This is reached after either outcome, so the busy flag clears after success or failure.
        PrintExportActions.setFlag(busyFlag, false)
    }
}
