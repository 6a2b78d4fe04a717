package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIBudgetDto
import kotlinx.coroutines.CoroutineScope

/** A lazy item that draws [content] with the composer Compose hands it. */
private fun adminItem(key: Int, content: @Composable () -> Unit) =
    D0.i({ _: LazyItemScope, composer: Composer, _: Int -> composeIn(composer, content) }, false, key)

/** The fixed items of the AI administration's list (AdminPanelLambda kind 0), in the order it adds them. */
object AdminPanelLambda2 {
    @JvmField val headerItem = adminItem(1) { Text("AI administrace", style = MaterialTheme.typography.titleLarge) }
    @JvmField val subheaderItem = adminItem(2) { Text("Spolky, modely, profily, rozpočty a využití AI.") }
    /** Shown while an action of the administration runs. */
    @JvmField val flagItem = adminItem(3) { LinearProgressIndicator() }
    @JvmField val organizationsHeader = adminItem(4) { Text("Spolky", style = MaterialTheme.typography.titleMedium) }
    /** Closes the organisations and opens the models. */
    @JvmField val organizationsFooter = adminItem(5) { Text("Modely", style = MaterialTheme.typography.titleMedium) }
    @JvmField val footerItem = adminItem(6) { Text("") }
}

/** Whether the state holds true (the AI administration's busy flag). */
fun MutableState<*>.readFlag2(): Boolean = value == true

/**
 * A line of a list: the AI administration's last error (kind 0, in the error colour) or notice (1), the
 * studio list's project title (17) or subtitle (18).
 */
fun OrganizationRow(text: String, kind: Int): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        0 -> Text(text, color = MaterialTheme.colorScheme.error)
        17 -> Text(text, style = MaterialTheme.typography.titleMedium)
        else -> Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The administration loaded again (systemAI) into [data], with [busy] set and [error] cleared meanwhile: its "Obnovit" button. */
class FareComponentContent(
    private val host: CoroutineScope, private val application: M131Application, private val administration: AIAdministrationDto,
    private val busy: MutableState<Any?>, private val error: MutableState<Any?>, private val notice: MutableState<Any?>, private val data: MutableState<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text("Spolků: ${administration.organizations.size}, modelů: ${administration.models.size}")
        TextButton(enabled = busy.value != true, onClick = {
            BusyFlagController.runWithBusy(host, busy, error, notice, "") { data.value = application.repository.systemAI() }
        }) { Text("Obnovit") }
    }
}

/**
 * The budget form: the organisation ([organization], blank the global budget), daily and monthly limits
 * ([daily], [monthly]) saved by the SettingsSaveAction (owner 0, "budget-save"); [selected] is the budget picked
 * in the list (BudgetItem), whose values fill the form.
 */
class AdminSummaryItem(
    private val administration: AIAdministrationDto, private val organization: MutableState<Any?>, private val daily: MutableState<Any?>,
    private val monthly: MutableState<Any?>, private val host: CoroutineScope, private val application: M131Application,
    private val selected: MutableState<Any?>, private val busy: MutableState<Any?>, private val error: MutableState<Any?>,
    private val notice: MutableState<Any?>, private val data: MutableState<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        (selected.value as? AIBudgetDto)?.let { budget ->
            selected.value = null
            organization.value = budget.organizationId.orEmpty()
            daily.value = budget.dailyTokenLimit?.toString().orEmpty()
            monthly.value = budget.monthlyTokenLimit?.toString().orEmpty()
        }
        Text("Rozpočty tokenů", style = MaterialTheme.typography.titleMedium)
        DropdownField("Rozpočet spolku", organization.value as? String ?: "", listOf("" to "Globální") + administration.organizations.map { it.id to it.name }) { organization.value = it }
        LabeledTextField("Denní limit", daily.value as? String ?: "", { daily.value = it })
        LabeledTextField("Měsíční limit", monthly.value as? String ?: "", { monthly.value = it })
        val save = remember { SettingsSaveAction(mutableStateOf(false), host, application, busy, error, data, notice) }
        TextButton(enabled = busy.value != true, onClick = {
            save(organization.value as? String ?: "", (daily.value as? String)?.trim().orEmpty(), (monthly.value as? String)?.trim().orEmpty())
        }) { Text("Uložit rozpočet") }
    }
}

/** A budget's row: its organisation and limits; "Upravit" puts it into [selected] for the form. */
class BudgetItem(private val kind: Int, private val budgets: List<AIBudgetDto>, private val busy: MutableState<Any?>, private val selected: MutableState<Any?>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val budget = budgets[index]
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${budget.organizationName}: denně ${budget.dailyTokenLimit ?: "bez limitu"}, měsíčně ${budget.monthlyTokenLimit ?: "bez limitu"}", modifier = Modifier.weight(1f))
            TextButton(enabled = busy.value != true, onClick = { selected.value = budget }) { Text("Upravit") }
        }
    }
}

/** The gallery section's header (SettingKeysExtended.headerItem, AdminPanelLambda kind 5). */
val galleryHeaderItem = adminItem(8) { Text("Galerie", style = MaterialTheme.typography.titleMedium) }

/** AdminPanelLambda kind 5's last item: the chosen [value] and the section's snackbar ([snackbar]). */
@Suppress("UNUSED_PARAMETER")
fun ScanScreenLambda(
    value: String, application: M131Application, host: CoroutineScope, first: MutableState<Any?>, second: MutableState<Any?>,
    third: MutableState<Any?>, fourth: MutableState<Any?>, firstCount: v0.a0_2, secondCount: v0.a0_2, snackbar: androidx.compose.material3.SnackbarHostState,
) = { _: LazyItemScope, composer: Composer, _: Int ->
    composeIn(composer) {
        Text(value)
        androidx.compose.material3.SnackbarHost(snackbar)
    }
}

/** A list's row (AdminPanelLambda's kind 7 lists): the item's text; a tap hands the item to [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun LazyListItemContent(kind: Int, onClick: (Any?) -> Any?, items: List<*>, first: MutableState<Any?>, second: MutableState<Any?>) =
    { _: LazyItemScope, index: Int, composer: Composer, _: Int ->
        composeIn(composer) { TextButton(onClick = { onClick(items[index]) }) { Text(items[index].toString()) } }
    }
