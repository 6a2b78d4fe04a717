package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.ManagedEventPersonDto
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

// The event wizard's host and the steps EventCreateDialog lays out, written from its calls.

/**
 * The states of a new event's wizard, their save and what it reports (FareComposables.EventCreationScreen).
 * A reopened draft ([draftId], its saved form [draftForm] and poster [draftPoster]) fills the states and is saved through EventFormSaver.
 */
@Composable
internal fun EventWizardHost(
    application: M131Application,
    organizationId: String,
    organizationName: String,
    onClose: () -> Any?,
    onCreated: (Any?) -> Any?,
    draftId: String? = null,
    draftForm: CreationEventFormDto? = null,
    draftPoster: ByteArray? = null,
) {
    fun <T> state(value: T) = mutableStateOf(value)
    val draft = remember(draftForm) { draftForm?.let { eventWizardDraftSeed(it, draftPoster) } }
    // A reopened draft's texts, contacts and crew (WizardStateGetter: title, slug, summary, description, program, practical info).
    val texts = remember { listOf(13, 4, 6, 7, 8, 9).map { WizardStateGetter(draft, it)() as MutableState<String> } }
    val (name, slug, summary, description, experience) = texts
    val practicalInfo = texts[5]
    val flags = remember { List(7) { state(false) } }
    val contact = remember { listOf(10, 11).map { WizardStateGetter(draft, it)() as MutableState<String> } + state(draft?.getFirstValue("marketing_sms_text").orEmpty()) }
    val publishFrom = remember { state(ZonedDateTime.now()) }
    val hideAfter = remember { state(ZonedDateTime.now().plusMonths(3)) }
    val showInArchive = remember { state(false) }
    val organizer = remember { state(organizationName) }
    val poster = remember { state<Uri?>(null) }
    val crew = remember { listOf(12, 14, 15).map { WizardStateGetter(draft, it)() as MutableState<List<Long>> } }
    val step = remember { state(0) }
    val routes = remember { state(ArrayList(draft?.rows.orEmpty().mapNotNull { it["route_id"] as String? })) }
    val routesEdited = remember { state(false) }
    val terms = remember { WizardStateGetter(draft, 0)() as MutableState<String> }
    val routeRepeat = remember { state("") }
    val pricing = remember { WizardStateGetter(draft, 2)() as MutableState<String?> }
    val pricingValid = remember { state(true) }
    val options = remember { state<EventWizardOptionsDto?>(null) }
    val formsetLoaded = remember { state(false) }
    val flow = remember { List(3) { state(false) } }
    val (showValidation, fullForm, slugEdited) = flow
    val title = remember { state<String?>(null) }
    val aiInstructions = remember { state("") }
    val creating = remember { state(false) }
    val error = remember { state<String?>(null) }
    val message = remember { state<String?>(null) }
    val saved = remember { state(0) }
    val scope = rememberCoroutineScope()
    val posterLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) poster.value = uri }
    LaunchedEffect(organizationId) {
        LoadWizardOptions(application, organizationId, v0.V_2.of(options), v0.V_2.of(formsetLoaded), v0.V_2.of(terms), v0.V_2.of(error))()
    }
    LaunchedEffect(saved.value) { if (saved.value > 0) onCreated(message.value) }
    fun V(state: MutableState<*>) = v0.V_2.of<Any?>(state)
    val context = LocalContext.current
    val savedForm = remember { state(draftForm) }
    val submit: (Map<String, List<String>>, Uri?, EventWizardCrewRequest) -> Unit = { _, _, _ ->
        scope.launch {
            val organization = application.repository.localOrganizations().first().first { it.id == organizationId }
            val create = CreateManagedEventAction(scope, application, organization, creating, error, message, state(null), state(null),
                state(null), saved, state(null), state(0))
            val form = savedForm.value
            EventWizardSubmit({ request, uri, crewRequest ->
                request as cz.valrator.kontrola.data.ManagedEventCreateRequest
                crewRequest as EventWizardCrewRequest
                // "Zobrazit všechny kroky najednou" (the full form, no routes or terms) creates a plain event with its poster
                // (EventCreateCallback: POST O/managed-events/).
                if (draftId == null && fullForm.value) EventCreateCallback(scope, application, organization, V(creating), V(error), V(message),
                    state(null), state(emptyList<cz.valrator.kontrola.data.ManagedEventDto>()), state(null), V(saved), state(null), state(0))(request, uri as Uri?, false, crewRequest)
                else if (draftId == null || form == null) create(request, uri as Uri?, crewRequest)
                else scope.launch {
                    EventFormSaver(uri as Uri?, context, false, false, application.repository.creation.savedEventEditor(organizationId), draftId,
                        form, request, crewRequest, { message.value = "Akce ${request.title} byla vytvořena."; saved.value++ }, { saved.value++ },
                        creating, error, message, state(emptyList()), savedForm, state(false)).save()
                }
            },
                V(error), V(name), V(slug), V(summary), V(description), V(experience), V(practicalInfo), V(flags[0]), V(flags[1]), V(flags[2]),
                V(flags[3]), V(flags[4]), V(flags[5]), V(flags[6]), V(contact[0]), V(contact[1]), V(contact[2]), V(publishFrom), V(hideAfter),
                V(showInArchive), V(poster), draft, V(crew[0]), V(crew[1]), V(crew[2]), V(step), V(routes), V(routesEdited), V(terms),
                V(routeRepeat), V(pricing)).a()
        }
    }
    EventCreateDialog(
        listOf("Základ", "Trasy", "Termíny", "Ceník", "Popisy"), creating.value, showValidation, step, error.value, fullForm,
        "Nová akce", false, false, draft, null, application, name, slug, summary, description, experience, practicalInfo,
        contact[0], contact[1], poster, crew[0], crew[1], crew[2], routes, routesEdited, terms, routeRepeat, pricing, creating.value,
        organizationId, slugEdited, posterLauncher, title, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6],
        organizer, publishFrom, hideAfter, showInArchive, pricingValid, options, aiInstructions, { onClose() }, submit,
        { values, uri, request, _ -> submit(values, uri, request) },
    )
}

