package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationFleetReviewDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.CreationFundraisingReviewDto
import cz.valrator.kontrola.data.CreationRegularReviewDto
import cz.valrator.kontrola.data.CreationTicketReviewDto
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.OrganizationEntity
import s0.callComposable

// Names that ScreenContentLambda15's branches call and that exist nowhere else, written from
// those calls: plain composables showing what they are passed, actions doing what the callers read.

/** The creation builder's pieces that ScreenContentLambda15 draws (review cards, pickers, JSON reads). */
object CreationScreensKt {
    @JvmStatic
    fun isAdminBusy(state: v0.V_2<Any?>): Boolean = state.value == true

    @JvmStatic
    fun isFleetBusy(state: v0.V_2<Any?>): Boolean = state.value == true

    /** One form row: its label, each field's label and errors (the values are edited elsewhere). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationFormRow(
        row: CreationFormRowDto, state: CreationFormState, viewModel: CreationViewModel, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        Column {
            Text(row.label)
            row.fields.forEach { Text(it.label) }
            row.errors.forEach { Text(it) }
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationFleetReview(review: CreationFleetReviewDto, busy: Boolean, viewModel: CreationViewModel, composer: Composer, changed: Int) =
        reviewText(composer, review.name, review.description, review.canApply, review.issues.size)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationFundraisingReview(review: CreationFundraisingReviewDto, busy: Boolean, viewModel: CreationViewModel, composer: Composer, changed: Int) =
        reviewText(composer, "Sbírka", "Revize " + review.revision, review.canApply, review.issues.size)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationRegularReview(review: CreationRegularReviewDto, busy: Boolean, viewModel: CreationViewModel, composer: Composer, changed: Int) =
        reviewText(composer, "Pravidelné spoje", "Revize " + review.revision, review.canApply, review.issues.size)

    private fun reviewText(composer: Composer, title: String, text: String, canApply: Boolean, issues: Int) =
        callComposable(composer) {
            Column {
                Text(title)
                Text(text)
                Text(if (canApply) "Lze použít" else "Problémů: $issues")
            }
        }

    /** A card around [content] (a column's content). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationReviewCard(content: D0.i, composer: Composer, changed: Int) =
        callComposable(composer) { Card { Column { content.invoke(this, currentComposer, 0) } } }

    /** The source picker: the number of drafts and a button opening the file picker. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationPickerSection(state: CreationState, viewModel: CreationViewModel, onPick: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column {
                Text("Koncepty: " + state.drafts.size)
                Button(onClick = onPick, enabled = !state.busy) { Text("Vybrat soubor") }
            }
        }

    /** A share button for the campaign or poster [id]; a click hands the kind and id to [onResult]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ShareCampaign(
        application: M131Application, id: String?, kind: String, onResult: Function2<*, *, *>, modifier: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        OutlinedButton(onClick = { (onResult as (Any?, Any?) -> Any?).invoke(kind, id) }, enabled = id != null) { Text("Sdílet") }
    }

    @JvmStatic
    fun jsonObjectList(obj: JsonObject?, key: String): List<JsonObject> = FareWidgets.jsonList(obj, key)

    @JvmStatic
    fun jsonString(obj: JsonObject?, key: String, default: String): String = FareWidgets.jsonString(obj, key, default)

    @JvmStatic
    fun jsonStringList(obj: JsonObject?, key: String): List<String> =
        (obj?.get(key) as? JsonArray)?.map { it.asString } ?: emptyList()
}

/** The fleet form's choice field: its label and one button per choice, the chosen one filled. */
object FleetFormFields {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun IntegerFieldDisplay(
        label: String, choices: List<FleetChoiceDto>, value: String?, onChange: (String) -> Unit, modifier: Any?,
        enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        Column {
            Text(label)
            choices.forEach { choice ->
                if (choice.value == value) Button(onClick = {}, enabled = enabled) { Text(choice.label) }
                else OutlinedButton(onClick = { onChange(choice.value) }, enabled = enabled) { Text(choice.label) }
            }
        }
    }
}

/** The selector of organisations: one button per organisation, the selected one filled. */
object ListSelectorRow {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SelectorRow(
        changed: Int, defaults: Int, onSelect: (String) -> Unit, selectedId: String?, organizations: List<OrganizationEntity>,
        composer: Composer, compact: Boolean,
    ) = callComposable(composer) {
        Column {
            organizations.forEach { organization ->
                if (organization.id == selectedId) Button(onClick = {}) { Text(organization.name) }
                else OutlinedButton(onClick = { onSelect(organization.id) }) { Text(organization.name) }
            }
        }
    }
}

/** The fare workspace's panel: its title and one line per item. */
object RatesAndCurves {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun WorkspacePanelContent(workspace: FareWorkspace, title: String?, items: List<*>, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Column {
                if (title != null) Text(title)
                items.forEach { Text(if (it is JsonObject) FareWidgets.rideLabel(it) else it.toString()) }
            }
        }
}

object AdminButtonStyle {
    val budgetButton: @Composable RowScope.() -> Unit = { Text("Upravit limity") }
}

object ButtonStyle2 {
    val fleetTargetButton: @Composable RowScope.() -> Unit = { Text("Otevřít v editoru") }
}

object IssuanceButtonStyle {
    val issuanceButton: @Composable RowScope.() -> Unit = { Text("Převzít jízdenky") }
}

object FlowButtonStyle {
    val firstButton: @Composable RowScope.() -> Unit = { Text("Zpět") }
    val secondButton: @Composable RowScope.() -> Unit = { Text("Odeslat") }
}

object CampaignButtonStyle {
    val campaignButton: @Composable RowScope.() -> Unit = { Text("Podpořit sbírku") }
}

object TopBarIcons {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Přidat") }

