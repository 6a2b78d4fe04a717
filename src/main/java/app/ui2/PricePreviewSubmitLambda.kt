/*
 * Runs a price-list preview check as a coroutine body: it builds the "preview" request from the
 * category state, sends it through checkAction, and accepts the answer only if the selection is
 * unchanged and the server returned a review token. On success, separate copies of the result go
 * to review and preview state, the save result, error and field errors are cleared, and isSale
 * picks the status wording.
 */
package app.ui2

import com.google.gson.JsonObject

internal class PricePreviewSubmitLambda(
    private val continuation: Any?,
    private val checkAction: suspend (
        JsonObject?,
    ) -> JsonObject,
    private val viewModel: CategoryState,
    private val isSale: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    internal suspend fun run() {
        val request = viewModel.buildRequest("preview")
        // A null request is still sent, and the changed-selection check below is then skipped.
        val result = checkAction(request)
        // The checked request must still match the current selection.
        if (request != null && request != viewModel.buildRequest("preview")) {
            throw IllegalArgumentException(
                "Výběr se během kontroly změnil. Zkontrolujte aktuální rozepsané hodnoty znovu.",
            )
        }
        if (AiSettingsScreens.stringOrDefault(result, "review_token", "").isNullOrBlank()) {
            throw IllegalArgumentException("Server nevrátil potvrzení kontroly ceníku.")
        }
        viewModel.setReview(result.deepCopy())
        viewModel.previewState.value = result.deepCopy()
        viewModel.setSaveResult(null)
        viewModel.errorMessageState.value = null
        viewModel.fieldErrorsState.value = emptyMap()
        viewModel.statusMessageState.value =
            if (isSale) {
                "Kontrola je hotová. Zkontrolujte rozpis a potvrďte použití při uložení akce."
            } else {
                "Kontrola je hotová. Pro použití v prodeji zkontrolujte rozpis a potvrďte změnu níže."
            }
    }
}
