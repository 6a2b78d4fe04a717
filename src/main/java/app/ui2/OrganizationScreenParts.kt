package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

// The names OrganizationScreen calls, written from its calls: its kind 0 is a fare workspace's top bar
// (ManagedEventDialogsContent's bar, which ManagedEventTopBar draws as one row), kind 2 a button labelled
// ButtonSingletons.label.

/** The fare workspace bar's title. Guess: the text. */
object WorkspaceBarSingletons {
    @JvmField val title: D0.i = D0.i(WorkspaceBarTexts.title, false, 2075416937)
}

private object WorkspaceBarTexts {
    val title: @Composable () -> Unit = { Text("Ceník") }
}

/** The label of OrganizationScreen's kind 2 button. Guess: the text. */
object ButtonSingletons {
    @JvmField val label: @Composable () -> Unit = { Text("Odeslat") }
}

/** The bar's navigation icon: back ([onBack]). The dialog flag [dialog] is taken and not read. */
class WorkspaceBarNavigation(
    private val workspace: FareWorkspace, private val onBack: M5.a_2, dialog: v0.V_2<Any?>, private val kind: Int,
) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }
        }
        return Unit
    }
}

/**
 * The bar's actions, as ManagedEventTopBar's: "Uložit" (LoadAction kind 0, closing [draftDialog]) and
 * "Zkontrolovat" (the review, closing [cancelDialog]), both disabled while the workspace is busy.
 */
class WorkspaceBarActions(
    private val cancelDialog: v0.V_2<Any?>, private val workspace: FareWorkspace, private val onResult: M5.c_2,
    private val scope: CoroutineScope, private val listState: LazyListState, private val flag: Boolean, private val post: M5.e,
    private val draftDialog: v0.V_2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(row: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            TextButton(onClick = { LoadAction(draftDialog, post, workspace, flag, onResult, scope, listState, 0).a() }, enabled = !workspace.isBusy()) { Text("Uložit") }
            TextButton(onClick = { LoadAction(onResult, post, scope, listState, workspace, cancelDialog, flag).a() }, enabled = !workspace.isBusy()) { Text("Zkontrolovat") }
        }
        return Unit
    }
}
