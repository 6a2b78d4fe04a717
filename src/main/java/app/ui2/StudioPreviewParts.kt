package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names PreviewPanel's buttons use, written from its calls. Its states have the roles the built
// CreativeExportAction and StudioEditorActions give them in the same positions: the unsaved-changes flag,
// the layout, revision, lock, blocks and selection that saveStudioRevision reads, and the error message.

/** The labels of PreviewPanel's buttons: the save, the PNG, print PDF and DOCX exports (CreativeExportAction 0 to 2), the project file. */
object PreviewButtonLabels {
    val taskLabel: @Composable RowScope.() -> Unit = { Text("Uložit revizi") }
    val exportLabel: @Composable RowScope.() -> Unit = { Text("Export PNG") }
    val printExportLabel: @Composable RowScope.() -> Unit = { Text("Export PDF pro tisk") }
    val secondaryExportLabel: @Composable RowScope.() -> Unit = { Text("Export DOCX") }
    val sendLabel: @Composable RowScope.() -> Unit = { Text("Projektový soubor") }
}

/**
 * PreviewPanel's save (ActionTask2 in the form it calls, kind 0): the editor's layout is saved as a new
 * revision now (saveStudioRevision, which clears [dirty]); [notice] tells it is saved, a failure shows in
 * [error]. Guess: the notice's text and that the state before [error] is the notice.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ActionTask2(
    scope: CoroutineScope, dirty: MutableState<*>, repository: CreativeStudioRepository, projectId: String,
    layout: MutableState<*>, revision: MutableState<*>, lock: MutableState<*>, blocks: MutableState<*>,
    selected: MutableState<*>, notice: MutableState<*>, error: MutableState<*>, kind: Int,
): () -> Unit = {
    (error as MutableState<Any?>).value = null
    scope.launch {
        runCatching { saveStudioRevision(repository, projectId, layout, revision, lock, blocks, selected, dirty) }
            .onSuccess { (notice as MutableState<Any?>).value = "Revize je uložená." }
            .onFailure { error.value = describeError("Revizi se nepodařilo uložit.", it) }
    }
}
