package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.RideEntity
import kotlinx.coroutines.CoroutineScope

// The names that DashboardContent's bodies use and that stood nowhere, written from those bodies.

/** A stored request of a message; the dashboard only tells whether it could be read. */
class SavedRequest(val json: String)

/** A media item of the delete notice: its title and whether it is a photo or a video. */
class MediaItem(val title: String, val type: MediaType)

enum class MediaType { PHOTO, VIDEO }

/** A ride's reminder: the ride, the channels it goes by and when it is sent (null: at once). */
class ReminderSummary(
    val ride: ReservationRideSummaryDto,
    val viaEmail: Boolean,
    val viaSms: Boolean,
    val sendAt: String?,
)

object TimeFormat {
    @JvmStatic
    fun formatDateTime(value: String): String = app.ui2.formatDateTime(value)
}

/** A reported issue whose message the issue dialog shows. */
class IssueItem(val message: String)

/** A ticket product with the revision and rule picked in it: the ProductRuleChoice. */
typealias RuleSelection = ProductRuleChoice

/** What a dialog is opened for; its primary button hands it to the dialog's state. */
class DialogTarget(val id: String, val label: String)

/** What a sheet is opened for; its button hands it to the sheet's state. */
class SheetTarget(val id: String, val label: String)

/** Two texts edited together; [DraftFieldUpdate] writes one of them back to the draft's state. */
data class FormDraft(val primaryText: String, val secondaryText: String)

/** Role choices of a new membership; the dashboard lists the first six. */
object RoleOptions {
    @JvmField
    val all: List<RoleOption> = listOf(
        RoleOption("admin", "Správce"),
        RoleOption("dispatcher", "Dispečer"),
        RoleOption("conductor", "Průvodčí"),
        RoleOption("driver", "Strojvedoucí"),
        RoleOption("cashier", "Pokladní"),
        RoleOption("volunteer", "Dobrovolník"),
    )
}

/** Calls [onSelect] with the tab that [tab] numbers (5, 6, 7: reservation tabs; 17, 18: ticket tabs). */
class SelectCallback(private val onSelect: (Any?) -> Unit, private val tab: Int) : () -> Unit {
    override fun invoke() {
        onSelect(
            when (tab) {
                5 -> ReservationTab.RESERVATIONS
                6 -> ReservationTab.TOTALS
                7 -> ReservationTab.REMINDERS
                17 -> TicketTab.ISSUE
                else -> TicketTab.TEMPLATES
            }
        )
    }
}

/** Writes the typed text into the draft's primary (0) or secondary (1) text. */
class DraftFieldUpdate(
    private val draft: FormDraft,
    private val state: v0.V_2<*>,
    private val field: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        (state as v0.V_2<Any?>).value =
            if (field == 0) draft.copy(primaryText = text as String) else draft.copy(secondaryText = text as String)
    }
}

/** The change handler of a read-only field: the typed text is dropped. */
class IgnoredInput(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) = Unit
}

/** Copies the revealed integration key to the clipboard. */
class ContextAction(
    private val kind: Int,
    private val context: Context,
    private val reveal: IntegrationKeyRevealDto,
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("token", reveal.token))
    }
}

/** Puts the sheet's target into its state. */
class SheetAction(private val state: v0.V_2<*>, private val target: SheetTarget) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as v0.V_2<Any?>).value = target
    }
}

/** The rows of a picker list: each item's text, a click hands the item to [onClick]. */
class ListItems(private val items: List<*>, private val onClick: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(items.size) { index ->
            val item = items[index]
            Text(
                item.toString(),
                Modifier.fillMaxWidth().clickable { onClick(item) }.padding(8.dp),
            )
        }
    }
}

/** The first values of the main content's saved states: texts (6, 7), a number (8) and a flag (9). */
class InitialValues(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> v0.a0_2(0)
        9 -> v0.b_2.w(false)
        else -> v0.b_2.w<String?>(null)
    }
}

/** An activity's result ends the pending launch: the saved request is cleared. */
class LauncherCallback(
    private val kind: Int,
    private val bridge: ScreenBackDispatcher,
    private val number: v0.a0_2,
    private val extra: v0.V_2<*>,
    private val flag: v0.V_2<*>,
    private val text: v0.V_2<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (flag as v0.V_2<Any?>).value = false
        (text as v0.V_2<Any?>).value = null
        (extra as v0.V_2<Any?>).value = null
    }
}

