/*
 * Runs one bank statement import for a campaign, either as a preview or as a commit depending on
 * commit, and writes the outcome into Compose states. On success it stores the response and a
 * summary message. Only a committed import reloads the campaign and calls onRefresh. busyState is
 * cleared at the end whether the call succeeded or failed.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankImportResponseDto
import kotlinx.coroutines.CoroutineScope

suspend fun runBankStatementImport(
  application: M131Application, campaignId: String, file: BankImportFile, commit: Boolean,
  typeState: MutableState<String?>, onRefresh: () -> Unit,
  resultState: MutableState<FundraisingBankImportResponseDto?>, messageState: MutableState<String?>,
  scope: CoroutineScope, busyState: MutableState<Boolean>, campaignDataState: MutableState<*>,
  errorState: MutableState<String?>
) {
  // runCatching sends any exception from the repository to the onFailure branch, so the busyState
  // reset below still runs.
  kotlin.runCatching {
    // A null type is sent as an empty string through orEmpty.
    application.repository.importFundraisingBankStatement(
      campaignId, file.bytes, file.name, file.mimeType,
      typeState.value.orEmpty(), commit
    )
  }.onSuccess { response ->
    resultState.value = response
    messageState.value =
      if (response.committed)
        "Výpis byl importován: ${response.counters.created} nových, ${response.counters.matched} spárovaných, ${response.counters.duplicates} duplicit."
      else "Náhled obsahuje ${response.rowCount} příchozích pohybů."
    // A preview changes no stored data, so only a commit triggers the reload and the refresh.
    if (response.committed) {
      reloadFundraisingCampaign(scope, application, campaignId, busyState, campaignDataState, errorState)
      onRefresh()
    }
  }
    .onFailure { errorState.value = failureMessage("Výpis se nepodařilo zpracovat.", it) }
  busyState.value = false
}
