/*
 * Runs one of two refresh actions for print documents, chosen by a kind code that the
 * constructor's parameter order fixes. Kind 0 hands the list reload to PrintExportActions. Kind 1
 * reloads the document currently held in listState on the captured scope.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Refresh action of the print document wizard: kind 0 reloads the list, otherwise the selected document.
 */
class RefreshAction private constructor(
    @JvmField val kind: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val listState: MutableState<Any?>,
    @JvmField val loadingState: MutableState<Any?>,
    @JvmField val repository: CreativeStudioRepository,
    @JvmField val documentState: MutableState<Any?>,
) : () -> Unit {

    /**
     * Repository before loadingState selects kind 0.
     */
    constructor(
        scope: CoroutineScope,
        listState: MutableState<Any?>,
        repository: CreativeStudioRepository,
        loadingState: MutableState<Any?>,
        documentState: MutableState<Any?>,
    ) : this(0, scope, listState, loadingState, repository, documentState)

    /**
     * loadingState before repository selects kind 1; both overloads take the same types, so
     * swapping these two arguments changes the action.
     */
    constructor(
        scope: CoroutineScope,
        listState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        repository: CreativeStudioRepository,
        documentState: MutableState<Any?>,
    ) : this(1, scope, listState, loadingState, repository, documentState)

    override fun invoke() {
        when (kind) {
            0 -> PrintExportActions.refreshList(scope, listState, repository, loadingState, documentState)
            else -> (listState.value as StudioPrintDocumentDto?)?.let {
                // Loading is switched on synchronously before the launch, so the flag is already
                // set before the loader starts; PrintDocumentLoader receives loadingState as well.
                PrintExportActions.setLoading(loadingState, true)
                scope.launch { PrintDocumentLoader(null, repository, it, listState, documentState, loadingState)() }
            }
        }
    }
}
