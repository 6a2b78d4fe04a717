package app.ui2

import app.ui2.startSubmit as startSubmitFare
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.layout.Row
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationFormFieldDto
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.data.BrakeCalculationRequest
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.BrakeVehicleInputRequest
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.StudioIdentityDto
import retrofit2.HttpException
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * Shared helpers of the AI, studio and fare screens: JSON lookups on Gson trees, error texts,
 * boolean state flags and a few small composables. Calls that hand in a Composer (decompiled
 * callers) go through the overloads that take it.
 */
@Suppress("UNCHECKED_CAST")
object AiSettingsScreens {
    /**
     * ActionRunner mode 0: a route's detail as the creation view model's screen shows it, written from
     * that call: the first text as its title, the other two below, 'Zpět'. The view model, the number
     * and [onSelect] are handed on and not read. Guess: the texts' roles.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun routeDetailScreen(viewModel: EventViewModel, title: String?, text: String?, note: String?, number: Int, onBack: () -> Any?, onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(title, listOf(text, note), "Zpět" to onBack) }

    /** VolunteerSyncAction kind 0 (see [BundleScreenPanel]); the view model and the other callbacks are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showBundleScreen(viewModel: EventViewModel, title: String, text: String, count: Int, onBack: () -> Any?, onDone: (Any?) -> Any?, onSelect: (Any?) -> Any?, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { BundleScreenPanel(title, text, count, onBack) }

    /** ActionDispatcher2 kind 0 (see [AiProfilePanel]); the administration is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderProfileEditor(administration: cz.valrator.kontrola.data.AIAdministrationDto, profile: cz.valrator.kontrola.data.AIProfileDto?, busy: Boolean, error: String?, onClose: () -> Any?, onSave: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { AiProfilePanel(profile, busy, error, onClose, onSave) }

    /**
     * An event form as ScreenContentWrapper kinds 0 and 1 restart it: [title] over the composable
     * slots in the order they are passed, then a button that runs [onAction] while [enabled]. The
     * two callbacks are handed in for the slots and not read here. Written from that call; guess:
     * the button's word.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EventForm(
        title: String?, first: M5.e?, second: M5.e?, onFirstChange: M5.c_2?, content: M5.e?, onAction: M5.a_2?, enabled: Boolean,
        third: M5.e?, header: M5.e?, onSecondChange: M5.c_2?, items: M5.e?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Column(Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            listOf(first, second, content, third, header, items).forEach { it?.invoke(currentComposer, 0) }
            onAction?.let { Button(onClick = { it.a() }, enabled = enabled) { Text("Pokračovat") } }
        }
    }

    /**
     * The purchase mode's section (ConfigRefreshAction restarts it): the switch of purchases with sign-in in the
     * mobile app, showing [mobileAuthEnabled], off while [authBusy]; a change goes to [onAuthError]. Guess: the label.
     */
    @JvmStatic
    fun PurchaseModeSection(
        application: cz.valrator.kontrola.M131Application, authBusy: Boolean, mobileAuthEnabled: Boolean,
        onAuthError: (Any?) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) { LabeledSwitch("Nákup s přihlášením v mobilní aplikaci", mobileAuthEnabled) { if (!authBusy) onAuthError(it) } }

    /** The fare workshop of the organisation [organizationId] (ParameterizedContent kind 1): the route's FareWorkshopScreen, whose back runs [onBack]; [second] is passed and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun fareWorkshopScreen(changed: Int, onBack: functions.ActionCallback, application: cz.valrator.kontrola.M131Application, organizationId: String, second: String, composer: androidx.compose.runtime.Composer) =
        FareWorkshopScreen(changed, { onBack.invoke() }, application, organizationId, composer)

    /** ParameterizedContent kind 0 (see [PassedTextScreen]). */
    @JvmStatic
    fun showCreationDialog(changed: Int, onBack: functions.ActionCallback, application: cz.valrator.kontrola.M131Application, title: String, text: String, composer: androidx.compose.runtime.Composer) =
        passedTextScreenIn(title, text, onBack, composer)

