package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankImportResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the picked bank statement of organization [organizationId] through runBankStatementImport:
 * mode 0 asks for a preview of its movements, mode 1 commits the import, then clears the picked file
 * and calls [onImported]. The error is cleared first; a committed import loads the bank screen's
 * overview ([overviewState]) again.
 */
class BankImportAction(
    private val scope: CoroutineScope,
    private val selectedFileState: v0.V_2<BankImportFile?>,
    private val busyState: v0.V_2<Boolean>,
    private val errorState: v0.V_2<String?>,
    private val application: M131Application,
    private val organizationId: String,
    private val formatState: v0.V_2<String>,
    private val onImported: () -> Unit,
    private val previewResult: v0.V_2<FundraisingBankImportResponseDto?>,
    private val messageState: v0.V_2<String?>,
    private val overviewState: v0.V_2<*>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        val file = selectedFileState.value ?: return
        busyState.value = true
        errorState.value = null
        @Suppress("UNCHECKED_CAST")
        scope.launch {
            runBankStatementImport(
                application, organizationId, file, mode == 1, formatState as MutableState<String?>,
                { selectedFileState.value = null; onImported() },
                previewResult, messageState, scope, busyState, overviewState, errorState,
            )
        }
    }
}
