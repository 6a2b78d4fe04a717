package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankImportResponseDto
import kotlinx.coroutines.launch

/**
 * Sends the picked bank statement of organization [organizationId]: mode 0 asks for a preview of
 * its movements, mode 1 commits the import, then clears the picked file and calls [onImported].
 */
class BankImportAction(
    private val scope: W5.v_2,
    private val selectedFileState: v0.V_2<BankImportFile?>,
    private val busyState: v0.V_2<Boolean>,
    private val fileState: v0.V_2<String?>,
    private val application: M131Application,
    private val organizationId: String,
    private val formatState: v0.V_2<String>,
    private val onImported: () -> Unit,
    private val previewResult: v0.V_2<FundraisingBankImportResponseDto?>,
    private val statusState: v0.V_2<String?>,
    private val errorState: v0.V_2<String?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        val file = selectedFileState.value ?: return
        val commit = mode == 1
        busyState.value = true
        errorState.value = null
        scope.launch {
            runCatching {
                // The last argument is sent as the "commit" part: false previews, true imports.
                application.repository.importFundraisingBankStatement(
                    organizationId, file.bytes, file.name, file.mimeType, formatState.value, commit,
                )
            }.onSuccess { response ->
                previewResult.value = response
                if (commit) {
                    selectedFileState.value = null
                    fileState.value = null
                    statusState.value = "Bankovní výpis byl importován (${response.rowCount} pohybů)."
                    onImported()
                }
            }.onFailure {
                errorState.value = failureMessage(
                    if (commit) "Bankovní výpis se nepodařilo importovat." else "Náhled výpisu se nepodařilo načíst.", it,
                )
            }
            busyState.value = false
        }
    }
}