/** A reopened draft's seed from its saved form: values, step, its [poster]'s bytes, terms' formset, route legs. */
internal fun eventWizardDraftSeed(form: CreationEventFormDto, poster: ByteArray? = null) = EventWizardDraftSeed(form.values.orEmpty(), form.wizardStepKey,
    form.form?.fields.orEmpty().any { it.name == "poster" && it.present }, poster,
    form.groups?.firstOrNull { it.prefix == "occurrences" }, form.wizardRouteSeed, form.eventId)

/** The wizard's form fields by their names on the server (the order of FareComposables.buildCreateRequest). */
internal fun eventFormValues(
    name: MutableState<String>, slug: MutableState<String>, summary: MutableState<String>, description: MutableState<String>,
    experience: MutableState<String>, practicalInfo: MutableState<String>, familyFriendly: MutableState<Boolean>,
    refreshments: MutableState<Boolean>, eveningRide: MutableState<Boolean>, accessible: MutableState<Boolean>,
    bicycle: MutableState<Boolean>, stroller: MutableState<Boolean>, dog: MutableState<Boolean>,
    contactEmail: MutableState<String>, contactPhone: MutableState<String>, organizer: MutableState<String>,
    publishFrom: MutableState<ZonedDateTime>, hideAfter: MutableState<ZonedDateTime>, showInArchive: MutableState<Boolean>,
): Map<String, List<String>> = mapOf(
    "title" to name.value, "slug" to slug.value, "summary" to summary.value, "description" to description.value,
    "experience_program" to experience.value, "practical_info" to practicalInfo.value,
    "family_friendly" to familyFriendly.value.toString(), "refreshments_available" to refreshments.value.toString(),
    "evening_ride" to eveningRide.value.toString(), "wheelchair_accessible" to accessible.value.toString(),
    "bicycle_allowed" to bicycle.value.toString(), "stroller_allowed" to stroller.value.toString(),
    "dog_allowed" to dog.value.toString(), "contact_email" to contactEmail.value, "contact_phone" to contactPhone.value,
    "organizer" to organizer.value, "publish_from" to publishFrom.value.toOffsetDateTime().toString(),
    "publish_until" to hideAfter.value.toOffsetDateTime().toString(), "show_in_past_events" to showInArchive.value.toString(),
).mapValues { listOf(it.value) }

/** The reopened draft's values, overridden by the form's and the crew's, routes and pricing as the save sends them. */
internal fun mergeDraftValues(draft: Map<String, List<String>>, form: Map<String, List<String>>, crew: EventWizardCrewRequest) =
    draft + form + crew.termValues + mapOf(
        "wizard_dispatchers" to crew.dispatchers.map(Long::toString), "wizard_inspectors" to crew.inspectors.map(Long::toString),
        "wizard_drivers" to crew.drivers.map(Long::toString), "wizard_routes" to crew.routeIds,
    ) + (crew.wizardPricing?.let { mapOf("wizard_pricing" to listOf(it)) } ?: emptyMap())

