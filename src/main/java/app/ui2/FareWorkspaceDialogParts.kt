package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// The names ManagedEventDialogsContent (a fare workspace's scaffold: its bar, body, publication and
// error dialogs) calls, written from its calls. The suspend call [post] (M5.e) is the workspace's POST
// that LoadAction hands to the save (kind 0), the review (kind 1) and the publication (kind 2).

/**
 * The workspace's bar: "Zpět" ([onBack]), "Uložit" (LoadAction kind 0, the draft), "Zkontrolovat"
 * (kind 1, the review) and "Publikovat", which opens the publication dialog ([publishDialog]). The
 * flags that LoadAction closes: [draftDialog] for the save, [cancelDialog] for the review. Guess: their roles.
 */
class ManagedEventTopBar(
    private val flag: Boolean, private val workspace: FareWorkspace, private val onBack: M5.a_2, private val publishDialog: v0.V_2<Any?>,
    private val cancelDialog: v0.V_2<Any?>, private val onResult: M5.c_2, private val scope: CoroutineScope, private val listState: LazyListState,
    private val post: M5.e, private val draftDialog: v0.V_2<Any?>,
) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Row(Modifier.padding(8.dp)) {
                TextButton(onClick = { onBack() }) { Text("Zpět") }
                TextButton(onClick = { LoadAction(draftDialog, post, workspace, flag, onResult, scope, listState, 0).a() }, enabled = !workspace.isBusy()) { Text("Uložit") }
                TextButton(onClick = { LoadAction(onResult, post, scope, listState, workspace, cancelDialog, flag).a() }, enabled = !workspace.isBusy()) { Text("Zkontrolovat") }
                TextButton(onClick = { publishDialog.value = true }, enabled = !workspace.isBusy()) { Text("Publikovat") }
            }
        }
        return Unit
    }
}

/**
 * The workspace's body under the bar: its messages, header (WorkspaceLambda kind 0), rates
 * (FareSettingsSections), return trip and seat categories' rules (kinds 2 and 3), as the event's price
 * list shows them. The callbacks and the list state are taken and not read (the body scrolls as one column).
 */
class ManagedEventBody(
    onResult: M5.c_2, onRetry: M5.e, onClose: M5.e, post: M5.e, scope: CoroutineScope, listState: LazyListState,
    private val workspace: FareWorkspace, errorDialog: v0.V_2<Any?>, private val flag: Boolean,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            workspace.statusMessageState.value?.let { Text(it) }
            workspace.errorMessageState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            WorkspaceLambda(workspace, 0)(null, currentComposer, 0)
            FareSettingsSections(workspace, false)
            WorkspaceLambda(workspace, 2)(null, currentComposer, 0)
            WorkspaceLambda(workspace, 3)(null, currentComposer, 0)
        }
    }
}

/** A dialog's dismiss (kind 0 the publication's, 1 the error's): its flag cleared. */
class DismissDialogAction(private val kind: Int, private val state: v0.V_2<Any?>) : M5.a_2 {
    override fun a(): Any? {
        state.value = false
        return Unit
    }
}

/** The publication dialog's "Publikovat": LoadAction kind 2 (the reviewed prices published), which closes the dialog. [onBack] is taken and not called. */
class SendDialogConfirmButton(
    onBack: M5.a_2, private val onResult: M5.c_2, private val post: M5.e, private val scope: CoroutineScope, private val listState: LazyListState,
    private val workspace: FareWorkspace, private val dialog: v0.V_2<Any?>, private val flag: Boolean,
) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            TextButton(onClick = { LoadAction(dialog, post, workspace, flag, onResult, scope, listState, 2).a() }, enabled = !workspace.isBusy()) { Text("Publikovat") }
        }
        return Unit
    }
}

/** The error dialog's "Zkontrolovat znovu": LoadAction kind 1 (the review again), which closes the dialog. */
class ErrorDialogConfirmButton(
    private val onResult: M5.c_2, private val post: M5.e, private val scope: CoroutineScope, private val listState: LazyListState,
    private val workspace: FareWorkspace, private val dialog: v0.V_2<Any?>, private val flag: Boolean,
) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            TextButton(onClick = { LoadAction(onResult, post, scope, listState, workspace, dialog, flag).a() }, enabled = !workspace.isBusy()) { Text("Zkontrolovat znovu") }
        }
        return Unit
    }
}

/** A dialog's "Zrušit" (kind 11): the dialog's flag cleared. [onBack] is taken and not called. */
class DialogButtonLambda(onBack: M5.a_2, private val dialog: v0.V_2<Any?>, private val kind: Int) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) { TextButton(onClick = { dialog.value = false }) { Text("Zrušit") } }
        return Unit
    }
}

/** A dialog's "Zavřít" (kind 18): its flag cleared. */
class StateButtonLambda(private val kind: Int, private val dialog: v0.V_2<Any?>) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) { TextButton(onClick = { dialog.value = false }) { Text("Zavřít") } }
        return Unit
    }
}

/** The error dialog's text (kind 0): the workspace's error and the review's publication errors. */
class DialogTextLambda(private val flag: Boolean, private val workspace: FareWorkspace, private val kind: Int) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Column {
                workspace.errorMessageState.value?.let { Text(it) }
                for (error in workspace.reviewState.value?.let { JsonHelper.objectsAt(it, "publication_errors") }.orEmpty()) {
                    Text(JsonHelper.stringAt(error, "message", ""))
                }
            }
        }
        return Unit
    }
}

/** The fare workspace dialogs' titles and text (ComposableSingletons2.lambda12, 13, 16). */
object FareDialogLabels {
    @JvmField val publishTitle: @Composable () -> Unit = { Text("Publikovat ceny?") }
    @JvmField val publishText: @Composable () -> Unit = { Text("Zkontrolované ceny se zveřejní pro zvolený ceník.") }
    @JvmField val errorTitle: @Composable () -> Unit = { Text("Ceny nelze publikovat") }
}