    /** The organisation top bar's action icon (ComposeSlot case 0). */
    val action: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Upravit") }
}

/** Colours, amounts and progress of a fundraising campaign card. */
object FundraisingUi {
    const val posterBackground: Long = 0xFFE0E0E0
    const val captionColor: Long = 0xFF5F6368
    const val progressColor: Long = 0xFF2E7D32

    @JvmStatic
    fun formatAmount(amount: String): String = Formats.formatAmount(amount)

    @JvmStatic
    fun progress(campaign: FundraisingCampaignDto): Float = campaignProgress(campaign)
}

/** The progress bar's value of [campaign]. */
class CampaignProgress(private val campaign: FundraisingCampaignDto, @Suppress("unused") private val kind: Int) : () -> Float {
    override fun invoke(): Float = campaignProgress(campaign)
}

/** Kind 7: opens [target] through [first]; kind 9: holds the review [first] in the state [target]. */
class TargetAction(private val kind: Int, private val first: Any?, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 7) (first as (Any?) -> Unit).invoke(target) else (target as MutableState<Any?>).value = first
    }
}

/** Picks the filter [key]: the filter state holds it, the second state (the page) goes back to the first. */
class ScreenLambda6(private val kind: Int, private val key: String?, private val filter: v0.V_2<Any?>, private val page: v0.V_2<Any?>) : () -> Unit {
    override fun invoke() {
        filter.value = key
        if (kind == 0 && page.value is Int) page.value = 0
    }
}

/** Submits the text held by [input] through [onSubmit]. */
class FlowAction(private val onSubmit: (String) -> Unit, private val input: v0.V_2<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = onSubmit(input.value as? String ?: "")
}

/** Writes one rate of [category] (0 per km, 1 minimum fare, else the third) into the drafts. */
class FareRateUpdate(
    private val drafts: SnapshotStateMap<Any?, Any?>, private val category: FareCategoryDto, @Suppress("unused") private val rates: Triple<*, *, *>, private val which: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        drafts[category.id.toString() + ":" + listOf("price_per_km", "minimum_fare", "rounding").getOrElse(which) { "rounding" }] = value
    }
}

/** The ticket review's content: its sections, issues and an apply button once confirmed. */
class TicketReviewContent(
    private val review: CreationTicketReviewDto, private val expanded: v0.V_2<Any?>, private val confirmed: v0.V_2<Any?>,
    @Suppress("unused") private val viewModel: CreationViewModel, @Suppress("unused") private val formState: v0.V_2<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        callComposable(composer as Composer) {
            Text("Jízdenky · revize " + review.revision)
            review.issues.forEach { Text(it.toString()) }
            if (expanded.value == true) review.sections.forEach { Text(it.toString()) }
            OutlinedButton(onClick = { expanded.value = expanded.value != true }) { Text("Podrobnosti") }
            if (review.requiresDateConfirmation) {
                OutlinedButton(onClick = { confirmed.value = true }) { Text("Potvrdit termíny") }
            }
        }
        return Unit
    }
}

/** Toggles [ride] among the return rides of [outbound] in the workspace's "return_pairs". */
class ReturnPairToggle(
    private val workspace: FareWorkspace, private val outbound: JsonObject, private val ride: JsonObject, @Suppress("unused") private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val outboundId = FareWidgets.jsonString(outbound, "id", "")
        val rideId = FareWidgets.jsonString(ride, "id", "")
        val pairs = JsonArray()
        var found = false
        FareWidgets.jsonList(workspace.body(), "return_pairs").forEach { pair ->
            if (FareWidgets.jsonString(pair, "outbound_ride_id", "") == outboundId) {
                found = true
                val ids = CreationScreensKt.jsonStringList(pair, "return_ride_ids").filter { it != rideId } +
                    if (checked) listOf(rideId) else emptyList()
                pair.add("return_ride_ids", JsonArray().apply { ids.forEach { add(it) } })
            }
            pairs.add(pair)
        }
        if (!found && checked) {
            pairs.add(JsonObject().apply {
                addProperty("outbound_ride_id", outboundId)
                add("return_ride_ids", JsonArray().apply { add(JsonPrimitive(rideId)) })
            })
        }
        workspace.update(listOf("return_pairs"), pairs)
    }
}

/** Holds the edited text under [key] in the drafts map. */
class StateMapSetter(@Suppress("unused") private val kind: Int, private val drafts: SnapshotStateMap<Any?, Any?>, private val key: String) : (String) -> Unit {
    override fun invoke(value: String) {
        drafts[key] = value
    }
}
