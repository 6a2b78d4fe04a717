package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankImportResponseDto
import kotlinx.coroutines.launch

/**
 * Sends the picked bank statement of organization [organizationId] through runBankStatementImport:
 * mode 0 asks for a preview of its movements, mode 1 commits the import, then clears the picked file
 * and calls [onImported]. BankImportContent hands on no overview state: the import's own reload of
 * the overview lands in a state of its own, and [onImported] reloads the screen's.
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
        busyState.value = true
        errorState.value = null
        @Suppress("UNCHECKED_CAST")
        scope.launch {
            runBankStatementImport(
                application, organizationId, file, mode == 1, formatState as MutableState<String?>,
                { selectedFileState.value = null; fileState.value = null; onImported() },
                previewResult, statusState, scope, busyState, mutableStateOf<Any?>(null), errorState,
            )
        }
    }
}
