@file:Suppress("UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FareWorkshopRouteDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope

/*
 * The names OfferSlotSection's forms and dialogs use that exist nowhere else, written from its calls: the button
 * labels, the busy flags it reads, and the contents it hands to its dialogs and lists.
 */

private fun MutableState<*>.isTrue() = value == true

/** The busy flags of the governance member form (kind 3) and the public reservation cancel (kind 7). */
object GovernanceScreenFlags {
    @JvmStatic
    fun isBusy(state: MutableState<*>): Boolean = state.isTrue()
}

object PublicReservationFlags {
    @JvmStatic
    fun isBusy(state: MutableState<*>): Boolean = state.isTrue()
}

/** Button labels of OfferSlotSection's kinds (10: the ride position's disclosure, 1, 4, 5, 7, 11, 12). */
object RideDialogTexts {
    val confirmContent: @Composable RowScope.() -> Unit = { Text("Pokračovat") }
}

object StudioImportTexts {
    val importContent: @Composable RowScope.() -> Unit = { Text("Vytvořit projekt z DOCX") }
}

object IntegrationTexts {
    val saveContent: @Composable RowScope.() -> Unit = { Text("Vytvořit nový klíč") }
}

object DialogTexts {
    val actionContent: @Composable RowScope.() -> Unit = { Text("Uložit") }
}

object PublicCancelTexts {
    val confirmContent: @Composable RowScope.() -> Unit = { Text("Zrušit rezervaci") }
}

/** The caption of kind 8's button: [label], or [busyLabel] while its action runs. */
class ActionCaption(val label: String, val busyLabel: String)

/** Kind 8's button content: the caption's label, its busy label while [busy] holds true. */
class CaptionContent(private val kind: Int, private val caption: ActionCaption, private val busy: MutableState<*>) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text(if (busy.isTrue()) caption.busyLabel else caption.label)
    }
}

/**
 * Kind 5's save in its dialog: the value edited ([value]) is handed on by counting up [saves] (the owner's save
 * request), and the dialog closes ([value] cleared).
 */
class DialogSaveReference(
    private val value: MutableState<*>, private val busy: MutableState<*>, private val first: MutableState<*>,
    private val second: MutableState<*>, private val third: MutableState<*>, private val fourth: MutableState<*>,
    private val fifth: MutableState<*>, private val saves: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (busy.isTrue()) return
        saves.intValue += 1
        (value as MutableState<Any?>).value = null
    }
}

/** Kind 6's dialog title: the print document's title. */
class DocumentTitleContent(private val kind: Int, private val document: StudioPrintDocumentDto) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Text(document.title) }
}

/** Kind 6's confirmation: the chosen value ([choice]) goes to [onResult] and the dialog ([dialog]) closes. */
class PrintConfirmContent(
    private val onResult: Function1<*, *>, private val scope: CoroutineScope, private val repository: CreativeStudioRepository,
    private val choice: MutableState<*>, private val busy: MutableState<*>, private val first: MutableState<*>,
    private val second: MutableState<*>, private val dialog: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        TextButton(onClick = {
            (onResult as (Any?) -> Any?)(choice.value)
            (dialog as MutableState<Any?>).value = null
        }, enabled = !busy.isTrue()) { Text("Potvrdit") }
    }
}

/** Kind 6's dismissal: the dialog ([dialog]) closes. */
class PrintDismissContent(
    private val scope: CoroutineScope, private val repository: CreativeStudioRepository, private val busy: MutableState<*>,
    private val other: MutableState<*>, private val dialog: MutableState<*>, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        TextButton(onClick = { (dialog as MutableState<Any?>).value = null }) { Text("Zrušit") }
    }
}

/** Kind 9's dialog title: what [title] holds. */
class DialogTitleContent(private val kind: Int, private val title: MutableState<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Text(title.value?.toString().orEmpty()) }
}

/** Kind 9's confirmation: [onConfirm] runs unless [busy] holds true. */
internal fun DialogConfirmContent(
    onConfirm: () -> Unit, busy: MutableState<*>, value: MutableState<*>, error: MutableState<*>, counter: MutableIntState,
    other: MutableState<*>, kind: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    composeIn(composer) { TextButton(onClick = onConfirm, enabled = !busy.isTrue()) { Text("Potvrdit") } }
}

/** Kind 9's dialog text: the text held in [text] and, when set, the message in [message]. */
class DialogBodyContent(
    private val title: MutableState<*>, private val text: MutableState<*>, private val other: MutableState<*>,
    private val third: MutableState<*>, private val busy: MutableState<*>, private val firstCounter: MutableIntState,
    private val secondCounter: MutableIntState, private val message: MutableState<*>, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Column {
            Text(text.value?.toString().orEmpty())
            message.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        }
    }
}

/**
 * Kind 2's list of a fare revision's routes: [route] first, then [otherRoutes]; the one whose index [selection]
 * holds is marked, and a tap selects it.
 */
class FareRouteItems(
    private val route: FareWorkshopRouteDto, private val otherRoutes: ArrayList<*>, private val revision: RouteFareRevisionDto,
    private val workshop: FareWorkshopDto, private val first: MutableState<*>, private val second: MutableState<*>,
    private val selection: MutableIntState, private val routes: ArrayList<*>, private val firstMap: Map<*, *>,
    private val secondMap: Map<*, *>, private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val all = listOf(route) + otherRoutes.filterIsInstance<FareWorkshopRouteDto>()
        scope.items(all.size) { index ->
            val marker = if (selection.intValue == index) "● " else ""
            Text(marker + all[index].name, Modifier.clickable { selection.intValue = index })
        }
    }
}