/** Form values as the AI request's payload: a field with one value as that value, else the list. */
internal fun formValuesPayload(values: Map<String, List<String>>): Map<String, Any> =
    values.mapValues { (_, list) -> list.singleOrNull() ?: list }

/** The terms' rows (their fields without the "prefix-index-" part), at most [maxRows]. */
internal fun termsPayload(values: Map<String, List<String>>, maxRows: Int): List<Map<String, String>> {
    val rows = values.keys.mapNotNull { Regex("^[^-]+-(\\d+)-(.+)$").find(it) }.groupBy({ it.groupValues[1].toInt() }) {
        it.groupValues[2] to (values[it.value]?.firstOrNull() ?: "")
    }
    return rows.toSortedMap().values.take(maxRows).map { it.toMap() }
}

/** The wizard's steps as chips; a tap opens that step. */
@Composable
internal fun WizardStepTabs(steps: List<String>, enabled: Boolean, onStep: (Int) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        steps.forEachIndexed { index, label -> FilterChip(false, onClick = { onStep(index) }, label = { Text(label) }, enabled = enabled) }
    }
}

/**
 * The routes the event runs on: each of the organisation's [routes] chosen or left by its checkbox
 * (a new selection goes to [onSelect] in the routes' order); a route that repeats asks for the
 * repeat to be confirmed ([routeRepeat], its repeat keys).
 */
@Composable
internal fun WizardRoutesStep(
    application: M131Application,
    organizationId: String,
    routes: List<ManagedEventRouteChoiceDto>,
    selected: ArrayList<String>,
    onSelect: (ArrayList<String>) -> Unit,
    onOptions: (EventWizardOptionsDto?) -> Unit,
    readOnly: Boolean,
    routeRepeat: String,
    onRouteRepeat: (String) -> Unit,
) {
    if (routes.isEmpty()) SmallText("Spolek zatím nemá žádnou trasu.")
    routes.forEach { route ->
        LabeledCheckbox("${route.name} (${route.startName} – ${route.endName})", route.id in selected) { checked ->
            if (!readOnly) onSelect(ArrayList(routes.map { it.id }.filter { if (it == route.id) checked else it in selected }))
        }
    }
    val repeats = routes.filter { it.id in selected }.mapNotNull { it.repeatKey }
    if (repeats.isNotEmpty()) {
        LabeledCheckbox("Potvrzuji opakování tras", routeRepeat.isNotEmpty()) { onRouteRepeat(if (it) repeats.joinToString(",") else "") }
    }
}

/**
 * The price list of the new event: the fare workspace in its wizard mode. Its first
 * load is CatalogLoadCoroutine's, its post BuildOccurrenceRequest's (wizardPricingPost), its body
 * listener PricingBufferUpdater's (kind 0), all over the wizard's pricing workspace
 * (`POST organizations/{o}/event-wizard/pricing/` of [organizationId], from the wizard's form [values]);
 * its pending listener PricingBufferUpdater's (kind 1: the new add-on and category in the held pricing's `pending`);
 * the pricing they hold (its `body`, the `review_token` of its review, `occurrence_pricing`,
 * `pending`) is [pricing], a new one goes to [onPricing]. The draft save, the review and "Publikovat
 * ceny" stage it for the event's save (SaveDraftCoroutine, PricePreviewSubmitLambda,
 * PublishPricesLambda in the wizard). [onValid], [eventId] and [showValidation] are handed on and not read.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun WizardPricingStep(
    application: M131Application,
    organizationId: String,
    values: Map<String, List<String>>,
    pricing: String?,
    onPricing: (String?) -> Unit,
    onValid: (Boolean) -> Unit,
    eventId: String?,
    showValidation: Boolean,
) {
    val workspace = remember { FareWorkspace() }
    val buffer = remember { TextPair().apply { first = pricing } }
    val held = remember { HeldWizardPricing(buffer, onPricing) }
    val scopes = remember { mutableMapOf<String, com.google.gson.JsonObject>() }
    val loading = remember { mutableStateOf(false) }
    val error = remember { v0.V_2.of<String?>(mutableStateOf<String?>(null)) }
    // The terms' form keys by the ids of the workspace's occurrences.
    val formKeys = JsonHelper.objectsAt(workspace.data(), "occurrences").associate { it.get("id").asLong to JsonHelper.stringAt(it, "form_key", "") }
    val form = Gson().toJson(values - "wizard_pricing")
    workspace.setOnBodyChanged { wizardPricingBodyListener(buffer, formKeys, held)(it, workspace.occurrenceId()) }
    workspace.pendingUiListener = { wizardPricingPendingListener(buffer, formKeys, held)(it, workspace.occurrenceId()) }
    LaunchedEffect(workspace) {
        runCatching { CatalogLoadCoroutine(loading, null, buffer, formKeys, application, organizationId, form, error, scopes, held).run(null) }
            .onSuccess { AiSettingsScreens.applyWizardState(workspace, false, it as com.google.gson.JsonObject, false) }
    }
    // The step stands in a bounded box of the dialog and scrolls on its own.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        workspace.statusMessageState.value?.let { Text(it) }
        (workspace.errorMessageState.value ?: error.value)?.let { Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        if (workspace.data().has("schema")) {
            FareWorkspaceSections(application, organizationId, workspace, true,
                wizardPricingPost(buffer, scopes, formKeys, held, application, organizationId, form, error))
        }
    }
}

/**
 * The descriptions and the crew: the event's four texts (each with its AI draft, EventTextSection),
 * then the dispatchers, inspectors and drivers offered by the wizard's [options], each chosen by its
 * checkbox into the [crew] handed to [onCrew].
 */
