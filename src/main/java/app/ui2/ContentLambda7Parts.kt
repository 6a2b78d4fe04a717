package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

// Names that ContentLambda7's bodies call and that exist nowhere else (or only in other forms),
// written from those calls. Guesses: all labels.

/** The AI text help's prompt label and its apply and discard buttons (TextSpacing's holders in Java). */
object AiTextLabels {
    @JvmField
    val prompt: @Composable () -> Unit = { Text("Zadání pro AI") }

    @JvmField
    val apply: @Composable RowScope.() -> Unit = { Text("Použít návrh") }

    @JvmField
    val discard: @Composable RowScope.() -> Unit = { Text("Zahodit") }
}

/** Kind 0's publish button label. */
object StudioContent {
    val publishLabel: @Composable RowScope.() -> Unit = { Text("Předat akci") }
}

/** Kind 2's join button label. */
object QueueContent {
    val joinLabel: @Composable RowScope.() -> Unit = { Text("Zařadit do fronty") }
}

/** Kind 1's generate button: a progress circle while [loading] holds true, else its label. */
@Suppress("UNUSED_PARAMETER")
fun LoadingButtonContent(kind: Int, loading: v0.V_2<Any?>): @Composable RowScope.() -> Unit = {
    if (loading.value == true) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Navrhnout text")
}

/**
 * Kind 3's menu button label: the chosen value of the state, else a prompt. Its parameter is Any?,
 * so a class StateLabelContent(kind, MutableState) of another screen, where one is built, is the
 * more specific match and takes the calls.
 */
@Suppress("UNUSED_PARAMETER")
fun StateLabelContent(kind: Int, selection: Any?): @Composable RowScope.() -> Unit = {
    val value = (selection as androidx.compose.runtime.State<*>).value
    Text(value?.let { (it as? cz.valrator.kontrola.data.PublicGalleryConsistDto)?.name ?: it.toString() } ?: "Vybrat")
}

/** Kind 3's menu items: each option; a pick is stored in [selection] and closes the menu ([open]). */
@Suppress("UNUSED_PARAMETER")
fun MenuItemsContent(kind: Int, options: List<*>, selection: v0.V_2<Any?>, open: v0.V_2<Any?>): @Composable ColumnScope.() -> Unit = {
    for (option in options) {
        DropdownMenuItem(
            text = { Text((option as? cz.valrator.kontrola.data.PublicGalleryConsistDto)?.name ?: option.toString()) },
            onClick = { selection.value = option; open.value = false },
        )
    }
}

/** Kind 3's menu open (kinds 20, 22) and close (21, 23) in the form it calls. */
fun StateToggleAction(kind: Int, open: v0.V_2<Any?>): () -> Unit = { open.value = kind % 2 == 0 }

/** Kind 3's consist pick in the form it calls: the consist goes into [selected]; the publish flag is not read. */
@Suppress("UNUSED_PARAMETER")
fun SelectionCallback(selected: v0.V_2<Any?>, published: androidx.compose.runtime.MutableState<String>, kind: Int): (Any?) -> Unit =
    { selected.value = it }

/**
 * Kind 5's submit in the form it calls: SubmitAction stage 8's values (the regular line's detail,
 * organisation, scope, states, application, line and message) with its done callback first: no
 * detail loaded starts the save (RegularLineEditor.startSave, as stage 8), else [onDone] runs where
 * stage 8 sets its flag.
 */
fun SubmitAction(
    onDone: Function0<*>, detail: v0.V_2<Any?>, organization: OrganizationEntity, scope: CoroutineScope,
    saving: v0.V_2<Any?>, error: v0.V_2<Any?>, application: M131Application, lineId: String, message: String,
    choices: v0.V_2<Any?>, selectedLine: v0.V_2<Any?>, lineList: v0.V_2<Any?>, messageState: v0.V_2<Any?>,
): () -> Unit = {
    if (detail.value == null) {
        RegularLineEditor.startSave(organization, scope, saving, error, application, lineId, message, choices, selectedLine, lineList, detail, messageState)
    } else {
        onDone()
    }
}