/** While a launch is pending (flag set), it is not busy and has no outcome yet. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun PendingLaunchEffect(
    bridge: ScreenBackDispatcher,
    text: v0.V_2<*>,
    extra: v0.V_2<*>,
    busy: v0.V_2<*>,
    outcome: v0.V_2<*>,
    flag: v0.V_2<*>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (flag.value == true && text.value != null) {
        (busy as v0.V_2<Any?>).value = false
        (outcome as v0.V_2<Any?>).value = null
    }
}

/** Stores the branding that comes with the release configuration, as the activity does. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun BrandingEffect(
    continuation: Any?,
    application: M131Application,
    releaseState: State<*>,
    branding: v0.V_2<*>,
): suspend CoroutineScope.() -> Unit = {
    brandingSaver(
        androidx.compose.runtime.mutableStateOf(releaseState.value as AppReleaseState),
        application,
        branding as androidx.compose.runtime.MutableState<AppBrandingDto?>,
    )
}

/** The branded theme around [content], with the composer the caller hands in. */
fun BrandingTheme.wrap(branding: AppBrandingDto?, content: Any, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    s0.callComposable(composer) { BrandingProvider(branding) { (content as (Composer, Int) -> Unit)(currentComposer, 1) } }
}

/** The HTML text renderer with the composer the caller hands in. */
object HtmlText {
    @JvmStatic
    fun render(html: String, fallback: String, modifier: Any?, composer: Composer, changed: Int, default: Int) {
        s0.callComposable(composer) { HtmlContent(html, fallback, (modifier as Modifier?) ?: Modifier) }
    }
}

/** A back or close icon button calling [onClick]. */
class NavigationIconButton(private val kind: Int, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }
    }
}

/** A top bar's refresh action calling [onClick]. */
class TopBarIconAction(private val kind: Int, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick) { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
    }
}

/** The title of a ride's screen: the event's title. */
class RideTitle(private val kind: Int, private val ride: RideEntity) {
    @Composable
    operator fun invoke() {
        Text(ride.eventTitle)
    }
}

/** The title of a ticket product's rule: product, revision and rule. */
class SelectionTitle(private val kind: Int, private val selection: RuleSelection) {
    @Composable
    operator fun invoke() {
        Text(selection.product.name + " · " + selection.revision.title + " · " + selection.rule.label)
    }
}

object SummaryTabLabels {
    val reservations: @Composable () -> Unit = { Text("Rezervace") }
    val totals: @Composable () -> Unit = { Text("Součty") }
    val reminders: @Composable () -> Unit = { Text("Připomínky") }
}

object MessagingTabLabels {
    val issueText: @Composable () -> Unit = { Text("Akce") }
    val issueIcon: @Composable () -> Unit = { Icon(Icons.Filled.ConfirmationNumber, contentDescription = null) }
    val templatesText: @Composable () -> Unit = { Text("Šablony") }
    val templatesIcon: @Composable () -> Unit = { Icon(Icons.Filled.Description, contentDescription = null) }
}

object ListActionIcons {
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Přidat") }
}

object TopBarTitles {
    val title: @Composable () -> Unit = { Text("Přehled") }
}

object DialogButtonText {
    val primary: @Composable () -> Unit = { Text("Potvrdit") }
}

object SheetButtonText {
    val primary: @Composable () -> Unit = { Text("Vybrat") }
}

object IntegrationKeyText {
    val buttonLabel: @Composable () -> Unit = { Text("Zkopírovat klíč") }
}

object UpdateDialogText {
    val dismissLabel: @Composable () -> Unit = { Text("Později") }
}

object ButtonTexts {
    val label: @Composable () -> Unit = { Text("Potvrdit") }
}

/** Texts of a two-field form. */
val FormLabels.primaryLabel: @Composable () -> Unit get() = formPrimaryLabel
val FormLabels.secondaryLabel: @Composable () -> Unit get() = formSecondaryLabel
private val formPrimaryLabel: @Composable () -> Unit = { Text("Název") }
private val formSecondaryLabel: @Composable () -> Unit = { Text("Popis") }