@Composable
internal fun WizardDescriptionsStep(
    application: M131Application,
    organizationId: String,
    eventName: String,
    options: EventWizardOptionsDto?,
    aiInstructions: String,
    texts: Map<String, String>,
    onText: (String, String) -> Unit,
    crew: EventWizardCrewRequest,
    onCrew: (EventWizardCrewRequest) -> Unit,
    readOnly: Boolean,
    context: Map<String, Any?>,
) {
    EventTextSection(application, organizationId, "Krátký popis", "Stručná upoutávka na kartě a ve výpisu akcí.", texts["summary"].orEmpty(), { onText("summary", it) }, 2, 5)
    EventTextSection(application, organizationId, "Podrobný popis", "Hlavní příběh a podrobnosti akce.", texts["description"].orEmpty(), { onText("description", it) }, 3, 8)
    EventTextSection(application, organizationId, "Program zážitku", "Co návštěvníka během zážitku čeká.", texts["experience_program"].orEmpty(), { onText("experience_program", it) }, 2, 7)
    EventTextSection(application, organizationId, "Praktické informace", "Sraz, vybavení, omezení nebo doporučení.", texts["practical_info"].orEmpty(), { onText("practical_info", it) }, 2, 7)
    CrewChoice("Dispečeři", options?.dispatchers.orEmpty(), crew.dispatchers, readOnly) { onCrew(crew.copy(dispatchers = it)) }
    CrewChoice("Revizoři", options?.inspectors.orEmpty(), crew.inspectors, readOnly) { onCrew(crew.copy(inspectors = it)) }
    CrewChoice("Strojvedoucí", options?.drivers.orEmpty(), crew.drivers, readOnly) { onCrew(crew.copy(drivers = it)) }
}

/** The [people] offered for one role, each chosen by its checkbox into [chosen] (ActionHandler2 kind 7: the ids kept sorted). */
@Composable
private fun CrewChoice(label: String, people: List<ManagedEventPersonDto>, chosen: List<Long>, readOnly: Boolean, onChange: (List<Long>) -> Unit) {
    if (people.isEmpty()) return
    SectionTitle(label)
    people.forEach { person ->
        LabeledCheckbox(person.name, person.id in chosen) { if (!readOnly) ActionHandler2(onChange, chosen, person, 7).invoke(it) }
    }
}

/** The form values of a creation draft's event (EventFormSaver): the saved [values], overridden by the request's fields and the crew's. */
internal fun buildWizardFormFields(values: Map<String, List<String>>, request: cz.valrator.kontrola.data.ManagedEventCreateRequest, crew: EventWizardCrewRequest) =
    mergeDraftValues(values, com.google.gson.Gson().toJsonTree(request).asJsonObject.entrySet().associate { (key, value) -> key to listOf(value.asString) }, crew)

/** The message of a failed save of the event form. */
internal fun safeMessage(error: Exception): String = BookingScreenUtils.messageOf(error, "Akci se nepodařilo uložit.")
