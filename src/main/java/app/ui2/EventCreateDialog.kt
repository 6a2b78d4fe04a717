/*
 * Renders the modal form for creating an event, either as a stepped wizard or as one full form,
 * over state holders that all belong to the caller. Each wizard step is mapped to a section
 * number, and one loop over the chosen sections draws name and poster, texts and contacts, dates
 * and filters, routes, occurrences, pricing or a review. Edits go straight into the MutableState
 * parameters. At save time the payload is rebuilt from those states through eventFormValues and
 * FareComposables.buildCrewRequest, then passed to onSaveIncomplete, onSubmit or onSaveDraft.
 */
package app.ui2

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.eventWizardRouteLegs
import java.time.ZonedDateTime

/**
 * Every MutableState parameter is owned by the caller and is read and written here directly.
 * Values therefore survive recomposition of the dialog, and the caller sees each edit without a
 * return value. The callbacks only receive payloads rebuilt from those states at the moment a
 * button is pressed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EventCreateDialog(
    steps: List<String>,
    isSaving: Boolean,
    showValidationState: MutableState<Boolean>,
    wizardStep: MutableState<Int>,
    errorMessage: String?,
    fullFormState: MutableState<Boolean>,
    defaultTitle: String,
    hasUnconfirmedTrips: Boolean,
    hasUnconfirmedDates: Boolean,
    draft: EventWizardDraftSeed?,
    onSaveDraft: ((Map<String, List<String>>, Uri?, EventWizardCrewRequest) -> Unit)?,
    app: M131Application,
    nameState: MutableState<String>,
    slugState: MutableState<String>,
    summaryState: MutableState<String>,
    descriptionState: MutableState<String>,
    experienceState: MutableState<String>,
    practicalInfoState: MutableState<String>,
    contactEmailState: MutableState<String>,
    contactPhoneState: MutableState<String>,
    posterUriState: MutableState<Uri?>,
    dispatcherIdsState: MutableState<List<Long>>,
    guideIdsState: MutableState<List<Long>>,
    crewNoteState: MutableState<List<Long>>,
    selectedRoutesState: MutableState<ArrayList<String>>,
    routeValidState: MutableState<Boolean>,
    termsState: MutableState<String>,
    routeRepeatState: MutableState<String>,
    pricingState: MutableState<String?>,
    isReadOnly: Boolean,
    token: String,
    slugEditedState: MutableState<Boolean>,
    posterLauncher: ActivityResultLauncher<Array<String>>,
    titleState: MutableState<String?>,
    childFriendlyState: MutableState<Boolean>,
    refreshmentsState: MutableState<Boolean>,
    eveningRideState: MutableState<Boolean>,
    accessibleState: MutableState<Boolean>,
    bikeTransportState: MutableState<Boolean>,
    strollerTransportState: MutableState<Boolean>,
    dogTransportState: MutableState<Boolean>,
    organizerState: MutableState<String>,
    publishFromState: MutableState<ZonedDateTime>,
    hideAfterState: MutableState<ZonedDateTime>,
    showInArchiveState: MutableState<Boolean>,
    pricingValidState: MutableState<Boolean>,
    optionsState: MutableState<EventWizardOptionsDto?>,
    aiInstructionsState: MutableState<String>,
    onDismiss: () -> Unit,
    onSubmit: (Map<String, List<String>>, Uri?, EventWizardCrewRequest) -> Unit,
    onSaveIncomplete: (Map<String, List<String>>, Uri?, EventWizardCrewRequest, String?) -> Unit
) {
    // Takes 95% of the available height, so the dialog leaves a small margin and its inner
    // weighted column has a bounded height to divide.
    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.95f),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 8.dp
    ) {
        // IME insets padding shrinks the content while the soft keyboard is open, so the tabs and
        // action buttons at the bottom stay above the keyboard instead of under it.
        Column(modifier = Modifier.windowInsetsPadding(WindowInsets.ime).padding(18.dp)) {
            Text(
                "Nová akce",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Text("Neúplná akce se uloží do rozpracovaných; úplná akce běžným způsobem.")
            Spacer(Modifier.height(10.dp))
            // weight(1f) gives this column all height left after the header, keeping the step tabs
            // and buttons below it pinned. Scrolling is dropped only when the wizard is on step 3,
            // which is exactly when section 6 (pricing) is shown; its weighted Box needs a bounded
            // height, which a verticalScroll parent would not give.
            Column(
                modifier = Modifier.weight(1f).then(
                    // the pricing step scrolls on its own
                    if (!fullFormState.value && wizardStep.value == 3) Modifier
                    else Modifier.verticalScroll(rememberScrollState())
                ),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A title set by the caller wins; after a tab change titleState is cleared, so the
                // default title returns.
                SectionTitle(titleState.value ?: defaultTitle)
                // Only one of the two warnings can show, and the trips warning takes precedence.
                // Each is hidden on the step where it can be resolved. Example: both flags true
                // and step 1, so the trips branch is skipped and the dates warning shows because
                // the step is not 2. The check reads wizardStep even in full-form mode.
                if (hasUnconfirmedTrips && wizardStep.value != 1) {
                    Text(
                        "Opakování tras zatím není potvrzené. Uložit lze rozpracovaný koncept; potvrzení doplňte na stránce Trasy.",
                        color = MaterialTheme.colorScheme.error
                    )
                } else if (hasUnconfirmedDates && wizardStep.value != 2) {
                    Text(
                        "Opakování tras některého termínu není potvrzené. Uložit lze rozpracovaný koncept; potvrzení doplňte u termínu.",
                        color = MaterialTheme.colorScheme.error
                    )
                }
                // Stays visible until routeValidState becomes true, which happens on a new route
                // selection or on the reset button in the routes section.
                if (draft != null && draft.hasInvalidRoutes && !routeValidState.value) {
                    Text(
                        "Uložené údaje tras nejsou platné. Ostatní údaje zůstávají zachované; výběr opravte na stránce Trasy.",
                        color = MaterialTheme.colorScheme.error
                    )
                }
                // Without a draft callback the mode switch between wizard and full form is
                // offered. With one, a draft-save button replaces it, so the mode cannot be
                // toggled from here. The draft button is disabled only while saving, not in
                // read-only mode.
                if (onSaveDraft == null) {
                    PurchaseModeSection(app, fullFormState.value, { fullFormState.value = it })
                } else {
                    OutlinedButton(
                        onClick = {
                            onSaveDraft(
                                eventFormValues(
                                    nameState, slugState, summaryState, descriptionState, experienceState,
                                    practicalInfoState, childFriendlyState, refreshmentsState, eveningRideState,
                                    accessibleState, bikeTransportState, strollerTransportState, dogTransportState,
                                    contactEmailState, contactPhoneState, organizerState, publishFromState,
                                    hideAfterState, showInArchiveState
                                ),
                                posterUriState.value,
                                FareComposables.buildCrewRequest(
                                    draft, dispatcherIdsState, guideIdsState, crewNoteState, wizardStep,
                                    selectedRoutesState, routeValidState, termsState, routeRepeatState, pricingState
                                )
                            )
                        },
                        enabled = !isSaving
                    ) { Text("Uložit koncept") }
                }
                // The step tabs and the hint for the current step appear only in wizard mode; the
                // hint falls back to a review text for any step outside 0 to 4.
                if (!fullFormState.value) {
                    StepTabs(
                        wizardStep.value,
                        listOf(
                            "Název, webová adresa a plakátek",
                            "Trasy akce",
                            "Termíny a jízdní řády",
                            "Ceník akce",
                            "Dispečeři, popisy a kontakty"
                        ),
                        when (wizardStep.value) {
                            0 -> "Zvolte název, webovou adresu a plakátek akce."
                            1 -> "Vyberte připravené trasy nebo otevřete celý editor nové trasy."
                            2 -> "Připravte termíny a jejich jízdní řády; více dnů umožňuje výslovnou kopii prvního jízdního řádu."
                            3 -> "Sestavte cenové položky, zkontrolujte výsledné ceny a připravte jejich použití při uložení akce."
                            4 -> "Popisy doplňte po trasách, termínech a ceníku. AI použije veřejné údaje akce."
                            else -> "Zkontrolujte hlavní údaje. Termíny a jízdní řád se doplňují až po vytvoření konceptu."
                        }
                    )
                }
                // the full form shows sections 0..3, the wizard one section per step
                val sections = if (fullFormState.value) {
                    (0..3).toList()
                } else {
                    // Maps the wizard step to a section number: 0 gives section 0 (name and
                    // poster), 1 gives 4 (routes), 2 gives 5 (occurrences), 3 gives 6 (pricing), 4
                    // gives 1 (texts and contacts). Sections 2 and 3 are reachable only in full
                    // form, and sections 4 to 6 only in the wizard.
                    listOf(
                        when (wizardStep.value) {
                            1 -> 4
                            2 -> 5
                            3 -> 6
                            4 -> 1
                            else -> 0
                        }
                    )
                }
                // In full form this loop draws sections 0 to 3 one after another in the same
                // scroll column. In the wizard it draws a single section.
                for (section in sections) {
                    when (section) {
                        0 -> {
                            OutlinedTextField(
                                value = nameState.value,
                                onValueChange = {
                                    nameState.value = it
                                    if (!slugEditedState.value) {
                                        // The slug follows the name only until the user edits the
                                        // slug field once. Nothing in this dialog clears
                                        // slugEditedState, so manual edits are never overwritten.
                                        slugState.value = slugify(it)
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isReadOnly,
                                label = { Text("Název akce") },
                                supportingText = { Text("Zobrazí se cestujícím.") },
                                singleLine = true
                            )
                            OutlinedTextField(
                                value = slugState.value,
                                onValueChange = {
                                    slugEditedState.value = true
                                    slugState.value = it
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isReadOnly,
                                label = { Text("Webová adresa") },
                                supportingText = { Text("Adresa: ${slugState.value}") },
                                singleLine = true
                            )
                            // Copying the state value into a local lets Kotlin smart-cast it to
                            // non-null, which it cannot do on the delegated MutableState property.
                            val posterUri = posterUriState.value
                            if (posterUri != null) {
                                AsyncImage(
                                    model = posterUri,
                                    contentDescription = "Vybraný plakát",
                                    modifier = Modifier.fillMaxWidth().height(220.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                            // The draft's stored poster is shown only while no new file is picked.
                            // Choosing a file hides it in favour of the new preview. The notice
                            // text appears even when the draft has no preview bytes.
                            if (posterUriState.value == null && draft != null && draft.posterPresent) {
                                Text("Plakátek je uložen v konceptu.")
                                val posterBytes = draft.posterPreview
                                if (posterBytes != null) {
                                    AsyncImage(
                                        model = posterBytes,
                                        contentDescription = "Uložený plakátek",
                                        modifier = Modifier.fillMaxWidth().height(220.dp),
                                        contentScale = ContentScale.Fit
                                    )
                                }
                            }
                            // Asks for any image MIME type. The picked result is handled wherever
                            // posterLauncher was registered, not here.
                            OutlinedButton(
                                onClick = { posterLauncher.launch(arrayOf("image/*")) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isReadOnly
                            ) {
                                Text(if (posterUriState.value == null) "Vybrat plakátek" else "Změnit plakátek")
                            }
                            SmallText("Plakátek můžete doplnit později. Uloží se společně s rozpracovanou akcí.")
                            // The short summary is edited here only in full form; in the wizard it
                            // is edited through the descriptions step instead.
                            if (fullFormState.value) {
                                EventTextSection(
                                    app, token, "Krátký popis",
                                    "Stručná upoutávka na kartě a ve výpisu akcí.",
                                    summaryState.value, { summaryState.value = it }, 2, 5
                                )
                            }
                        }
                        1 -> {
                            if (!fullFormState.value) {
                                // Terms are held as a JSON string and parsed on each
                                // recomposition. termValues is only used for the day-mode entry
                                // further down.
                                val termValues = parseJsonMap(termsState.value)
                                // The draft's occurrence formset limit is preferred, then the one
                                // from the loaded options; 100000 applies when neither provides
                                // one.
                                val maxRows = (draft?.occurrenceFormset ?: optionsState.value?.occurrenceFormset)
                                    ?.maxRows ?: 100000
                                // Context for the AI text generation: the raw pricing string
                                // (empty when null) and the draft values merged with the current
                                // form. The event_id key is added only when the draft has one, so
                                // a new event sends no id.
                                val pricingContext = mapOf(
                                    "wizard_pricing" to (pricingState.value ?: ""),
                                    "values" to formValuesPayload(
                                        mergeDraftValues(
                                            draft?.values ?: emptyMap(),
                                            eventFormValues(
                                                nameState, slugState, summaryState, descriptionState, experienceState,
                                                practicalInfoState, childFriendlyState, refreshmentsState,
                                                eveningRideState, accessibleState, bikeTransportState,
                                                strollerTransportState, dogTransportState, contactEmailState,
                                                contactPhoneState, organizerState, publishFromState, hideAfterState,
                                                showInArchiveState
                                            ),
                                            FareComposables.buildCrewRequest(
                                                draft, dispatcherIdsState, guideIdsState, crewNoteState, wizardStep,
                                                selectedRoutesState, routeValidState, termsState, routeRepeatState,
                                                pricingState
                                            )
                                        )
                                    )
                                ) + (draft?.eventId?.let { mapOf("event_id" to it) } ?: emptyMap())
                                // Texts are passed in as a key map and written back through the
                                // key setter; keys outside the four listed are ignored, because
                                // the when has no else branch. The crew request is rebuilt from
                                // current state, and the crew callback copies the three lists back
                                // into their holders.
                                WizardDescriptionsStep(
                                    app,
                                    token,
                                    nameState.value,
                                    optionsState.value,
                                    aiInstructionsState.value,
                                    mapOf(
                                        "summary" to summaryState.value,
                                        "description" to descriptionState.value,
                                        "experience_program" to experienceState.value,
                                        "practical_info" to practicalInfoState.value
                                    ),
                                    { key: String, value: String ->
                                        when (key) {
                                            "summary" -> summaryState.value = value
                                            "description" -> descriptionState.value = value
                                            "experience_program" -> experienceState.value = value
                                            "practical_info" -> practicalInfoState.value = value
                                        }
                                    },
                                    FareComposables.buildCrewRequest(
                                        draft, dispatcherIdsState, guideIdsState, crewNoteState, wizardStep,
                                        selectedRoutesState, routeValidState, termsState, routeRepeatState,
                                        pricingState
                                    ),
                                    { request: EventWizardCrewRequest ->
                                        dispatcherIdsState.value = request.dispatchers
                                        // The inspectors list is stored in guideIdsState and the
                                        // drivers list in crewNoteState; buildCrewRequest reads
                                        // these same holders back.
                                        guideIdsState.value = request.inspectors
                                        crewNoteState.value = request.drivers
                                    },
                                    isReadOnly,
                                    mapOf(
                                        "slug" to slugState.value,
                                        "route_legs" to eventWizardRouteLegs(
                                            selectedRoutesState.value,
                                            draft?.routeSeed?.legs ?: emptyList()
                                        ),
                                        "texts" to mapOf(
                                            "summary" to summaryState.value,
                                            "description" to descriptionState.value,
                                            "experience_program" to experienceState.value,
                                            "practical_info" to practicalInfoState.value
                                        ),
                                        "day_mode" to (termValues["wizard_day_mode"]?.firstOrNull() ?: ""),
                                        "terms" to termsPayload(parseJsonMap(termsState.value), maxRows),
                                        "pricing_context" to pricingContext
                                    )
                                )
                            } else {
                                // Full form shows the three long texts as plain editors, with the
                                // two numbers passed per section as for the summary.
                                EventTextSection(
                                    app, token, "Podrobný popis",
                                    "Hlavní příběh a podrobnosti akce.",
                                    descriptionState.value, { descriptionState.value = it }, 3, 8
                                )
                                EventTextSection(
                                    app, token, "Program zážitku",
                                    "Co návštěvníka během zážitku čeká.",
                                    experienceState.value, { experienceState.value = it }, 2, 7
                                )
                                EventTextSection(
                                    app, token, "Praktické informace",
                                    "Sraz, vybavení, omezení nebo doporučení.",
                                    practicalInfoState.value, { practicalInfoState.value = it }, 2, 7
                                )
                            }
                            // Contact fields are shown in both modes; input is stored as typed
                            // without any checks here.
                            OutlinedTextField(
                                value = contactEmailState.value,
                                onValueChange = { contactEmailState.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isReadOnly,
                                label = { Text("Kontaktní e-mail") },
                                supportingText = { Text("Nepovinný údaj.") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                                singleLine = true
                            )
                            OutlinedTextField(
                                value = contactPhoneState.value,
                                onValueChange = { contactPhoneState.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isReadOnly,
                                label = { Text("Kontaktní telefon") },
                                supportingText = { Text("Nepovinný údaj.") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true
                            )
                            // The organizer is shown only in full form and is disabled, so its
                            // onValueChange never fires and the value stays as the caller set it.
                            if (fullFormState.value) {
                                OutlinedTextField(
                                    value = organizerState.value,
                                    onValueChange = { organizerState.value = it },
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = false,
                                    label = { Text("Pořadatel") },
                                    supportingText = { Text("Nelze měnit.") }
                                )
                            }
                        }
                        // Reached only in full form, since no wizard step maps to section 2. Dates
                        // and filter flags are written straight into their states.
                        2 -> {
                            DateTimeField("Zveřejnit od", publishFromState.value, { publishFromState.value = it })
                            DateTimeField("Skrýt po", hideAfterState.value, { hideAfterState.value = it })
                            SmallText("Určuje dobu zobrazení akce. Samotný koncept tím ještě nezveřejníte.")
                            Text("Vlastnosti a filtry", fontWeight = FontWeight.Bold)
                            SmallText("Zaškrtněte jen vlastnosti, podle kterých mají cestující akci najít.")
                            LabeledCheckbox("Vhodné pro děti", childFriendlyState.value, { childFriendlyState.value = it })
                            LabeledCheckbox("Občerstvení", refreshmentsState.value, { refreshmentsState.value = it })
                            LabeledCheckbox("Večerní jízda", eveningRideState.value, { eveningRideState.value = it })
                            LabeledCheckbox("Bezbariérové", accessibleState.value, { accessibleState.value = it })
                            LabeledCheckbox("Přeprava kola", bikeTransportState.value, { bikeTransportState.value = it })
                            LabeledCheckbox(
                                "Přeprava kočárku",
                                strollerTransportState.value,
                                { strollerTransportState.value = it }
                            )
                            LabeledCheckbox("Přeprava psa", dogTransportState.value, { dogTransportState.value = it })
                            LabeledCheckbox(
                                "Po skončení zobrazit v archivu",
                                showInArchiveState.value,
                                { showInArchiveState.value = it }
                            )
                        }
                        // An empty route list is used until options are loaded. A new selection
                        // clears the repeat setting and marks routes valid, so a repeat value from
                        // the earlier selection is not kept and the invalid-routes banner
                        // disappears.
                        4 -> {
                            val routes = optionsState.value?.routes ?: emptyList()
                            WizardRoutesStep(
                                app,
                                token,
                                routes,
                                selectedRoutesState.value,
                                { selection ->
                                    selectedRoutesState.value = selection
                                    routeRepeatState.value = ""
                                    routeValidState.value = true
                                },
                                { optionsState.value = it },
                                isReadOnly,
                                routeRepeatState.value,
                                { routeRepeatState.value = it }
                            )
                            // The draft's warning is drawn in the error colour only when its route
                            // seed came from mixed occurrences; any other source uses the muted
                            // colour.
                            val seedMessage = draft?.warning
                            if (draft != null && seedMessage != null) {
                                Text(
                                    seedMessage,
                                    color = if (draft.routeSeed?.source == "mixed_occurrences") {
                                        MaterialTheme.colorScheme.error
                                    } else {
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                    }
                                )
                            }
                            // Offers to drop the invalid stored selection. It empties the routes,
                            // clears the repeat value and marks the routes valid. It is enabled
                            // only once options are loaded and when editing is allowed.
                            if (draft != null && draft.hasInvalidRoutes && !routeValidState.value) {
                                OutlinedButton(
                                    onClick = {
                                        selectedRoutesState.value = ArrayList()
                                        routeRepeatState.value = ""
                                        routeValidState.value = true
                                    },
                                    enabled = !isReadOnly && optionsState.value != null
                                ) { Text("Zrušit uložený výběr tras") }
                            }
                        }
                        // The occurrence form receives freshly parsed term values and writes its
                        // result back as a string into termsState. Its route legs come from the
                        // current selection combined with the draft's seed legs, so term rows
                        // follow route changes made in section 4.
                        5 -> {
                            FareComposables.EventWizardOccurrenceForm(
                                optionsState.value,
                                draft?.occurrenceFormset,
                                parseJsonMap(termsState.value),
                                { termsState.value = it },
                                eventWizardRouteLegs(selectedRoutesState.value, draft?.routeSeed?.legs ?: emptyList()),
                                isReadOnly,
                                routeRepeatState.value
                            )
                        }
                        // The parent column is not scrolled on this step, so the weight gives the
                        // pricing editor the remaining bounded height to scroll within.
                        6 -> {
                            Box(modifier = Modifier.weight(1f)) {
                                // Pricing receives the merged draft and form values as context. It
                                // reports its own validity into pricingValidState, and errors are
                                // shown only after showValidationState has been set.
                                WizardPricingStep(
                                    app,
                                    token,
                                    mergeDraftValues(
                                        draft?.values ?: emptyMap(),
                                        eventFormValues(
                                            nameState, slugState, summaryState, descriptionState, experienceState,
                                            practicalInfoState, childFriendlyState, refreshmentsState,
                                            eveningRideState, accessibleState, bikeTransportState,
                                            strollerTransportState, dogTransportState, contactEmailState,
                                            contactPhoneState, organizerState, publishFromState, hideAfterState,
                                            showInArchiveState
                                        ),
                                        FareComposables.buildCrewRequest(
                                            draft, dispatcherIdsState, guideIdsState, crewNoteState, wizardStep,
                                            selectedRoutesState, routeValidState, termsState, routeRepeatState,
                                            pricingState
                                        )
                                    ),
                                    pricingState.value,
                                    { pricingState.value = it },
                                    { pricingValidState.value = it },
                                    draft?.eventId,
                                    showValidationState.value
                                )
                            }
                        }
                        else -> {
                            // Section 3 and any unmapped section render a read-only summary of the
                            // main fields.
                            ReviewSummary(
                                nameState.value,
                                slugState.value,
                                summaryState.value,
                                publishFromState.value,
                                hideAfterState.value,
                                showInArchiveState.value,
                                false
                            )
                        }
                    }
                }
            }
            // Jumping to a tab always leaves full-form mode, clears the custom title and hides
            // validation errors, so the target step opens in plain wizard state. Tabs are disabled
            // while saving.
            WizardStepTabs(steps, !isSaving) { step ->
                titleState.value = null
                fullFormState.value = false
                showValidationState.value = false
                wizardStep.value = step
            }
            // The caller's error message sits between the tabs and the buttons, so it stays
            // visible on every step.
            if (errorMessage != null) {
                Text(errorMessage, color = MaterialTheme.colorScheme.primary)
            }
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Close stays enabled even during saving.
                TextButton(onClick = onDismiss) { Text("Zavřít") }
                // Back and Next exist only in the wizard. Next stops once step 4 is reached, so
                // the buttons alone keep the step in 0 to 4.
                if (!fullFormState.value && wizardStep.value > 0) {
                    TextButton(onClick = { wizardStep.value -= 1 }, enabled = !isSaving) { Text("Zpět") }
                }
                if (!fullFormState.value && wizardStep.value < 4) {
                    TextButton(onClick = { wizardStep.value += 1 }, enabled = !isSaving) { Text("Další") }
                }
                // The payload is rebuilt from the states at click time. Any unconfirmed trips or
                // dates send it to onSaveIncomplete together with the current title, even in full
                // form. For example, with hasUnconfirmedDates true and everything else complete,
                // the event is still saved as incomplete. The button is disabled while saving or
                // in read-only mode.
                Button(
                    onClick = {
                        val values = eventFormValues(
                            nameState, slugState, summaryState, descriptionState, experienceState,
                            practicalInfoState, childFriendlyState, refreshmentsState, eveningRideState,
                            accessibleState, bikeTransportState, strollerTransportState, dogTransportState,
                            contactEmailState, contactPhoneState, organizerState, publishFromState,
                            hideAfterState, showInArchiveState
                        )
                        val crew = FareComposables.buildCrewRequest(
                            draft, dispatcherIdsState, guideIdsState, crewNoteState, wizardStep,
                            selectedRoutesState, routeValidState, termsState, routeRepeatState, pricingState
                        )
                        if (hasUnconfirmedTrips || hasUnconfirmedDates) {
                            onSaveIncomplete(values, posterUriState.value, crew, titleState.value)
                        } else {
                            onSubmit(values, posterUriState.value, crew)
                        }
                    },
                    enabled = !isSaving && !isReadOnly
                ) { Text("Uložit akci") }
            }
        }
    }
}
