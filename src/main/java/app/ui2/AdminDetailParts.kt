package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingReportDocumentDto
import cz.valrator.kontrola.data.M131Api
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The names AdminDetailContent's kinds use that exist nowhere else, written from its calls (labels are guesses).

/** The fare workspace under the name kind 1 (a direction's settings) reads it by. */
typealias WorkspaceEditor = FareWorkspace

/** The direction settings' rules object (its excluded directions). */
fun FareWorkspace.currentSettings(): JsonObject = rules()

fun FareWorkspace.isSaving(): Boolean = isBusy()

/** The edited body, where the direction's mileage confirmations are kept. */
fun FareWorkspace.currentState(): JsonObject = body()

/** The direction's offered switch (12) and its rule (13) are FieldUpdater3's same-numbered cases. */
typealias DirectionRuleSetter = FieldUpdater3

/** A JSON object's members, read as a map. */
val JsonObject.content: Map<String, JsonElement> get() = asMap()

object FormWidgets {
    fun stringList(obj: JsonObject, key: String): List<String> = JsonHelper.stringsAt(obj, key)
    fun stringValue(obj: JsonObject, key: String, default: String): String = JsonValues.stringValue(obj, key, default)
    fun objectList(obj: JsonObject, key: String): List<JsonObject> = JsonHelper.objectsAt(obj, key)
    fun objectValue(obj: JsonObject, key: String): JsonObject = JsonValues.objectValue(obj, key)

    /** [label] above the JSON [value], pretty-printed. */
    fun jsonBlock(changed: Int, value: JsonObject?, label: String, composer: Composer) = composeIn(composer) {
        Text(label)
        Text(com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(value))
    }

    fun checkboxRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
        checkboxRowIn(composer, label, checked, enabled, onChange)
}

object SettingRows {
    fun switchRow(label: String, checked: Boolean, enabled: Boolean, modifier: Any?, onChange: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        switchRowIn(composer, label, checked, enabled, onChange)

    fun expandableSection(title: String, expanded: Boolean, tag: String?, icon: Any?, subtitle: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        FareComposables.ExpandableSection(title, expanded, tag, icon, subtitle, content, composer, changed, defaults)
}

/** A direction's fare rule: the prefill modes, and the distance prices of the stop-to-stop modes. */
object ServiceEditor {
    val fareOptions: List<Pair<String, String>> get() = FarePricingSections.mileageModes

    fun ruleEditor(workspace: FareWorkspace, path: List<String>, prefill: String, rules: JsonObject, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { if (prefill == "adjacent" || prefill == "matrix") SegmentDistanceFields(workspace, path, prefill, rules) }

    fun methodEditor(workspace: FareWorkspace, path: List<String>, method: String, rules: JsonObject, composer: Composer, changed: Int) =
        composeIn(composer) { SegmentDistanceFields(workspace, path, method, rules) }
}

/** The missing distances of a direction's adjacent sections, each confirmed under confirmations.<direction>.<index>. */
class MileageContent(
    private val rules: JsonObject,
    private val adjacent: List<*>,
    private val directionId: String,
    private val workspace: FareWorkspace,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any) {
        adjacent.forEachIndexed { index, item ->
            val section = item as JsonObject
            val name = JsonHelper.stringAt(section, "from_name", "") + " – " + JsonHelper.stringAt(section, "to_name", "")
            RuleField(workspace, name.trim() + " · vzdálenost (m)", listOf("confirmations", directionId, index.toString(), "distance_m"),
                JsonHelper.stringAt(section, "distance_m", ""))
        }
    }
}

object FieldLabels {
    /** ScreenContent3's kind 11 first field (written from that call; guess: 'Nový e-mail'). */
    @JvmField val fieldLabel = D0.i(ButtonLabel("Nový e-mail"), false, 0)
    val firstFieldLabel: @Composable () -> Unit = { Text("Kód") }
    val firstFieldPlaceholder: @Composable () -> Unit = { Text("např. 1") }
    val secondFieldLabel: @Composable () -> Unit = { Text("Název") }
    val removeLabel: @Composable RowScope.() -> Unit = { Text("Odebrat") }
}

object TemplateLabels {
    val workspaceLabel: @Composable RowScope.() -> Unit = { Text("Pracovní plocha") }
    val copyLabel: @Composable RowScope.() -> Unit = { Text("Kopírovat") }
    val editLabel: @Composable RowScope.() -> Unit = { Text("Upravit") }
    val deleteLabel: @Composable RowScope.() -> Unit = { Text("Smazat") }
}

object CreationLabels {
    val draftLabel: @Composable RowScope.() -> Unit = { Text("Otevřít koncept") }
    val prepareLabel: @Composable RowScope.() -> Unit = { Text("Vygenerovat návrh") }
    val pendingLabel: @Composable RowScope.() -> Unit = { Text("Obnovit stav") }
    val readyPrimaryLabel: @Composable RowScope.() -> Unit = { Text("Přijmout návrh") }
    val readySecondaryLabel: @Composable RowScope.() -> Unit = { Text("Odmítnout návrh") }
    val exportLabel: @Composable RowScope.() -> Unit = { Text("Stáhnout ZIP") }
    val secondaryExportLabel: @Composable RowScope.() -> Unit = { Text("Stáhnout schéma") }
    val newTaskLabel: @Composable RowScope.() -> Unit = { Text("Nové zadání z tohoto") }
}

/** A report document's button label. */
class DocumentLabel(private val kind: Int, private val document: Any?) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any) = Text((document as FundraisingReportDocumentDto).label)
}