    /**
     * One row of the creation event form (DispatchFunction kind 0): the row's label, each field's
     * label over a text field of its current values (comma-joined), an edit storing the field's
     * values through the form view model's createFormValuesChangeHandler; off while not [enabled] or the field is
     * disabled; the row's and fields' errors under them (written from that call; guess: one text per field).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CreationFormRow(
        row: cz.valrator.kontrola.data.CreationFormRowDto, state: CreationEventFormState, viewModel: EventViewModel, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        androidx.compose.material3.Text(row.label)
        row.fields.forEach { field ->
            val value = state.values[field.name].let { if (it is List<*>) it.joinToString(", ") else it?.toString().orEmpty() }
            var text by remember(field.name) { mutableStateOf(value) }
            if (text.split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ") != value) text = value
            androidx.compose.material3.OutlinedTextField(
                value = text,
                onValueChange = { typed -> text = typed; viewModel.spotRepository.createFormValuesChangeHandler(field)(typed.split(",").map { it.trim() }.filter { it.isNotEmpty() }) },
                label = { androidx.compose.material3.Text(field.label) },
                enabled = enabled && !field.disabled,
            )
            field.errors.forEach { MessageText(it) }
        }
        row.errors.forEach { MessageText(it) }
    }

    /** ComposeRestartLambda's kinds 0-15, the application, two texts and a back action (see [PassedTextScreen]): nothing in the call says more. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showCreationFlow(application: cz.valrator.kontrola.M131Application, title: String, text: String, onBack: M5.a_2, composer: v0.n_2, changed: Int, defaults: Int) =
        passedText(title, text, onBack, composer)

    private fun passedText(title: String, text: String, onBack: M5.a_2, composer: v0.n_2) =
        passedTextScreenIn(title, text, object : functions.ActionCallback { override fun invoke(): Any? = onBack.invoke() }, composer)

    /**
     * The creation bundle's screens that ButtonLambda4 and DeferredCall restart, plain as
     * [PassedTextScreen] (nothing in the calls says more): the first text as the title, the second
     * under it, back runs the first action; the view model, the number, the value callback and the
     * cancel action are handed in and not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun BundleScreen(viewModel: EventViewModel, title: String, text: String, onBack: M5.a_2, onChange: M5.c_2, composer: v0.n_2, changed: Int) =
        passedText(title, text, onBack, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun bundleEditorScreen(viewModel: EventViewModel, title: String, text: String, number: Int, onBack: M5.a_2, onChange: M5.c_2, composer: v0.n_2, changed: Int) =
        BundleScreen(viewModel, title, text, onBack, onChange, composer, changed)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun bundleEditorScreen(viewModel: EventViewModel, title: String, text: String, number: Int, onBack: M5.a_2, onChange: M5.c_2, onCancel: M5.a_2, composer: v0.n_2, changed: Int) =
        BundleScreen(viewModel, title, text, onBack, onChange, composer, changed)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun bundleDetailScreen(viewModel: EventViewModel, title: String, text: String, number: Int, onBack: M5.a_2, onChange: M5.c_2, onCancel: M5.a_2, composer: v0.n_2, changed: Int) =
        BundleScreen(viewModel, title, text, onBack, onChange, composer, changed)

    /** A brake calculation's vehicle row in the composer form FleetListItemContent calls: [VehicleDraftFields]; the overview is handed on and not read. */
    @JvmStatic
    fun showMissingFields(
        draft: BrakeVehicleDraft, overview: cz.valrator.kontrola.data.FleetOverviewDto, canEdit: Boolean,
        onChange: (BrakeVehicleDraft) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { VehicleDraftFields(draft, canEdit, onChange) }

    /** A consist's brake calculation (ScreenActionLambda2 kind 0): FleetBrakingSection's BrakeCalculationForm (the form FleetListBuilder), whose back hands null to [onBack] as the fleet screen's does. */
    @JvmStatic
    fun vehicleCalculatorScreen(
        application: cz.valrator.kontrola.M131Application, organization: cz.valrator.kontrola.data.OrganizationEntity,
        overview: cz.valrator.kontrola.data.FleetOverviewDto, consist: cz.valrator.kontrola.data.FleetConsistDto, onBack: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { BrakeCalculationForm(application, organization, overview, consist, null) { onBack(null) } }

    /** The notice that a creation route's list is not valid (DeferredAction4 kind 0): its text. */
    @JvmStatic
    fun renderInvalidListNotice(text: String, state: CreationRouteState, store: CreationStore2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { androidx.compose.material3.Text(text, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }

    /** A design's layer row (NotificationPreferenceAction mode 0; see [ShapeContent]). */
    @JvmStatic
    fun ShapeContent(
        asset: studio.design.AssetItem, includeHidden: Boolean, isSelected: Boolean, onSelect: () -> Any?, onSetColor: () -> Any?,
        onSetOpacity: () -> Any?, onLayerAction: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { ShapeContent(includeHidden, asset, isSelected, { onSelect() }, { onSetColor() }, { onSetOpacity() }, { onLayerAction() }) }


    /**
     * Back on a screen with an open layer (ViewStateAction 0, 1): an open [detail] closes first,
     * then a raised [flag]; only with both closed does [onBack] run.
     */
    @JvmStatic
    fun handleBack(onBack: () -> Any?, detail: MutableState<Any?>, flag: MutableState<Any?>) {
        when {
            isOpen(detail) -> close(detail)
            isOpen(flag) -> close(flag)
            else -> onBack()
        }
    }

    /** Continue from an open dialog (ViewStateAction 2, 3): the dialog's [flag] closes, the [detail] stays, [onContinue] runs. */
    @JvmStatic
    fun handleContinueClick(onContinue: () -> Any?, detail: MutableState<Any?>, flag: MutableState<Any?>) {
        close(flag)
        onContinue()
    }

    /** Whether a layer is open: a value that is neither null nor false. */
    @JvmStatic
    fun isOpen(state: MutableState<Any?>): Boolean = state.value != null && state.value != false

    /** Closes a layer: a flag goes false, anything else null. */
    @JvmStatic
    fun close(state: MutableState<Any?>) {
        state.value = if (state.value is Boolean) false else null
    }

    /**
     * A section of choices (DispatchAction kind 0): its title and subtitle, each item of [items]
     * as a button handing it to [onSelect] (enabled by [enabled]), and while [expanded] the
     * section's own [action].
     */
    @JvmStatic
    fun renderSectionContent(
        items: List<*>, title: String, onSelect: (Any?) -> Any?, enabled: Boolean, onChange: (Any?) -> Any?,
        subtitle: String, expanded: Boolean, action: () -> Any?, onExtraSelect: (Any?) -> Any?, onExtraChange: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title)
            androidx.compose.material3.Text(subtitle)
            items.forEach { item ->
                androidx.compose.material3.TextButton(onClick = { onSelect(item) }, enabled = enabled) {
                    androidx.compose.material3.Text(item.toString())
                }
            }
            if (expanded) androidx.compose.material3.TextButton(onClick = { action() }) { androidx.compose.material3.Text(subtitle) }
        }
    }

    /** Reloads the screen behind a reload counter state (StateRefreshAction kind 0). */
    @JvmStatic
    fun refresh(counter: MutableState<Any?>) = ManagedEventComposables.refresh(counter)

    // ---- JSON ------------------------------------------------------------------------------

    /** The object under [key], or an empty, detached object when absent or not an object. */
    @JvmStatic
    fun getJsonObject(obj: JsonObject?, key: String): JsonObject =
        obj?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    @JvmStatic
    fun jsonObject(obj: JsonObject?, key: String): JsonObject = getJsonObject(obj, key)

    @JvmStatic
    fun objectAt(obj: JsonObject?, key: String): JsonObject = getJsonObject(obj, key)

    /** The string under [key]; a missing, null or non-primitive value gives [default]. */
    @JvmStatic
    fun getStringOrDefault(obj: JsonObject?, key: String, default: String): String {
        val value = obj?.get(key) ?: return default
        return if (value.isJsonPrimitive) value.asString else default
    }

    @JvmStatic
    fun stringOrDefault(obj: JsonObject?, key: String, default: String): String = getStringOrDefault(obj, key, default)

    @JvmStatic
    fun stringAt(obj: JsonObject?, key: String, default: String): String = getStringOrDefault(obj, key, default)

    @JvmStatic
    fun getStringProperty(obj: JsonObject?, key: String): String = getStringOrDefault(obj, key, "")

    /** The array under [key], or an empty array when absent or not an array. */
    @JvmStatic
    fun getJsonList(obj: JsonObject?, key: String): JsonArray =
        obj?.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

    /** The objects of the array under [key]; other elements are skipped. */
    @JvmStatic
    fun objectListAt(obj: JsonObject?, key: String): List<JsonObject> =
        getJsonList(obj, key).filter { it.isJsonObject }.map { it.asJsonObject }

    /** The strings of the array under [key]; non-primitive elements are skipped. */
    @JvmStatic
    fun stringListAt(obj: JsonObject?, key: String): List<String> =
        getJsonList(obj, key).filter { it.isJsonPrimitive }.map { it.asString }

    @JvmStatic
    fun stringList(obj: JsonObject?, key: String): List<String> = stringListAt(obj, key)

    @JvmStatic
    fun updateSelection(document: MutableState<*>, selection: MutableState<*>, history: MutableState<*>, value: Any?) =
        app.ui2.updateSelection(document, selection, history, value)

    @JvmStatic
    fun toJsonArray(values: Iterable<*>): JsonArray = JsonArray().apply {
        values.forEach { add(toJsonElement(it)) }
    }

    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Iterable<*> -> toJsonArray(value)
        else -> JsonPrimitive(value.toString())
    }

    @JvmStatic
    fun toJsonString(element: JsonElement?): String = (element ?: JsonObject()).toString()

    /** Puts [value] at [path] below [root], creating (or replacing non-object) parents on the way. */
    @JvmStatic
    fun putAtPath(root: JsonObject, path: List<String>, value: JsonElement?) {
        if (path.isEmpty()) return
        var current = root
        for (name in path.dropLast(1)) {
            val next = current.get(name)
            current = if (next != null && next.isJsonObject) next.asJsonObject else JsonObject().also { current.add(name, it) }
        }
        current.add(path.last(), value ?: JsonNull.INSTANCE)
    }

    /** The map under [key] of a mutable map tree; a missing one is created and put in place. */
    @JvmStatic
    fun nestedObject(receiver: Map<*, *>, key: String): MutableMap<String, Any?> {
        (receiver[key] as? MutableMap<String, Any?>)?.let { return it }
        val created = LinkedHashMap<String, Any?>()
        (receiver as? MutableMap<String, Any?>)?.put(key, created)
        return created
    }

    @JvmStatic
    fun listValue(values: List<Any?>): Any? = ArrayList(values)

    @JvmStatic
    fun readJsonText(input: java.io.InputStream): String = input.bufferedReader(Charsets.UTF_8).use { it.readText() }

    // ---- Errors ----------------------------------------------------------------------------

    /**
     * The server's text of an HTTP error, when it sent one: its "detail" (or "message", "error"), else the first of its
     * "non_field_errors", else the first message of a field (`{"field": ["message"]}`). The body is peeked, so a later reader finds it whole.
     */
    internal fun serverDetail(error: Throwable): String? {
        val http = error as? HttpException ?: return null
        return runCatching {
            val body = http.response()?.errorBody()?.source()?.peek()?.readUtf8().orEmpty()
            val tree = JsonParser.parseString(body).asJsonObject
            val detail = listOf("detail", "message", "error").map { tree.get(it) }.firstOrNull { it != null && it.isJsonPrimitive && it.asString.isNotBlank() }
            when {
                detail != null -> detail.asString
                else -> (tree.get("non_field_errors") ?: tree.entrySet().firstOrNull { it.value.isJsonArray }?.value)
                    ?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asString
            }
        }.getOrNull()?.takeIf { it.isNotBlank() }
    }

    /** The server's message when it sent one, else [prefix]. */
    @JvmStatic
    fun describeError(prefix: String, error: Throwable): String = serverDetail(error) ?: prefix

    @JvmStatic
    fun failureMessage(prefix: String, error: Throwable): String = describeError(prefix, error)

    /** The server's message, else the exception's own message, else a general text. */
    @JvmStatic
    fun errorMessage(error: Throwable): String =
        serverDetail(error) ?: error.message?.takeIf { it.isNotBlank() } ?: "Požadavek nebyl dokončen. Zkuste to znovu."

    // ---- Boolean and counter states ----------------------------------------------------------

    @JvmStatic
    fun getBooleanValue(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBooleanState(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBoolean(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBooleanValue(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBooleanState2(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readFlag3(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun isBusy(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun writeBooleanState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState2(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState3(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState4(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSaving(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setProjectBusy(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /** Adds one to an Int counter state; a state holding no number starts from zero. */
    @JvmStatic
    fun incrementCounter(state: MutableState<*>) {
        val counter = state as MutableState<Any?>
        counter.value = ((counter.value as? Int) ?: 0) + 1
    }

    // ---- Workspace and form actions ----------------------------------------------------------

    /** Switches the sign-in form to [next], clearing both passwords and the old texts. */
    @JvmStatic
    fun resetFormState(
        mode: MutableState<AuthMode>,
        newPassword: MutableState<String>,
        confirmPassword: MutableState<String>,
        errorMessage: MutableState<String?>,
        messageState: MutableState<String?>,
        next: AuthMode,
    ) {
        mode.value = next
        newPassword.value = ""
        confirmPassword.value = ""
        errorMessage.value = null
        messageState.value = null
    }

    // ---- Identity, time and formatting ----------------------------------------------------

    /** The studio identity holds the manager role. */
    @JvmStatic
    fun hasManagerRole(identity: StudioIdentityDto): Boolean = "manager" in identity.roles

    /** The studio identity holds a role that manages the organization's work (manager or admin). */
    @JvmStatic
    fun hasManagementRole(identity: StudioIdentityDto): Boolean =
        identity.roles.any { it == "manager" || it == "admin" }

    /** The studio's autosave of the open project (saveStudioRevision), under the name the editor's steps call it by. */
    @JvmStatic
    suspend fun autosaveRevision(
        repository: cz.valrator.kontrola.data.CreativeStudioRepository, projectId: String, title: MutableState<*>, revision: MutableState<*>,
        lock: MutableState<*>, blocks: MutableState<*>, selected: MutableState<*>, dirty: MutableState<*>,
    ) = saveStudioRevision(repository, projectId, title, revision, lock, blocks, selected, dirty)

    /** The studio's route screen (CreativeStudioScreen) under the name its restart lambda ApplicationSetupTask calls, with its callbacks as Java hands them. */
    @JvmStatic
    fun StudioScreen(
        application: cz.valrator.kontrola.M131Application, onBack: M5.a_2, organizationId: String?, designId: String?, format: String?,
        printMode: Boolean, template: String?, productId: Long?, onSaved: M5.c_2, onOpen: M5.e,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = CreativeStudioScreen(
        application, { onBack.a() }, organizationId, designId, format, printMode, template, productId,
        { onSaved.invoke(it) }, { design, event -> onOpen.invoke(design, event) }, composer, changed, defaults,
    )

    /**
     * The studio's screen for an open session (WorkflowTask kind 1 restarts it): the built studio
     * pages of the session's organisation with the product and the save callback (the ticket printer's hand-off); the
     * texts are not read (guess).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StudioScreen(
        application: cz.valrator.kontrola.M131Application, repository: cz.valrator.kontrola.data.CreativeStudioRepository,
        identity: StudioIdentityDto, title: String?, subtitle: String?, description: String?, productId: Long?,
        onSaved: M5.c_2, onBack: M5.a_2, composer: Composer, changed: Int,
    ) = callComposable(composer) { CreativeStudioPages(application, identity.organization.id, null, false, productId, { onSaved.invoke(it) }) { onBack.a() } }

    /**
     * A capacity queue entry's actions (WorkflowTask kind 0 restarts it): the texts and the entry,
     * 'Provést' hands the request to [onResult] then runs [onDone], 'Zrušit' runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RenderQueueActions(
        application: cz.valrator.kontrola.M131Application, title: String, subtitle: String,
        entry: cz.valrator.kontrola.data.CapacityQueueEntry, description: String,
        request: cz.valrator.kontrola.data.CapacityQueueActionRequest?, onResult: M5.c_2, onDismiss: M5.a_2, onDone: M5.a_2,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        CreationCard {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle)
            Text("${entry.surname} · ${entry.people}")
            Text(description)
            Button(onClick = { onResult.invoke(request); onDone.a() }) { Text("Provést") }
            TextButton(onClick = { onDismiss.a() }) { Text("Zrušit") }
        }
    }

    /** The creation dialogs' confirm (BoundAction): the dialog's own callback runs; nothing else is passed that it could act on. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleFormAction(viewModel: EventViewModel, onDone: () -> Any?, state: MutableState<*>) {
        onDone()
    }

    /** A creation form's back (ComposeActionLambda): an edit in progress ([editing] true) is left first, else [onBack] runs. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun handleFormBack(viewModel: EventViewModel, onBack: M5.a_2, state: MutableState<*>, editing: MutableState<*>) {
        if (editing.value == true) (editing as MutableState<Any?>).value = false else onBack.a()
    }

    /** A creation step's 'Pokračovat' (DualRunAction): the step's own action runs. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onContinueClicked(action: M5.a_2, viewModel: CreationViewModel2, stateA: MutableState<*>, stateB: MutableState<*>, retry: EventViewModel) {
        action.a()
    }

    /** Epoch millis of the conversation's last message (or creation); null when unparsable. */
    @JvmStatic
    fun parseLastMessageTime(conversation: InternalConversationDto): Long? =
        runCatching { OffsetDateTime.parse(conversation.lastMessageAt ?: conversation.createdAt).toInstant().toEpochMilli() }
            .getOrNull()

    /** "d. M. yyyy H:mm" in local time; unparsable or empty text is shown as given. */
    @JvmStatic
    fun formatDateTime(value: String?): String {
        if (value.isNullOrBlank()) return ""
        return runCatching {
            OffsetDateTime.parse(value).atZoneSameInstant(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm"))
        }.getOrDefault(value)
    }

    /** A price without trailing zeros, e.g. 12.50 as "12,5" and 12.00 as "12". */
    @JvmStatic
    fun formatPrice(price: Any?): String {
        val amount = when (price) {
            null -> return ""
            is java.math.BigDecimal -> price
            is Number -> java.math.BigDecimal(price.toString())
            else -> price.toString().toBigDecimalOrNull() ?: return price.toString()
        }
        val plain = if (amount.signum() == 0) "0" else amount.stripTrailingZeros().toPlainString()
        return plain.replace('.', ',')
    }

    /** A preview image from its encoded bytes; null when the bytes are no image. */
    @JvmStatic
    fun decodePreviewBitmap(bytes: ByteArray): android.graphics.Bitmap? =
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    /**
     * A colour written as "#RRGGBB" or "#AARRGGBB" as its packed Compose value; blank or
     * malformed text gives [fallback].
     */
    @JvmStatic
    fun parseHexColor(text: String, fallback: Long): Long {
        val hex = text.trim().removePrefix("#")
        val argb = when (hex.length) {
            6 -> hex.toLongOrNull(16)?.let { it or 0xFF000000L }
            8 -> hex.toLongOrNull(16)
            else -> null
        } ?: return fallback
        return androidx.compose.ui.graphics.Color(argb.toInt()).value.toLong()
    }

    // ---- Small composables ---------------------------------------------------------------

    /** Runs a composable with a composer the caller handed in. */
    private fun callComposable(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    private fun <T> cast(value: Any?): T = value as T

    /** A notice line; errors in the error colour. */
    @Composable
    @JvmStatic
    fun MessageText(text: String) = MessageText(text, false)

    @Composable
    @JvmStatic
    fun MessageText(text: String, isError: Boolean) {
        Text(
            text,
            color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @JvmStatic
    fun MessageText(text: String, isError: Boolean, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { MessageText(text, if (defaults and 2 != 0) false else isError) }

    /** A full-width card whose content is laid out in a padded column. */
    @Composable
    @JvmStatic
    fun CreationCard(content: @Composable ColumnScope.() -> Unit) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
        }
    }

    @JvmStatic
    fun CreationCard(content: Any, composer: Composer, changed: Int) =
        callComposable(composer) { CreationCard(cast<@Composable ColumnScope.() -> Unit>(content)) }

    /** A card headed by [title] above its content. */
    @Composable
    @JvmStatic
    fun LabeledSection(title: String, content: @Composable ColumnScope.() -> Unit) {
        CreationCard {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }

    @JvmStatic
    fun LabeledSection(title: String, content: Any, composer: Composer, changed: Int) =
        callComposable(composer) { LabeledSection(title, cast<@Composable ColumnScope.() -> Unit>(content)) }

    /** A card of the AI administration: [title] above its content. */
    @JvmStatic
    fun AIAdminCard(title: String, content: Any, composer: Composer, changed: Int) =
        LabeledSection(title, content, composer, changed)

    /** The open creation: its draft's title, the last action's error or notice, and a busy bar. */
    @Composable
    @JvmStatic
    fun CreationScreen(state: CreationState, viewModel: Any?) {
        CreationCard {
            Text(state.draft?.title ?: "Nový koncept", style = MaterialTheme.typography.titleMedium)
            state.error?.let { MessageText(it, true) }
            state.notice?.let { MessageText(it) }
            if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }

    @Composable
    private fun SectionHeader(text: String) {
        Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
    }

    @JvmStatic
    fun showSectionHeader(changed: Int, text: String, composer: Composer) =
        callComposable(composer) { SectionHeader(text) }

    @JvmStatic
    fun headerBadge(changed: Int, text: String, composer: Composer) =
        callComposable(composer) { Text(text, style = MaterialTheme.typography.labelMedium) }

    /**
     * A labelled choice among [options] (value to label): a button shows the selected label and
     * opens a menu; picking an entry hands its value to [onSelect].
     */
    @Composable
    @JvmStatic
    fun OptionDropdown(
        label: String,
        selected: String,
        options: List<Pair<String, String>>,
        enabled: Boolean,
        onSelect: (String) -> Unit,
    ) {
        var expanded by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth()) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Box {
                OutlinedButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                    Text(options.firstOrNull { it.first == selected }?.second ?: selected)
                }
                DropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
                    options.forEach { (value, text) ->
                        DropdownMenuItem(text = { Text(text) }, onClick = {
                            expanded = false
                            onSelect(value)
                        })
                    }
                }
            }
        }
    }

    @JvmStatic
    fun OptionDropdown(
        changed: Int,
        onSelect: (String) -> Unit,
        label: String,
        selected: String,
        options: List<Pair<String, String>>,
        composer: Composer,
        enabled: Boolean,
    ) = callComposable(composer) { OptionDropdown(label, selected, options, enabled, onSelect) }

    // ---- Brake calculation ------------------------------------------------------------------

    /**
     * The brake calculation request from the form states, in the order its callers pass them
     * (FleetListBuilder's brake form, whose readers show which state is which: the route, the
     * braking distance, gradient kind, decisive gradient, speed and required percentage, the train
     * kind and regime, the vehicle drafts, the source and the four confirmations). Returns null
     * after writing the reason to [errorState] when a value is missing or not a whole number.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildBrakeRequest(
        overview: FleetOverviewDto,
        errorState: MutableState<*>,
        routeId: MutableState<*>,
        brakingDistance: MutableState<*>,
        gradientKind: MutableState<*>,
        decisiveGradient: MutableState<*>,
        plannedSpeed: MutableState<*>,
        requiredBrakePercentage: MutableState<*>,
        trainKind: MutableState<*>,
        trainBrakeRegime: MutableState<*>,
        vehicles: MutableState<*>,
        sourceReference: MutableState<*>,
        ttpConfirmed: MutableState<*>,
        tjrConfirmed: MutableState<*>,
        vehicleMarkingsConfirmed: MutableState<*>,
        brakeTestConfirmed: MutableState<*>,
    ): BrakeCalculationRequest? {
        val error = errorState as MutableState<String?>
        val route = (routeId.value as String?).orEmpty()
        val distance = (brakingDistance.value as String?)?.trim()?.toIntOrNull()
        val speed = (plannedSpeed.value as String?)?.trim()?.toIntOrNull()
        val percentage = (requiredBrakePercentage.value as String?)?.trim()?.toIntOrNull()
        val drafts = vehicles.value as List<BrakeVehicleDraft>
        error.value = when {
            overview.routes.none { it.id == route } -> "Vyberte trať výpočtu."
            distance == null || speed == null || percentage == null ->
                "Zábrzdná vzdálenost, rychlost a potřebná brzdící procenta musí být celá čísla."
            drafts.isEmpty() -> "Souprava neobsahuje žádné vozidlo."
            drafts.any { it.passengerCount.trim().toIntOrNull() == null } -> "Počet cestujících musí být celé číslo."
            !(ttpConfirmed.value as Boolean && tjrConfirmed.value as Boolean &&
                vehicleMarkingsConfirmed.value as Boolean && brakeTestConfirmed.value as Boolean) ->
                "Potvrďte všechny čtyři kontroly."
            else -> return BrakeCalculationRequest(
                routeId = route,
                trainKind = (trainKind.value as String?).orEmpty(),
                trainBrakeRegime = (trainBrakeRegime.value as String?).orEmpty(),
                brakingDistanceM = distance,
                gradientKind = (gradientKind.value as String?).orEmpty(),
                decisiveGradientPerMille = (decisiveGradient.value as String?).orEmpty().trim(),
                plannedSpeedKmh = speed,
                requiredBrakePercentage = percentage,
                sourceReference = (sourceReference.value as String?).orEmpty().trim(),
                ttpConfirmed = true,
                tjrConfirmed = true,
                vehicleMarkingsConfirmed = true,
                brakeTestConfirmed = true,
                vehicles = drafts.map {
                    BrakeVehicleInputRequest(
                        it.vehicle.id, it.brakeState, it.brakeRegime, it.massBasis,
                        it.passengerCount.trim().toInt(), it.additionalLoadT.trim(),
                    )
                },
            )
        }
        return null
    }

    // ---- Members the decompiled composable lambdas call with a composer (round 7) ----------

    /** Three texts (title, subtitle, message) with a continue and a back button; [busy] disables them. */
    @JvmStatic
    fun CompositionScreen(
        application: M131Application, onContinue: Function0<*>, onBack: Function0<*>, title: String, subtitle: String,
        message: String, busy: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        CreationCard {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            if (message.isNotEmpty()) MessageText(message)
            if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { onBack.invoke() }, enabled = !busy) { Text("Zpět") }
                Button(onClick = { onContinue.invoke() }, enabled = !busy) { Text("Pokračovat") }
            }
        }
    }

    /** The fares page of a regular creation: the draft's fare rows and issues, the last error or notice. */
    @JvmStatic
    fun showFaresItem(state: CreationRegularState, viewModel: EventViewModel, composer: Composer, changed: Int) =
        callComposable(composer) {
            CreationCard {
                Text("Jízdné", style = MaterialTheme.typography.titleMedium)
                state.fares?.let { fares ->
                    fares.rows.forEach { Text("${it.name} · ${it.price} Kč · ${it.scope} · ${it.template}${if (it.completed) " · převzato" else ""}", style = MaterialTheme.typography.bodyMedium) }
                    fares.issues.forEach { MessageText(it.message, true) }
                }
                state.error?.let { MessageText(it, true) }
                state.notice?.let { MessageText(it) }
                if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }

    /** An outlined text field labelled [title]. */
    @JvmStatic
    fun labeledTextField(
        title: String, value: String, onValueChange: (Any?) -> Any?, singleLine: Boolean, maxLines: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        OutlinedTextField(
            value = value, onValueChange = { onValueChange(it) }, label = { Text(title) },
            singleLine = if (defaults and 8 != 0) false else singleLine,
            maxLines = if (defaults and 16 != 0 || singleLine) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @JvmStatic
    fun labeledTextField(title: String, value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            OutlinedTextField(value = value, onValueChange = { onValueChange(it) }, label = { Text(title) }, modifier = modifier)
        }

    @JvmStatic
    fun inputField(title: String, value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            OutlinedTextField(value = value, onValueChange = { onValueChange(it) }, label = { Text(title) }, singleLine = true, modifier = modifier)
        }

    /** [label] with the login state and, when known, the time ([stamp], epoch millis) it was taken. */
    @JvmStatic
    fun renderLoginStatus(loggedIn: Boolean, label: String, stamp: Long, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column {
                Text(label, style = MaterialTheme.typography.titleSmall)
                Text(if (loggedIn) "Přihlášen" else "Nepřihlášen", style = MaterialTheme.typography.bodyMedium)
                if (stamp > 0L) {
                    Text(
                        java.time.Instant.ofEpochMilli(stamp).atZone(java.time.ZoneId.systemDefault())
                            .format(java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm")),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

    /** A choice field of a creation form: its label and one button per option; a click hands the option on. */
    @JvmStatic
    fun creationFormField(field: CreationFormFieldDto, options: List<*>, enabled: Boolean, onChange: Function1<Any?, *>, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(field.label + if (field.required) " *" else "", style = MaterialTheme.typography.labelLarge)
                options.forEach { option ->
                    OutlinedButton(onClick = { onChange.invoke(option) }, enabled = enabled && !field.disabled) { Text(option.toString()) }
                }
                if (field.help.isNotEmpty()) Text(field.help, style = MaterialTheme.typography.bodySmall)
                field.errors.forEach { MessageText(it, true) }
            }
        }

    @JvmStatic
    fun renderFormField(field: CreationFormFieldDto, options: List<*>, enabled: Boolean, onChange: Function1<Any?, *>, composer: Composer, changed: Int) =
        creationFormField(field, options, enabled, onChange, composer, changed)

    /** DispatchCall 0: the studio's published data ([PublishedData]). */
    @JvmStatic
    fun PublishedDataContent(data: cz.valrator.kontrola.data.StudioPublishedDataDto, selectedId: String, title: String, note: String, onPick: Functions.Function1, enabled: Boolean, onConfirm: Functions.Function0, onCancel: Functions.Function0, composer: Composer, changed: Int) =
        composeIn(composer) { PublishedData(data, selectedId, title, note, onPick, enabled, onConfirm, onCancel) }

    /** DispatchCall 1: a labelled text field with its buttons ([LabelledInput]). */
    @JvmStatic
    fun InputField(value: String, onChange: Functions.Function1, label: String, onText: Functions.Function1, enabled: Boolean, onConfirm: Functions.Function0, onSubmit: Functions.Function1, onCancel: Functions.Function0, composer: Composer, changed: Int) =
        composeIn(composer) { LabelledInput(value, onChange, label, onText, enabled, onConfirm, onSubmit, onCancel) }

    /** DtoActionLambda 0-2: a creation node's fleet, fundraising and regular line reviews ([FleetReviewCard] and the others). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun FleetReviewScreen(review: cz.valrator.kontrola.data.CreationFleetReviewDto, confirmed: Boolean, viewModel: EventViewModel) = FleetReviewCard(review, confirmed, viewModel)

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun fundraisingReviewContent(review: cz.valrator.kontrola.data.CreationFundraisingReviewDto, confirmed: Boolean, viewModel: EventViewModel) = FundraisingReviewCard(review, confirmed, viewModel)

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showReviewItem(review: cz.valrator.kontrola.data.CreationRegularReviewDto, confirmed: Boolean, viewModel: EventViewModel) = RegularReviewCard(review, confirmed, viewModel)

    /** A text field of a route creation form: [field]'s label, help and errors around [value]. */
    @JvmStatic
    fun renderRouteFields(field: CreationFormFieldDto, value: String, enabled: Boolean, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                OutlinedTextField(
                    value = value, onValueChange = { onChange(it) }, enabled = enabled && !field.disabled,
                    label = { Text(field.label + if (field.required) " *" else "") }, isError = field.errors.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                )
                if (field.help.isNotEmpty()) Text(field.help, style = MaterialTheme.typography.bodySmall)
                field.errors.forEach { MessageText(it, true) }
            }
        }

    /** One saved brake calculation: protocol number, consist and route, the result and its status; a click opens it. */
    @JvmStatic
    fun BrakeCalculationItem(item: BrakeCalculationDto, enabled: Boolean, onOpen: () -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            Card(onClick = { onOpen() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(item.protocolNumber, style = MaterialTheme.typography.titleSmall)
                    Text(listOf(item.consistName, item.routeName).filter { it.isNotEmpty() }.joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
                    Text(
                        item.resultStatusLabel + (item.actualBrakePercentage?.let { " · $it %" } ?: ""),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text("${item.createdByName} · ${formatDateTime(item.createdAt)}", style = MaterialTheme.typography.bodySmall)
                }
            }
        }

    /** The import preview of a creation: whether the draft can be stored and the issues found; [onConfirm] stores it. */
    @JvmStatic
    fun importPreviewScreen(state: CreationState, viewModel: EventViewModel, onConfirm: () -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            val preview = state.importPreview
            CreationCard {
                Text("Náhled importu", style = MaterialTheme.typography.titleMedium)
                if (preview == null) {
                    MessageText("Náhled není k dispozici.")
                } else {
                    preview.issues.forEach { MessageText(it.message, true) }
                    Button(onClick = { onConfirm() }, enabled = preview.canStoreDraft && !state.busy) { Text("Uložit koncept") }
                }
                state.error?.let { MessageText(it, true) }
            }
        }

    /** The open draft of a creation: its title and last change; [onOpen] continues with it. */
    @JvmStatic
    fun DraftContent(state: CreationState, viewModel: EventViewModel, onOpen: () -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            CreationCard {
                val draft = state.draft
                Text(draft?.title ?: "Nový koncept", style = MaterialTheme.typography.titleMedium)
                draft?.let { Text("Upraveno ${formatDateTime(it.updatedAt)}", style = MaterialTheme.typography.bodySmall) }
                state.error?.let { MessageText(it, true) }
                state.notice?.let { MessageText(it) }
                if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                Button(onClick = { onOpen() }, enabled = draft != null && !state.busy) { Text("Pokračovat") }
            }
        }

    /** The station binding of the route being created (ListItemRenderer kind 0): its current station and how many candidates the search found; [onOpen] opens the station picker. */
    @JvmStatic
    fun StationPreviewSection(state: CreationRouteState, viewModel: EventViewModel, onOpen: () -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            CreationCard {
                Text("Stanice", style = MaterialTheme.typography.titleMedium)
                val station = state.station
                Text(station?.current?.let { "${it.name} (${it.code})" } ?: "Stanice zatím není přiřazená.")
                station?.let { Text("Nalezeno kandidátů: ${it.candidates.size}", style = MaterialTheme.typography.bodySmall) }
                state.error?.let { MessageText(it, true) }
                Button(onClick = { onOpen() }, enabled = !state.busy) { Text("Vybrat stanici") }
            }
        }

    /** The sources chosen for the creation (ListItemRenderer's other kind): each is a button that hands its id to [onSelect]. */
    @JvmStatic
    fun PreviewScreen(state: CreationState, viewModel: EventViewModel, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) {
            CreationCard {
                Text("Náhled", style = MaterialTheme.typography.titleMedium)
                if (state.selections.isEmpty()) MessageText("Nejsou vybrané žádné zdroje.")
                state.selections.forEach { source ->
                    TextButton(onClick = { onSelect(source.id) }, enabled = !state.busy) { Text(source.label) }
                }
                state.error?.let { MessageText(it, true) }
            }
        }

    /** A label above its value. */
    @JvmStatic
    fun LabeledText(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column(modifier) {
                Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }

    /** A section's label; [bold] picks the bold weight. */
    @JvmStatic
    fun SectionLabel(changed: Int, text: String, composer: Composer, bold: Boolean) =
        composeIn(composer) { app.ui2.showSectionTitle(text, bold) }

    /** A drop-down row of [options] under [label] showing [value]; a pick hands the key to [onSelect]. */
    @JvmStatic
    fun choiceRow(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }


    /** A row with [label] and a switch; a toggle hands the new value to [onChange]. */
    @JvmStatic
    fun ToggleRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { SwitchRow(label, null, checked, enabled, onChange) }
    /**
     * Takes a fare workspace reply into [workspace]: the reply replaces the server data, and the
     * local body too unless [keepLocalBody]; with [notify] the body listener hears of the new body.
     * A missing reply changes nothing.
     */
    @JvmStatic
    fun applyWizardState(workspace: FareWorkspace, keepLocalBody: Boolean, value: com.google.gson.JsonObject?, notify: Boolean) {
        if (value == null) return
        workspace.load(keepLocalBody, value)
        if (notify) workspace.bodyListener?.invoke(workspace.body().deepCopy())
    }

    /** [startSubmit] of AiSettingsScreensFare.kt as a static member, as the Java callers call it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startSubmit(workspace: FareWorkspace, onResult: Function1<*, *>, scope: kotlinx.coroutines.CoroutineScope, listState: Any?, job: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) =
        startSubmitFare(workspace, onResult as (String?) -> Unit, scope, listState, job)
    /** The sign-in form with the composer passed in, as the recomposition lambda calls it: [SignInScreen]. */
    @JvmStatic
    fun AuthScreen(
        application: cz.valrator.kontrola.M131Application,
        onLoggedIn: () -> Any?,
        onBack: () -> Any?,
        email: String,
        isEmbedded: Boolean,
        authAction: String?,
        authToken: String?,
        authUid: String?,
        onShowPrivacy: () -> Any?,
        composer: Composer,
        changed: Int,
    ) = SignInScreen(application, { onLoggedIn() }, { onBack() }, email, isEmbedded, authAction, authToken, authUid, { onShowPrivacy() }, composer, changed)

    /**
     * The composition check's findings of the event form: those concerning [field] (all of them for
     * a blank field) as message and advice, and one button per proposed split that hands the plan to
     * [onSplit]. Guess from the name and the form's composition_advice.
     */
    @JvmStatic
    fun CompositionFindings(state: CreationEventFormState, field: String, onSplit: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            val advice = state.form?.compositionAdvice
            advice?.findings.orEmpty().filter { field.isBlank() || field in it.fields }.forEach {
                MessageText("${it.message} ${it.advice}".trim(), true)
            }
            advice?.splitPlans.orEmpty().forEach { plan ->
                OutlinedButton(onClick = { onSplit(plan) }, enabled = !state.busy) { Text("Rozdělit jízdu") }
            }
        }

    /** The findings of every field, called in Kotlin form (CreationFormContent): [onChange] takes the split plan. */
    @Composable
    fun CompositionFindings(state: CreationEventFormState, onChange: (Any?) -> Unit) = CompositionFindings(state, "", onChange, currentComposer, 0, 0)
    // ---- AI administration actions (callers in decompiled form) ------------------------------

    /**
     * The organization's three AI switches as a save request for the AI administration; a set bit
     * of [defaults] (2, 4, 8 for the three switches, as a Kotlin default mask) keeps that switch as
     * the organization has it. The action name "organization-features" is a guess.
     */
    @JvmStatic
    fun featureFlags(
        organization: cz.valrator.kontrola.data.AIOrganizationDto,
        creationTools: Boolean,
        creationCodex: Boolean,
        studioAi: Boolean,
        defaults: Int,
    ): Map<String, Any?> = mapOf(
        "action" to "organization-features",
        "organization_id" to organization.id,
        "creation_tools_enabled" to if (defaults and 2 != 0) organization.creationToolsEnabled else creationTools,
        "creation_codex_enabled" to if (defaults and 4 != 0) organization.creationCodexEnabled else creationCodex,
        "creative_studio_ai_enabled" to if (defaults and 8 != 0) organization.creativeStudioAiEnabled else studioAi,
    )

    /**
     * Sends [request] to the AI administration (systemAIAction) in [scope]: [loading] is set
     * meanwhile, [error] and [notice] are cleared first; the answer goes to [data] and [message] to
     * [notice], a failure's text to [error].
     */
    @JvmStatic
    fun launchProfileLoad(
        scope: kotlinx.coroutines.CoroutineScope,
        application: M131Application,
        loading: MutableState<Any?>,
        error: MutableState<Any?>,
        data: MutableState<Any?>,
        notice: MutableState<Any?>,
        message: String,
        request: Map<String, Any?>,
    ) {
        loading.value = true
        error.value = null
        notice.value = null
        scope.launch {
            try {
                data.value = application.repository.systemAIAction(request)
                notice.value = message
            } catch (cancelled: kotlinx.coroutines.CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                error.value = errorMessage(failure)
            } finally {
                loading.value = false
            }
        }
    }


    /** [content] in a padded full-width column. */
    @JvmStatic
    fun showContainer(content: Any?, composer: Composer, changed: Int) = composeIn(composer) { PaddedSlot(content) }

    /** RideActionLambda case 0: the platform's AI administration (AiAdministrationPane). */
    @JvmStatic
    fun showAiSettings(application: M131Application, composer: Composer, changed: Int) =
        composeIn(composer) { AiAdministrationPane(application) }

    /**
     * A creation step that could not be shown: [title], [subtitle] and a retry button running
     * [onRetry]. The access token and the error action resource are not shown.
     */
    @JvmStatic
    fun S_creation_issuance(
        application: cz.valrator.kontrola.M131Application,
        title: String,
        subtitle: String,
        accessToken: String?,
        errorActionResId: Int,
        onRetry: () -> Any?,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TitleSubtitle(title, subtitle.ifBlank { null })
            OutlinedButton(onClick = { onRetry() }) { Text("Zkusit znovu") }
        }
    }

    /** A preset entry: [title] and [subtitle], then its [content], in [modifier]. */
    @JvmStatic
    fun ShowPresetEntry(
        application: cz.valrator.kontrola.M131Application,
        title: String,
        subtitle: String,
        content: Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TitleSubtitle(title, subtitle.ifBlank { null })
            slotOf(content)()
        }
    }

    /** The value under [key] of [values] in a read-only field labelled [key]. */
    @JvmStatic
    fun TextInputField(changed: Int, values: JsonObject?, key: String, composer: Composer) = callComposable(composer) {
        OutlinedTextField(
            value = getStringOrDefault(values, key, ""),
            onValueChange = {},
            readOnly = true,
            label = { Text(key) },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * A search section: [description] (when given), then the [items] under [label]; a tap hands the
     * item to [onItemClick] while [enabled] (the list of [PreviewMapperKt.showPreview]). Guess: the
     * search lambda's section is that pick list.
     */
    @JvmStatic
    fun showSection(label: String, description: String, items: List<*>, enabled: Boolean, onItemClick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        PreviewMapperKt.showPreview(label, description, items, enabled, onItemClick, composer, changed)

    /**
     * The creation's tools (BlockActionLambda): the organization's entry presets, each a button
     * that puts its prompt into the creation (CreationViewModel2.selectPreset through the
     * EventViewModel); without the creation tools only a notice.
     */
    @Composable
    @JvmStatic
    fun ToolsSection(state: CreationState, viewModel: EventViewModel) {
        CreationCard {
            SectionHeader("Nástroje tvorby")
            val capabilities = state.capabilities
            if (capabilities == null || !capabilities.toolsEnabled) {
                MessageText("Nástroje tvorby nejsou pro spolek zapnuté.")
            } else {
                capabilities.entryPresets.forEach { preset ->
                    OutlinedButton(onClick = { viewModel.launchAction { it.selectPreset(preset.key) } }, enabled = !state.busy) {
                        Text(preset.label)
                    }
                }
            }
        }
    }

    /**
     * The event editor's preview (BlockActionLambda): each proposed change (label, before and
     * proposed value, a conflict marked), the pending items, and a button applying the preview
     * through the EditorApplyAction when it can be applied.
     */
    @Composable
    @JvmStatic
    fun PreviewSection(state: CreationState, viewModel: EventViewModel) {
        val preview = state.eventPreview ?: return
        CreationCard {
            SectionHeader("Náhled změn")
            if (preview.changes.isEmpty()) MessageText("Žádné změny.")
            preview.changes.forEach { change ->
                Text(change.label, style = MaterialTheme.typography.labelMedium)
                Text(change.before + " → " + change.proposed)
                if (change.conflict) MessageText("Konflikt: nyní " + change.current, true)
            }
            preview.pending.forEach { MessageText(it.message) }
            if (preview.completed) {
                MessageText("Změny jsou použity.")
            } else {
                Button(onClick = { viewModel.launchAction { EditorApplyAction(it, true)() } }, enabled = preview.canApply && !state.busy) {
                    Text("Použít změny")
                }
            }
        }
    }

    /** An interest's card (InterestOrSegmentContent kind 0): InterestCardContent's card body on a card, its status buttons handing the chosen status to [onStatusChange]. */
    @JvmStatic
    fun interestEntityCard(
        entity: cz.valrator.kontrola.data.InterestEntity, fromNotification: Boolean, busy: Boolean, onStatusChange: (Any?) -> Any?,
        onPrimaryClick: M5.a_2, onSecondaryClick: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        val statusChange = object : M5.c_2 {
            override fun invoke(p1: Any?): Any? = onStatusChange(p1)
        }
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
            InterestCardContent(fromNotification, entity, busy, statusChange, onPrimaryClick, onSecondaryClick)
                .e(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
        }
    }

    /**
     * PageSaveAction: the page editor's fields, read in order (title, author, subdomain, visibility, layout, embed,
     * menu, Facebook page, Instagram, founding year, footer, theme, logo), saved into the draft configuration of the
     * organisation's site (its first, against its edit version; governance.saveSite); [status] tells the outcome and
     * [dirty] is cleared. [template] is handed on and not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun savePageDraft(
        scope: kotlinx.coroutines.CoroutineScope, pageTitle: MutableState<*>, status: MutableState<*>, dirty: MutableState<*>,
        application: M131Application, organization: cz.valrator.kontrola.data.OrganizationEntity,
        template: cz.valrator.kontrola.data.FleetConsistDto?, author: MutableState<*>, subdomain: MutableState<*>,
        visibility: MutableState<*>, editorLayout: MutableState<*>, embedSlot: MutableState<*>, menuSlots: MutableState<*>,
        facebookPage: MutableState<*>, instagramUrl: MutableState<*>, foundedYear: MutableState<*>, footer: MutableState<*>,
        theme: MutableState<*>, logo: MutableState<*>,
    ) {
        val fields = listOf(
            "page_title" to pageTitle, "author" to author, "subdomain" to subdomain, "visibility" to visibility,
            "editor_layout" to editorLayout, "embed_slot" to embedSlot, "menu_slots" to menuSlots, "facebook_page" to facebookPage,
            "instagram_url" to instagramUrl, "founded_year" to foundedYear, "footer" to footer, "theme" to theme, "logo" to logo,
        ).associate { (key, state) -> key to state.value }
        scope.launch {
            try {
                val governance = application.repository.governance
                val site = governance.sites(organization.id).results.first()
                val saved = governance.saveSite(organization.id, site.id, site.draftConfiguration + fields, site.editVersion)
                status.set("Koncept uložen · verze ${saved.editVersion}")
                dirty.set(false)
            } catch (failure: kotlinx.coroutines.CancellationException) {
                throw failure
            } catch (failure: Exception) {
                status.set(failure.errorMessage())
            }
        }
    }
}
