/*
 * Renders one lazy-list row for a print document as either a print action (switchIndex 0) or a PDF
 * text field (any other index). The two states gate each other: the print action is disabled while
 * textState is empty by BoardingValidator's test, and the text field is disabled while errorState
 * is empty. Both callbacks are wrapped in remember so recomposition reuses them instead of
 * creating new ones.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.StudioPrintDocumentDto

class PrintDocumentItem(
    val document: StudioPrintDocumentDto,
    val enabled: Boolean,
    val textState: MutableState<*>,
    val errorState: MutableState<*>,
    val switchIndex: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (switchIndex) {
            0 -> {
                BoardingValidator.printDocument(
                    document = document,
                    enabled = enabled && !BoardingValidator.isEmptyState(textState),
                    onPrint = remember { StateCallback(0, errorState) }
                )
                return
            }
            else -> {
                BoardingValidator.textField(
                    document = document,
                    pdfUri = textState.value as String,
                    enabled = enabled && !BoardingValidator.isEmptyState(errorState),
                    onPick = remember(textState) { StateValueCallback(29, textState) }
                )
                return
            }
        }
    }

    companion object {
        /** True while the editor's busy flag is set (PrintDocumentItem2's buttons wait for it). */
        fun isBusy(state: MutableState<Boolean>): Boolean = state.value
    }
}