/** The export instructions' show/hide label. */
class ToggleLabel(private val kind: Int, private val shown: MutableState<*>) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any) = Text(if (shown.value as Boolean) "Skrýt návod" else "Zobrazit návod")
}

/** Flips a boolean state. */
class ToggleAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = !(state.value as Boolean)
    }
}

/** Opens (18) or closes (19) a menu. */
class MenuToggle(private val kind: Int, private val expanded: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as MutableState<Any?>).value = kind == 18
    }
}

/** The volunteer organisations' menu: picking one hands it on and closes the menu. */
class OrganizationMenuItems(
    private val organizations: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val expanded: MutableState<*>,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any) {
        for (organization in organizations) {
            organization as VolunteerOrganizationDto
            DropdownMenuItem(text = { Text(organization.name) }, onClick = {
                onSelect(organization)
                MenuToggle(19, expanded)()
            })
        }
    }
}

/** The bank profile's actions: 0 unverify, 1 verify, 2 deactivate and 3 activate direct support. */
class BankProfileAction(private val onAction: (Any?, Any?) -> Unit, private val profile: FundraisingBankProfileDto, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(profile, listOf("unverify", "verify", "deactivate_direct_support", "activate_direct_support")[kind])
}

private fun CreationViewModel2.launchGuarded(block: suspend () -> Unit) {
    MainScope().launch { runGuarded(block) }
}

/** Opens the task's generated draft. */
class OpenDraftAction(private val viewModel: CreationViewModel2, private val draftId: String, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.launchGuarded { viewModel.setDraft(viewModel.remote.draft(draftId)) }
}

/** The task card's actions: 5 generate, 6 reload the task, 7 accept the proposal, 8 reject it, 9 export the schema. */
class CreationAction(private val viewModel: CreationViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.launchGuarded {
        when (kind) {
            5 -> SubmitCreationTask(viewModel)()
            6 -> viewModel.loadCreationTask()
            7 -> creationFinalize(viewModel)
            8 -> viewModel.rejectCreationTask()
            else -> SchemaExporter(viewModel)()
        }
    }
}

/** The task's export, once its content is confirmed as reviewed. */
class ConfirmedAction(private val viewModel: CreationViewModel2, private val reviewed: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.launchGuarded { ExportTaskCoroutine(reviewed.value as Boolean, viewModel)() }
}

/** Kind 4 of AdminDetailContent (ScreenThemeUtils.SiteEditorSheet): the three texts it is given and its action. */
object ReturnModeSection {
    fun content(application: M131Application, busy: Boolean, onAction: () -> Unit, first: String, second: String, third: String,
        modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) {
        Column(modifier) {
            listOf(first, second, third).filter { it.isNotBlank() }.forEach { Text(it) }
            Button(onClick = onAction, enabled = !busy, modifier = Modifier.fillMaxWidth()) { Text("Pokračovat") }
        }
    }
}

/** The map view that fits [segments] (lists of points, or points) into a [width] by [height] canvas, as 256-pixel web tiles. */
fun MapScreenKt.buildSegments(segments: List<*>, width: Float, height: Float, flag: Boolean): NativeMapViewport {
    val points = segments.flatMap { (it as? Iterable<*>)?.toList() ?: listOf(it) }.filterIsInstance<NativeMapPoint>()
    if (points.isEmpty()) return NativeMapViewport(0, 0.5, 0.5)
    fun tileX(p: NativeMapPoint) = (p.longitude + 180.0) / 360.0
    fun tileY(p: NativeMapPoint) = Math.toRadians(p.latitude).let { (1.0 - Math.log(Math.tan(it) + 1.0 / Math.cos(it)) / Math.PI) / 2.0 }
    val spanX = (points.maxOf(::tileX) - points.minOf(::tileX)).coerceAtLeast(1e-9)
    val spanY = (points.maxOf(::tileY) - points.minOf(::tileY)).coerceAtLeast(1e-9)
    val zoom = (0..19).lastOrNull { spanX * 256 * (1 shl it) <= width && spanY * 256 * (1 shl it) <= height } ?: 0
    val scale = (1 shl zoom).toDouble()
    return NativeMapViewport(zoom, (points.maxOf(::tileX) + points.minOf(::tileX)) / 2 * scale, (points.maxOf(::tileY) + points.minOf(::tileY)) / 2 * scale)
}

/** The segments' map: its hint and how many segments it shows. */
fun MapScreenKt.segmentMap(api: M131Api, segments: List<*>, flag: Boolean, selected: Any?, hint: String, modifier: Any?, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) { Text(hint + " (" + segments.size + ")") }
