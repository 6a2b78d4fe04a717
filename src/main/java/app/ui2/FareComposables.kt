package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportListDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.EventMapBrandingDto
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Form pieces and checks shared by the fare, fleet and creation screens. */
object FareComposables {
    /** ActionLambda3 kind 1: a section's title (guess: [title], with the passed count and the list's size). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SectionTitle(count: Int, items: List<*>, title: String?, composer: Composer, changed: Int) =
        composeIn(composer) { SectionTitle("${title.orEmpty()} ($count/${items.size})") }

    /** BackgroundTaskInvoker variant 0: [message], the active items and the missing ones; [label] hands itself to [onResult] (the other two callbacks and the flag are not read). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showFareScreen(
        application: M131Application, message: String?, active: List<*>, missing: java.util.ArrayList<*>, first: (Any?) -> Any?,
        second: (Any?) -> Any?, flag: Boolean, label: String, onResult: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = composeIn(composer) { PassedPanel(message, active.map { it.toString() } + missing.map { "– $it" }, label to { onResult(label) }) }

    /** ActionLambda3 kind 2: a gallery consist's vehicles: its name, then each passed vehicle. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ConsistVehiclesScreen(consist: cz.valrator.kontrola.data.PublicGalleryConsistDto, vehicles: List<*>, composer: Composer, changed: Int) =
        composeIn(composer) { PassedPanel(consist.name, vehicles.map { it?.toString() }) }

    /** ActionRunner mode 2: [EventCreationScreen] with the composer passed in, the passed content above it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun EventCreationScreen(application: M131Application, organizationId: String, organizationName: String, onClose: () -> Any?, onCreated: (Any?) -> Any?, header: Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            (header as? (Composer, Int) -> Unit)?.invoke(androidx.compose.runtime.currentComposer, 0)
            EventCreationScreen(application, organizationId, organizationName, onClose, onCreated, Modifier)
        }

    /** ScreenContent2 variant 0: a repeat's warning ([RepeatWarningPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showRepeatWarning(changed: Int, onPick: (Any?) -> Any?, text: String?, clashes: java.util.ArrayList<*>, choices: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { RepeatWarningPanel(text, clashes, choices, enabled, onPick) }

    /** VolunteerSyncAction kind 1 (see [PhotoUploadPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PhotoUploadScreen(application: M131Application, first: String?, second: String?, third: String?, fourth: String?, consist: cz.valrator.kontrola.data.PublicGalleryConsistDto?, onDone: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { PhotoUploadPanel(listOf(first, second, third, fourth), consist, onDone) }

    /** VolunteerSyncAction kind 2 (see [IntegrationDetailPanel]); [onDone] is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderIntegrationDetail(application: M131Application, organization: OrganizationEntity, detail: cz.valrator.kontrola.data.IntegrationDetailDto, scopes: List<*>, modifier: Modifier, onBack: () -> Any?, onDone: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { IntegrationDetailPanel(organization, detail, scopes, modifier, onBack) }

    /** DeferredAction kind 0 (see [PublishedItemPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PublishedItemCard(title: String?, text: String?, note: String?, from: java.time.ZonedDateTime?, to: java.time.ZonedDateTime?, published: Boolean, state: Boolean?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { PublishedItemPanel(title, text, note, from, to, published, state) }

    /** DispatchingAction mode 0 (see [EventDetailPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EventDetailDialog(application: M131Application, title: String?, text: String?, note: String?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { EventDetailPanel(title, text, note, onDismiss) }

    /** DispatchingAction mode 1 (see [BankAccountPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showBankAccountDialog(application: M131Application, organizationId: String, overview: cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto, onDismiss: () -> Any?, onEdit: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { BankAccountPanel(overview, onDismiss, onEdit) }

    /** DispatchingAction mode 2 (see [PhotoGalleryPanel]); the two lists and the last callback are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PhotoGalleryItem(photo: cz.valrator.kontrola.data.GalleryPhotoDto, first: List<*>, second: List<*>, onOpen: () -> Any?, onAction: Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PhotoGalleryPanel(photo, onOpen) }

    /** CampaignReportContent's report editor (ActionDispatcher2 kind 1 restarts it): [renderReportForm] with the report deadlines. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderReport(campaign: FundraisingCampaignDto, report: cz.valrator.kontrola.data.FundraisingReportDto?, deadlines: java.util.ArrayList<*>, saving: Boolean, onClose: () -> Any?, onSave: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { renderReportForm(report, deadlines, saving, onClose, onSave) }

    /** ActionRouter: an event's editor: its title, organisation, summary and the error; 'Zavřít'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EventEditDialog(event: cz.valrator.kontrola.data.ManagedEventDto, busy: Boolean, error: String?, onDismiss: () -> Any?, onSave: Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PassedPanel(event.title, listOf(event.organizationName, event.summary, error), "Zavřít" to onDismiss) }

    /** ActionRouter: a mileage fare revision: its name, revision and state; 'Zavřít'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MileageFareEditor(workshop: cz.valrator.kontrola.data.FareWorkshopDto, revision: cz.valrator.kontrola.data.MileageFareRevisionDto?, busy: Boolean, onDismiss: () -> Any?, onSave: Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PassedPanel(revision?.name ?: "Nový kilometrický tarif", listOf(revision?.let { "${it.revision} · ${it.status}" }), "Zavřít" to onDismiss) }

    /** ActionRouter: a route fare revision: its name, route, revision and kind; 'Zavřít'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RouteFareEditor(workshop: cz.valrator.kontrola.data.FareWorkshopDto, revision: cz.valrator.kontrola.data.RouteFareRevisionDto?, busy: Boolean, onDismiss: () -> Any?, onSave: Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PassedPanel(revision?.name ?: "Nový tarif trasy", listOf(revision?.routeName, revision?.let { "${it.revision} · ${it.kind}" }), "Zavřít" to onDismiss) }

    /**
     * The consist choice DispatchFunction (kind 1) restarts: "Souprava" and each consist as a text
     * button, the selected one marked ✓, a tap hands it to [onSelect] while [enabled] (written from
     * that call, as the gallery upload form lists its consists).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showCrewChoiceDialog(
        consists: List<*>, selected: cz.valrator.kontrola.data.PublicGalleryConsistDto?, onSelect: (Any?) -> Any?, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        Text("Souprava")
        consists.filterIsInstance<cz.valrator.kontrola.data.PublicGalleryConsistDto>().forEach { option ->
            androidx.compose.material3.TextButton(onClick = { onSelect(option) }, enabled = enabled) {
                Text((if (option.id == selected?.id) "✓ " else "") + option.name)
            }
        }
    }

    /** The marketing campaigns screen (ApplicationStringLambda kind 0 restarts it): [title] over the platform's campaigns (SystemMarketingPane). */
    @JvmStatic
    fun showMarketingCampaignScreen(application: M131Application, title: String, composer: Composer, changed: Int) = composeIn(composer) {
        androidx.compose.foundation.layout.Column { Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium); SystemMarketingPane(application) }
    }

    /** An event's promotion kit (ScreenActionLambda2 kind 2): StudioNotificationPresentation.PromotionPreviewScreen, the same five values. */
    @JvmStatic
    fun PromotionPreviewScreen(application: M131Application, organizationId: String, eventId: String, title: String, onBack: M5.a_2, composer: Composer, changed: Int) =
        StudioNotificationPresentation.PromotionPreviewScreen(application, organizationId, eventId, title, onBack, composer, changed)

    /** A fare source's values under its label (ScreenActionLambda2 kind 3; see [MileageSourceSection]). */
    @JvmStatic
    fun MileageSourceSection(workspace: FareWorkspace, source: FareWorkspace, values: com.google.gson.JsonObject, label: String, onPick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { MileageSourceSection(values, label, onPick) }

    /** A gallery photo (ScreenActionLambda2 kind 5; see [PhotoItem]). */
    @JvmStatic
    fun PhotoItem(application: M131Application, photo: cz.valrator.kontrola.data.GalleryPhotoDto, first: List<*>, second: List<*>, onClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PhotoItem(photo, onClick) }

    /** The reassign-by-roster check row (RetryTaskRunner; see [ReassignByRosterCheckRow]). */
    @JvmStatic
    fun ReassignByRosterRow(checked: Boolean, enabled: Boolean, onChange: M5.c_2, composer: Composer, changed: Int) =
        composeIn(composer) { ReassignByRosterCheckRow(checked, enabled, onChange) }

    /** A one-line outlined field (DeferredAction4 kind 2): FareWidgets.InputField. */
    @JvmStatic
    fun InputField(changed: Int, onValueChange: (Any?) -> Any?, label: String, value: String?, composer: Composer) =
        FareWidgets.InputField(changed, { onValueChange(it) }, label, value, composer)

    /** A screen that loads and writes back (DeferredAction4 kind 3): back, then the content it is handed; [onResult] is handed to nothing it shows. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LoadWriteBackScreen(onResult: (Any?) -> Any?, content: Function2<*, *, *>?, onBack: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { RouteScreenFrame("", { onBack() }) { (content as? @Composable () -> Unit)?.invoke() } }

    /** Two times of a timetable row, each its clock and day offset (NotificationPreferenceAction mode 1; see [DayOffsetRow]). */
    @JvmStatic
    fun DayOffsetRow(
        firstLabel: String, first: TimetableClockDraft, secondLabel: String, second: TimetableClockDraft, enabled: Boolean, dayOffsets: Boolean,
        onChange: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = composeIn(composer) { DayOffsetRow(firstLabel, first, secondLabel, second, enabled, dayOffsets, onChange) }

    /** The fare workspace's trial catalogue (GalleryAction; see [TrialCatalog]). */
    @JvmStatic
    fun showTrialCatalog(source: FareWorkspace, range: app.catalog.CatalogRange, onPick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { TrialCatalog(source, range, onPick) }

    /** The price check of [workspace]'s review before its publication ([PriceCheck]); [onConfirm] gets the review confirmed. */
    @JvmStatic
    fun showPriceCheck(workspace: FareWorkspace, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PriceCheck(workspace, onDismiss, onConfirm) }

    /**
     * A new price component of [kind] for every direction of [directions] (the workspace's
     * directions), as the MileageRevisionUpdater appends it: its rules prefilled by the
     * kind (as RuleKindAction sets kind and prefill), its mileage taken from the society's default
     * tariff [defaultRevisionId] (as PrefillCallback sets mileage_source and mileage_revision_id).
     */
    @JvmStatic
    fun newFareRule(defaultRevisionId: String, kind: String, directions: com.google.gson.JsonArray): com.google.gson.JsonObject =
        com.google.gson.JsonObject().apply {
            addProperty("id", java.util.UUID.randomUUID().toString())
            addProperty("kind", kind)
            add("rules", com.google.gson.JsonObject().apply {
                addProperty("prefill", kind)
                addProperty("mileage_source", "society_default")
                addProperty("mileage_revision_id", defaultRevisionId)
            })
            add("target", com.google.gson.JsonObject().apply {
                addProperty("kind", "directions")
                add("direction_ids", com.google.gson.JsonArray().apply { directions.forEach { add((it as? com.google.gson.JsonObject)?.get("id")) } })
            })
        }

    /** The tariff selection's reload on [scope] (RefreshStateTask; see [launchTariffTask]); [workspace] is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launchClearRoutes(workspace: FareWorkspace, scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>,
                                   listState: androidx.compose.foundation.lazy.LazyListState, task: TariffSelectionTask) =
        launchTariffTask(scope, busy, error, listState, task)

    /** The cached trial lines against the cached catalogue (FareCatalogSyncCoroutine; see [mergeFareLines]). */
    @JvmStatic
    fun mergeFareCatalog(catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, lines: List<*>, allRoutes: Boolean): List<NativeFareLine> =
        mergeFareLines(catalog, lines, allRoutes)

    /**
     * The trial's state (see [storeTrial]) with the [merged] lines (FareCatalogSyncCoroutine); the [cached] ones are
     * replaced. The decompiled call passes [extra], [newConfirmed] and its defaults mask, not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyCatalog(cached: List<*>, channel: String, confirmed: Boolean, workspace: FareWorkspace, occurrenceId: Long, merged: List<NativeFareLine>,
                     extra: Any?, newConfirmed: Boolean, defaults: Int) = storeTrial(workspace, occurrenceId, merged, channel, confirmed)

    /**
     * A trial purchase's new sales channel ([newChannel], when given) or confirmation ([newConfirmed]) (FilterSelectionCallback
     * kinds 1 and 0): the trial's state (see [storeTrial]) of [lines], the current [channel] and [occurrenceId]; [confirmed],
     * the current confirmation, is replaced by the new one; [extra] is handed on and not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun updateFilter(lines: List<*>, channel: String, confirmed: Boolean, workspace: FareWorkspace, occurrenceId: Long, extra: Any?, newChannel: String?, newConfirmed: Boolean) =
        storeTrial(workspace, occurrenceId, lines, newChannel ?: channel, newConfirmed)

    /** A price component's optional extras (its restart lambda ScreenSectionContent kind 0; see [ComponentOptions]). */
    @JvmStatic
    fun OptionsSection(workspace: FareWorkspace, component: com.google.gson.JsonObject, settings: com.google.gson.JsonObject, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { ComponentOptions(workspace, component, settings, onChange) }

    /** A direction of a price component (its restart lambda ScreenSectionContent; see [ComponentDirection]); [workspace] is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DirectionCard(workspace: FareWorkspace, component: com.google.gson.JsonObject, direction: com.google.gson.JsonObject, onOpen: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { ComponentDirection(component, direction, onOpen) }

    /** [FareStopInfo.replaceRoute] as FareSelectionToggle calls it. */
    @JvmStatic
    fun replaceRoute(lines: List<*>, workspace: FareWorkspace, catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, readOnly: Boolean,
                     channel: String, confirmed: Boolean, occurrenceId: Long, index: Int, line: NativeFareLine) =
        FareStopInfo.replaceRoute(lines, workspace, catalog, readOnly, channel, confirmed, occurrenceId, index, line)

    /** A text button labelled [label] handing [value] to [onClick] (StringArgLambda kind 0; see [LabelledValueButton]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton2(changed: Int, onClick: M5.c_2, label: String, value: String, composer: Composer) =
        composeIn(composer) { LabelledValueButton(0, label, value) { onClick.invoke(it) } }

    /** A button labelled [label] handing [value] to [onClick] (StringArgLambda kind 1). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton(changed: Int, onClick: M5.c_2, label: String, value: String, composer: Composer) =
        composeIn(composer) { LabelledValueButton(1, label, value) { onClick.invoke(it) } }

    /** An option [label], marked while it is the chosen [selected]; a tap hands the option to [onSelect] (StringArgLambda kind 2; guess). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SelectableButton(changed: Int, onSelect: M5.c_2, label: String, selected: String, composer: Composer) =
        composeIn(composer) { LabelledValueButton(2, label, selected) { onSelect.invoke(it) } }

    /**
     * A price component's four values (its restart lambda MailboxAssignAction modes 0-2): the
     * component's name over a field per value, each change handed to the callback beside it;
     * [workspace] is handed on and not read. Guess: nothing names the four, so the fields are unlabelled.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PriceSelectionScreen(workspace: FareWorkspace, component: com.google.gson.JsonObject, first: String, second: String, third: String, fourth: String,
                             onFirst: M5.c_2, onSecond: M5.c_2, onThird: M5.c_2, onFourth: M5.c_2, composer: Composer, changed: Int) =
        composeIn(composer) {
            Column {
                Text(component.get("name")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())
                listOf(first to onFirst, second to onSecond, third to onThird, fourth to onFourth).forEach { (value, onChange) ->
                    OutlinedTextField(value, { onChange.invoke(it) }, Modifier.fillMaxWidth())
                }
            }
        }

    /** A drafted wizard section (its restart lambda LinkedMapAction; see [WizardDraftBlock]); [application] and [onFailure] are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun WizardDraftSection(application: M131Application, routeName: String, values: java.util.LinkedHashMap<*, *>, note: String, onApply: M5.c_2,
                           onFailure: M5.c_2, label: String, tag: String, composer: Composer, changed: Int) =
        composeIn(composer) { WizardDraftBlock(routeName, values, note, { onApply.invoke(it) }, label, tag) }

    /** A report's form (its restart lambda ReportSaveAction; see [ReportFormBlock]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun reportForm(application: M131Application, first: String, second: String, third: String, fourth: String, onSave: M5.c_2, firstCount: Int,
                   secondCount: Int, items: List<*>, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { ReportFormBlock(listOf(first, second, third, fourth), { onSave.invoke(it) }, firstCount, secondCount, items) }

    /** [FareWorkspace.applyRulesAndPrices] as a static member, as the Java callers call it. */
    @JvmStatic
    fun applyRulesAndPrices(workspace: FareWorkspace, components: List<*>) =
        workspace.applyRulesAndPrices(components.map { it as com.google.gson.JsonObject })

    /** An outlined text field labelled [label] (tagged [tag], [supportingText] below), as the trial panel calls it. */
    @JvmStatic
    fun LabeledTextField(label: String, value: String, enabled: Boolean, singleLine: Boolean, supportingText: String?, tag: String?,
                         onValueChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth().let { if (tag != null) it.testTag(tag) else it },
            enabled = enabled, singleLine = singleLine, label = { Text(label) }, supportingText = supportingText?.let { { Text(it) } })
    }

    /**
     * [expandableSection] titled [title] (open when [expanded], tagged [tag]) over [content], a column's composable lambda
     * (a D0.i, as FareTrialPanel hands it, gets the column's scope as [showTitle] gives it).
     */
    @JvmStatic
    fun ExpandableSection(title: String, expanded: Boolean, tag: String?, icon: Any?, subtitle: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            expandableSection(title, expanded, tag) {
                androidx.compose.foundation.layout.Column {
                    @Suppress("UNCHECKED_CAST")
                    if (content is D0.i) content.e(this, androidx.compose.runtime.currentComposer, 0)
                    else (content as Function3<Any?, Composer, Int, Any?>).invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }

    /** A fare component's card ([FareComponentCard]), as MultiActionLambda kind 0 restarts it. */
    @JvmStatic
    fun FareComponent(workspace: FareWorkspace, component: com.google.gson.JsonObject, index: Int, count: Int, enabled: Boolean,
                      onChange: M5.c_2, onMove: M5.c_2, onRemove: M5.a_2, composer: Composer, changed: Int) =
        composeIn(composer) { FareComponentCard(workspace, component, index, count, enabled, onChange, onMove, onRemove) }

    /** A section opened and closed by its caller ([HeldExpandableSection]), as MultiActionLambda kind 1 restarts it. */
    @JvmStatic
    fun expandableSection(title: String, expanded: Boolean, tag: String?, done: Boolean?, onToggle: M5.c_2, content: D0.i,
                          composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { HeldExpandableSection(title, expanded, tag, done, onToggle, content) }

    /** The return trip's mode of [workspace]'s rules ([ReturnMode]), as the ReturnModeContent restarts it. */
    @JvmStatic
    fun ReturnModeSection(workspace: FareWorkspace, composer: Composer, changed: Int) = composeIn(composer) { ReturnMode(workspace) }

    /**
     * The parts of a fare workspace's screen that the ValidationLambda restarts, each over
     * its [content] (a composable lambda): the header under the workspace's status and error messages,
     * the body and the footer as they are, a section in a card. Written from that call; guess: the
     * messages' place in the header.
     */
    @JvmStatic
    fun WorkspaceHeader(workspace: FareWorkspace, content: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            workspace.statusMessageState.value?.let { Text(it) }
            workspace.errorMessageState.value?.let { Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
            composable(content)()
        }
    }

    @JvmStatic
    fun WorkspaceBody(workspace: FareWorkspace, content: Any?, composer: Composer, changed: Int) = composeIn(composer) { composable(content)() }

    @JvmStatic
    fun WorkspaceFooter(workspace: FareWorkspace, content: Any?, composer: Composer, changed: Int) = composeIn(composer) { composable(content)() }

    @JvmStatic
    fun WorkspaceSection(workspace: FareWorkspace, content: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) { androidx.compose.foundation.layout.Column(Modifier.padding(12.dp)) { composable(content)() } }
    }

    /** A composable lambda handed in untyped (a (Composer, Int) -> Unit at run time). */
    @Suppress("UNCHECKED_CAST")
    private fun composable(content: Any?): @Composable () -> Unit = content as @Composable () -> Unit

    /** A fare section's choice: a drop-down of [options] under [label] showing [value] (see [OptionChoice]). */
    @JvmStatic
    fun FareSectionHeader(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>?, composer: Composer) =
        composeIn(composer) { OptionChoice(label, value, options, true, onSelect) }

    /**
     * Reloads a campaign's reports on [scope]: [busyState] is set at once and cleared when the load
     * ends; [approveState] takes the report list, [dateState] the loaded flag and [errorState] the
     * failure text (the order of [loadFundraisingReports]). Without a campaign nothing is loaded.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startCampaignLoad(
        scope: CoroutineScope,
        busyState: MutableState<*>,
        application: M131Application,
        authToken: String,
        campaign: FundraisingCampaignDto?,
        approveState: MutableState<*>,
        dateState: MutableState<*>,
        errorState: MutableState<*>,
    ) {
        if (campaign == null) return
        (busyState as MutableState<Boolean>).value = true
        scope.launch {
            loadFundraisingReports(
                application, authToken, campaign, approveState as MutableState<FundraisingReportListDto?>,
                dateState as MutableState<Boolean>, errorState as MutableState<String?>, busyState,
            )
        }
    }

    fun parseRouteMaps(json: String): RouteLegMaps = app.ui2.parseRouteMaps(json)

    /**
     * An outlined text field with its label. [imeAction] is the keyboard type by its number
     * (1 text, 3 number, 9 decimal).
     */
    @Composable
    fun showTextInputField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        singleLine: Boolean = true,
        imeAction: Int = 1,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(
                keyboardType = when (imeAction) {
                    3 -> KeyboardType.Number
                    9 -> KeyboardType.Decimal
                    else -> KeyboardType.Text
                },
            ),
        )
    }

    @Composable
    fun LabeledToggleRow(label: String, checked: Boolean, enabled: Boolean, tag: String?, onChange: (Boolean) -> Unit) {
        app.ui2.LabeledToggleRow(label, checked, enabled, tag, onChange)
    }

    /** The same row for callers that hand in the composer; the flags are not needed. */
    @JvmStatic
    fun LabeledToggleRow(
        label: String,
        checked: Boolean,
        enabled: Boolean,
        tag: String?,
        onChange: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { app.ui2.LabeledToggleRow(label, checked, enabled, tag, onChange) }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * An outlined text field labelled [label] showing [value], with [placeholder] while empty and
     * [supportingText] below (in the error colour when [isError]); each edit hands the text to
     * [onValueChange] (ScreenContentComposable's first variant).
     */
    @JvmStatic
    fun labeledTextField(label: String, value: String, enabled: Boolean, isError: Boolean, placeholder: String, supportingText: String?, onValueChange: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(label) },
                placeholder = if (placeholder.isBlank()) null else ({ Text(placeholder) }),
                supportingText = if (supportingText.isNullOrBlank()) null else ({ Text(supportingText) }),
                isError = isError,
            )
        }

    /**
     * A campaign under [title]: its name, state and the money raised against the goal; a tap runs
     * [onOpen]; "Upravit" runs [onEdit] when [canEdit], off while [busy] (CampaignActionLambda's
     * first variant; [application] is not needed to draw it).
     */
    /**
     * The creation studio's event form save as CreationSubmitHandler calls it (see the top-level
     * [app.ui2.launchCreateEvent] of the creation form); [defaults] is the call's default mask:
     * 131072 (kind 1) saves a draft, 65536 (kind 0) finishes the event. Guess: which kind is the draft.
     */
    @JvmStatic
    fun launchCreateEvent(
        scope: CoroutineScope, busy: MutableState<*>, context: android.content.Context, remote: cz.valrator.kontrola.data.CreationRemote,
        sessionId: String, form: cz.valrator.kontrola.data.CreationEventFormDto, onDone: (Any?) -> Unit, onDraftSaved: () -> Unit,
        error: MutableState<*>, message: MutableState<*>, pricingIssues: MutableState<*>, savedForm: MutableState<*>, completed: MutableState<*>,
        request: cz.valrator.kontrola.data.ManagedEventCreateRequest, posterUri: android.net.Uri?, crew: cz.valrator.kontrola.data.EventWizardCrewRequest,
        defaults: Int,
    ) = app.ui2.launchCreateEvent(scope, busy, context, remote, sessionId, form, onDone, onDraftSaved, error, message, pricingIssues,
        savedForm, completed, request, posterUri, crew, draft = defaults == 131072)

    @JvmStatic
    fun CampaignCard(application: cz.valrator.kontrola.M131Application, title: String, campaign: cz.valrator.kontrola.data.FundraisingCampaignDto, canEdit: Boolean, busy: Boolean, onOpen: () -> Any?, onEdit: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.material3.Card(onClick = { onOpen() }, modifier = Modifier.fillMaxWidth()) {
                androidx.compose.foundation.layout.Column(modifier = Modifier.padding(16.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
                    if (title.isNotBlank()) Text(title, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
                    Text(campaign.revision?.title ?: campaign.slug, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                    Text(campaign.statusLabel, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                    androidx.compose.material3.LinearProgressIndicator(progress = { campaignProgress(campaign) }, modifier = Modifier.fillMaxWidth())
                    Text("${formatCzk(campaign.committedAmount)} / ${formatCzk(campaign.goalAmount)}")
                    if (canEdit) androidx.compose.material3.TextButton(onClick = { onEdit() }, enabled = !busy) { Text("Upravit") }
                }
            }
        }

    /** The top-level [app.ui2.launchCreateEvent], for callers that name it through this object. */
    fun launchCreateEvent(
        organization: OrganizationEntity,
        scope: CoroutineScope,
        creating: MutableState<*>,
        operationError: MutableState<*>,
        actionMessage: MutableState<*>,
        application: M131Application,
        organizations: MutableState<*>,
        managedEvents: MutableState<*>,
        helpers: MutableState<*>,
        reload: MutableState<*>,
        createdPreview: MutableState<*>,
        startersVisible: MutableState<*>,
        request: cz.valrator.kontrola.data.ManagedEventCreateRequest,
        sourceUri: android.net.Uri?,
        publish: Boolean,
        fallbackCrew: cz.valrator.kontrola.data.EventWizardCrewRequest,
        callBackend: Boolean,
    ) = app.ui2.launchCreateEvent(
        organization, scope, creating, operationError, actionMessage, application, organizations, managedEvents, helpers,
        reload, createdPreview, startersVisible, request, sourceUri, publish, fallbackCrew, callBackend,
    )

    /**
     * The new event's form fields (ManagedEventCreateRequest) from the wizard's states, in the order
     * EventCreateDialog hands them to eventFormValues; [smsText] is the marketing SMS text.
     */
    @JvmStatic
    fun buildCreateRequest(
        title: MutableState<String>, slug: MutableState<String>, summary: MutableState<String>,
        description: MutableState<String>, experience: MutableState<String>, practicalInfo: MutableState<String>,
        familyFriendly: MutableState<Boolean>, refreshments: MutableState<Boolean>, eveningRide: MutableState<Boolean>,
        accessible: MutableState<Boolean>, bicycle: MutableState<Boolean>, stroller: MutableState<Boolean>,
        dog: MutableState<Boolean>, contactEmail: MutableState<String>, contactPhone: MutableState<String>,
        smsText: MutableState<String>, publishFrom: MutableState<java.time.ZonedDateTime>,
        publishUntil: MutableState<java.time.ZonedDateTime>, showInPast: MutableState<Boolean>,
    ) = cz.valrator.kontrola.data.ManagedEventCreateRequest(
        title.value.trim(), slug.value.trim(), summary.value, description.value, experience.value, practicalInfo.value,
        familyFriendly.value, refreshments.value, eveningRide.value, accessible.value, bicycle.value, stroller.value,
        dog.value, contactEmail.value.trim(), contactPhone.value.trim(), smsText.value,
        publishFrom.value.toOffsetDateTime().toString(), publishUntil.value.toOffsetDateTime().toString(),
        showInPastEvents = showInPast.value,
    )

    /**
     * The wizard's crew, routes, terms and pricing (EventWizardCrewRequest): the chosen dispatchers,
     * inspectors and drivers, the step shown (0-based in the dialog, 1-based in the request), the
     * chosen routes with the rows of the reopened [draft], whether the selection was made anew, the
     * terms' form values (JSON), the routes' repeat acknowledgement and the pricing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildCrewRequest(
        draft: EventWizardDraftSeed?, dispatchers: MutableState<*>, inspectors: MutableState<*>, drivers: MutableState<*>,
        step: MutableState<*>, routes: MutableState<*>, selectionEdited: MutableState<*>, terms: MutableState<*>,
        routeRepeat: MutableState<*>, pricing: MutableState<*>,
    ): cz.valrator.kontrola.data.EventWizardCrewRequest {
        val index = step.value as Int
        return cz.valrator.kontrola.data.EventWizardCrewRequest(
            dispatchers.value as List<Long>, inspectors.value as List<Long>, drivers.value as List<Long>, index + 1,
            (routes.value as List<String>).toList(), WIZARD_STEP_KEYS.getOrElse(index) { "" },
            draft?.routeSeed?.legs.orEmpty(), selectionEdited.value as Boolean, parseJsonMap(terms.value as String),
            routeRepeat.value as String, pricing.value as String?,
        )
    }

    private val WIZARD_STEP_KEYS = listOf("basics", "routes", "terms", "pricing", "texts")

    /**
     * The terms of the new event: the rows of the occurrence [formset] (its empty row under each row's prefix), edited in
     * the form [values] whose JSON goes to [onChange]. The chosen route legs are listed above, then the day mode's chips;
     * each row is the EventTermRowContent (kind 0), its route legs ("<prefix>-route_legs") picked from the
     * event's routes, taken from the chosen [legs] or, in the day mode "multiple_days", from the previous term, then the
     * row's fields (a row marked by its "DELETE" field is to be removed). "Přidat termín" is the
     * RoutePlanAction (kind 0): a row from the formset's empty values with the chosen legs, up to the formset's maximum.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun EventWizardOccurrenceForm(
        options: cz.valrator.kontrola.data.EventWizardOptionsDto?,
        formset: cz.valrator.kontrola.data.CreationFormGroupDto?,
        values: Map<String, List<String>>,
        onChange: (String) -> Unit,
        legs: List<Map<String, Any?>>,
        readOnly: Boolean,
        routeRepeat: String,
    ) {
        val names = options?.routes.orEmpty().associate { it.id to it.name }
        legs.forEach { leg -> SmallText("Trasa: ${names[leg["route_id"]] ?: leg["route_id"]}") }
        val group = formset ?: options?.occurrenceFormset
        if (group == null) {
            SmallText("Termíny se načítají…")
            return
        }
        val count = values["${group.prefix}-TOTAL_FORMS"]?.firstOrNull()?.toIntOrNull() ?: 0
        val routeIds = ArrayList(legs.mapNotNull { it["route_id"] as? String })
        val lastRouteRow = remember { mutableStateOf<String?>(null) }
        val lastCopiedRow = remember { mutableStateOf<String?>(null) }
        val message = remember { mutableStateOf<String?>(null) }
        val newRow = remember { mutableStateOf<cz.valrator.kontrola.data.CreationFormRowDto?>(null) }
        val onValues = { changed: Map<String, List<String>> -> onChange(Gson().toJson(changed)) }
        // The day mode (DayModeSelector 0 "Jeden den", 1 "Více dnů") answers "wizard_day_mode".
        val dayMode = values["wizard_day_mode"]?.firstOrNull().orEmpty()
        androidx.compose.foundation.layout.Row {
            listOf("one_day" to ComposableKeys.contentTopBar, "multiple_days" to ComposableKeys.contentBody).forEachIndexed { variant, (mode, label) ->
                androidx.compose.material3.FilterChip(dayMode == mode, { DayModeSelector(M5.c_2 { onValues(it as Map<String, List<String>>) }, values, variant).a() },
                    { label.invoke(currentComposer, 0) }, enabled = !readOnly)
            }
        }
        val rows = ArrayList((0 until count).map { row ->
            rowUnderPrefix(group.empty, group.empty.prefix, "${group.prefix}-$row").copy(label = "${group.empty.label} ${row + 1}")
        })
        rows.forEachIndexed { row, termRow ->
            androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
                // The term row: its summary, the route picker, "Použít zvolenou trasu" and "Převzít trasu z předchozího dne".
                val removed = values["${termRow.prefix}-DELETE"].orEmpty().any { it == "on" || it == "true" }
                EventTermRowContent(termRow, values, removed, options, routeIds, routeIds.firstOrNull(), onValues, readOnly, legs,
                    dayMode, rows.getOrNull(row - 1)?.prefix, lastRouteRow, lastCopiedRow)(null)
                termRow.fields.forEach { field ->
                    FieldView(field, values[field.name].orEmpty(), !readOnly) { onValues(values + (field.name to it)) }
                }
            }
        }
        message.value?.let { Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        androidx.compose.material3.TextButton(onClick = RoutePlanAction(dayMode, rows, group, count, values, legs, onValues, message, newRow),
            enabled = !readOnly && count < group.maxRows) { Text("Přidat termín") }
    }

    /**
     * The event wizard of organisation [organizationId] ([organizationName] its organiser): its
     * options loaded by LoadWizardOptions, the form EventCreateDialog, saved by EventWizardSubmit
     * through CreateManagedEventAction (the server keeps an incomplete event as a draft). [onClose]
     * closes it, [onCreated] takes the server's message once the save went through.
     */
    @JvmStatic
    @Composable
    fun EventCreationScreen(
        application: M131Application,
        organizationId: String,
        organizationName: String,
        onClose: () -> Any?,
        onCreated: (Any?) -> Any?,
        modifier: Modifier,
    ) = androidx.compose.foundation.layout.Box(modifier) { EventWizardHost(application, organizationId, organizationName, onClose, onCreated) }

    /**
     * An event's timetable as ComposeFormLambda kind 0 restarts it: [title], a bar while [loading],
     * the [mode] text, each leg of [timetable] with its stops' arrival and departure, the [entries],
     * then "Zavřít" running [onClose] and "Uložit" running [onSave] (off while [readOnly]). The two
     * callbacks are handed in and not read here. Written from that call; guess: the buttons' words.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TimetableScreen(
        title: String?, timetable: cz.valrator.kontrola.data.ManagedEventTimetableDto?, loading: Boolean, readOnly: Boolean, mode: String?,
        onClose: M5.a_2?, onChange: M5.c_2?, onSave: M5.a_2?, entries: List<*>?, onSelect: M5.c_2?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(8.dp)) {
            title?.let { Text(it, style = androidx.compose.material3.MaterialTheme.typography.titleMedium) }
            if (loading) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
            mode?.takeIf { it.isNotBlank() }?.let { Text(it) }
            timetable?.legs?.forEach { leg ->
                Text("${leg.routeName} · ${leg.rideLabel}", Modifier.padding(top = 8.dp))
                leg.rows.forEach { row -> Text("${row.stopName} ${row.arrivalAt.orEmpty()} – ${row.departureAt.orEmpty()}") }
            }
            entries?.forEach { Text(it.toString()) }
            androidx.compose.foundation.layout.Row {
                onClose?.let { androidx.compose.material3.TextButton(onClick = { it.a() }) { Text("Zavřít") } }
                onSave?.let { Button(onClick = { it.a() }, enabled = !readOnly && !loading) { Text("Uložit") } }
            }
        }
    }

    @JvmStatic
    fun FormContainer(content: Any?, composer: Composer, changed: Int) {
        app.ui2.FormContainer(content, composer, changed)
    }

    // ---- state helpers the screens call on shared states
    @JvmStatic
    fun readIntValue(state: androidx.compose.runtime.MutableState<*>): Int = state.value as Int

    @JvmStatic
    fun readBooleanState(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBooleanState2(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBoolean2(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readFlag2(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readFlagState(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun unwrapBoolean(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun setToggle(state: androidx.compose.runtime.MutableState<*>, value: Boolean) = setFlag(state, value)

    @JvmStatic
    fun updateBoolean(state: androidx.compose.runtime.MutableState<*>, value: Boolean) = setFlag(state, value)

    @JvmStatic
    fun setBooleanValue(state: androidx.compose.runtime.MutableState<*>, value: Boolean) = setFlag(state, value)

    @JvmStatic
    fun setBusy(state: androidx.compose.runtime.MutableState<*>, value: Boolean) = setFlag(state, value)

    @JvmStatic
    fun updateIntState(state: androidx.compose.runtime.MutableIntState, value: Int) {
        state.intValue = value
    }

    @JvmStatic
    fun invalidateScope(state: androidx.compose.runtime.MutableIntState, value: Int) {
        state.intValue = value
    }

    @JvmStatic
    fun forwardIndex(state: androidx.compose.runtime.MutableIntState, value: Int) {
        state.intValue = value
    }

    private fun setFlag(state: androidx.compose.runtime.MutableState<*>, value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state as androidx.compose.runtime.MutableState<Boolean>).value = value
    }

    /**
     * Sends one fare workshop [request] on [scope]: [busyState] is set while it runs, [errorState]
     * takes the failure text and [resultState] the workshop the server returns.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchFareWorkshopAction(
        scope: CoroutineScope,
        busyState: MutableState<*>,
        errorState: MutableState<*>,
        application: M131Application,
        workshopId: String,
        resultState: MutableState<*>,
        request: FareWorkshopActionRequest,
    ) {
        (busyState as MutableState<Boolean>).value = true
        (errorState as MutableState<String?>).value = null
        scope.launch {
            try {
                (resultState as MutableState<Any?>).value = application.repository.fareWorkshop.update(workshopId, request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = ErrorMessages.describe(e)
            } finally {
                busyState.value = false
            }
        }
    }

    /**
     * The shared map colour of an event: managers edit the colour and save it through [onSave]
     * (which takes the colour text); others see the colour only. [disabled] while a save runs.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EventBrandingColors(
        eventId: String,
        version: Int,
        branding: EventMapBrandingDto,
        disabled: Boolean,
        onSave: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        val color = remember(eventId, branding.color) { mutableStateOf(branding.color) }
        if (branding.canManage) {
            OutlinedTextField(
                value = color.value,
                onValueChange = { color.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !disabled,
                label = { Text("Barva na map\u011b (#RRGGBB)") },
                singleLine = true,
            )
            Button(onClick = { onSave(color.value.trim()) }, enabled = !disabled && color.value.isNotBlank()) {
                Text("Ulo\u017eit barvu")
            }
        } else {
            Text(if (branding.color.isBlank()) "Barva akce nen\u00ed nastaven\u00e1." else "Barva akce: ${branding.color}")
        }
    }

    /** Managers and dispatchers with an active membership manage the fleet. */
    fun canManageFleet(organization: OrganizationEntity): Boolean =
        organization.hasActiveMembership && (organization.isManager || organization.isDispatcher)

    /** DispatchCall 2: a fleet vehicle's editor (the built VehicleEditor); its result goes to [onDone]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launchFleetVehicle(application: cz.valrator.kontrola.M131Application, organization: OrganizationEntity, vehicle: cz.valrator.kontrola.data.FleetVehicleDto, choices: cz.valrator.kontrola.data.FleetChoicesDto, enabled: Boolean, onDone: Functions.Function1, onBack: Functions.Function0, onClose: Functions.Function0, composer: Composer, changed: Int) =
        composeIn(composer) { VehicleEditor(application, organization, vehicle) { @Suppress("UNCHECKED_CAST") (onDone as (Any?) -> Any?)(it) } }

    /** DtoActionLambda 3: a marketing campaign's banner, its content below it when [expanded]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showCampaignBanner(campaign: cz.valrator.kontrola.data.MarketingCampaignDto, expanded: Boolean, content: Any) {
        ItemActionCard(listOf(campaign.eventTitle, campaign.organizationName, campaign.scopeLabel), null, false) {}
        if (expanded) PaddedSlot(content)
    }

    /** DtoActionLambda 4: a marketing subscriber; 'Upravit' hands it to [onEdit]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SubscriberCard(subscriber: cz.valrator.kontrola.data.MarketingSubscriberDto, enabled: Boolean, onEdit: Any) =
        ItemActionCard(listOf(subscriber.name, subscriber.email, subscriber.phone, subscriber.statusLabel), "Upravit", enabled) { onEdit.handOn(subscriber) }

    /** A card's section title; [bold] picks the bold weight over the semi-bold one. */
    @JvmStatic
    fun showSectionTitle(changed: Int, text: String, composer: androidx.compose.runtime.Composer, bold: Boolean) =
        composeIn(composer) { app.ui2.showSectionTitle(text, bold) }


    /** A confirmation dialog asking [label] (see [ConfirmPrompt]). */
    @JvmStatic
    fun ConfirmDialog(changed: Int, onConfirm: () -> Any?, onCancel: () -> Any?, tag: String, label: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { ConfirmPrompt(label, tag, enabled, onConfirm, onCancel) }


    /** A small text line. */
    @JvmStatic
    fun SmallText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { androidx.compose.material3.Text(text, style = androidx.compose.material3.MaterialTheme.typography.bodySmall) }

    /** A caption in the muted colour. */
    @JvmStatic
    fun showCaptionText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) {
            androidx.compose.material3.Text(
                text,
                style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }


    /** [title], then the items as rows; a tap hands the item to [onPick]. */
    @JvmStatic
    fun showChoiceList(items: List<*>, title: String, enabled: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitledPickList(title, items, enabled, onPick) }
    /** The bytes of the picked file at [uri], read on the IO dispatcher as [readPickedFile] reads them. */
    @JvmStatic
    suspend fun loadFromUri(context: android.content.Context, uri: android.net.Uri): ByteArray =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { readPickedFile(context, uri).bytes }

    /**
     * The gallery upload workflow's next state (StateDefaulter, GalleryUploadAction): EDIT goes back
     * to picking, CONTINUE moves from picking to the confirmation, CONFIRM_SEND starts the upload
     * only from the confirmation (so a repeated tap while uploading changes nothing), a success or
     * a reset starts over without a photo, a failed upload returns to the confirmation.
     */
    @JvmStatic
    fun reduceFlowState(state: GalleryUploadWorkflowState, event: UploadChoice): GalleryUploadWorkflowState = when (event) {
        UploadChoice.EDIT -> GalleryUploadWorkflowState.withStage(state, FlowStep.PICK)
        UploadChoice.CONTINUE -> if (state.stage == FlowStep.PICK) GalleryUploadWorkflowState.withStage(state, FlowStep.CONFIRM) else state
        UploadChoice.CONFIRM_SEND -> if (state.stage == FlowStep.CONFIRM) GalleryUploadWorkflowState.withStage(state, FlowStep.UPLOADING) else state
        UploadChoice.UPLOAD_FAILED -> if (state.stage == FlowStep.UPLOADING) GalleryUploadWorkflowState.withStage(state, FlowStep.CONFIRM) else state
        UploadChoice.UPLOAD_SUCCEEDED, UploadChoice.RESET -> GalleryUploadWorkflowState()
    }

    /**
     * A search field over [items] (ListActionTask kinds 0 and 1): below it the rows whose label
     * contains the typed text; a tap hands that item to [onSelect].
     */
    @JvmStatic
    fun SearchBox(items: List<*>, enabled: Boolean, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) = composeIn(composer) {
        val query = remember { mutableStateOf("") }
        androidx.compose.foundation.layout.Column {
            OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), enabled = enabled, label = { Text("Hledat") }, singleLine = true)
            val text = query.value.trim()
            val shown = items.filter { item -> optionPairsOf(listOf(item)).first().second.contains(text, ignoreCase = true) }
            TitledPickList("Výsledky", shown, enabled, onSelect)
        }
    }

    /** An image picked on the device and uploaded for the organisation [slug] (ImagePickerDialog), under the name its restart lambda DeferredInvoker calls. */
    @JvmStatic
    fun MediaPickerDialog(changed: Int, onDismiss: M5.a_2, onResult: M5.c_2, application: cz.valrator.kontrola.M131Application, slug: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { ImagePickerDialog(application, slug, { onDismiss.a() }, { onResult.invoke(it) }) }

    /**
     * Wraps the selected text of the editor value in [open] and [close] ([placeholder] when nothing
     * is selected), selects the wrapped text and hands the new text to [onChange] (ValueUpdateCallback 5 to 8).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun insertTextAtSelection(onChange: Function1<Any?, *>, state: MutableState<*>, open: String, close: String, placeholder: String) {
        val value = state.value as androidx.compose.ui.text.input.TextFieldValue
        val start = value.selection.min
        val inner = value.text.substring(start, value.selection.max).ifEmpty { placeholder }
        val text = value.text.replaceRange(start, value.selection.max, open + inner + close)
        val begin = start + open.length
        (state as MutableState<Any?>).value =
            androidx.compose.ui.text.input.TextFieldValue(text, androidx.compose.ui.text.TextRange(begin, begin + inner.length))
        onChange(text)
    }

    /** The wizard pricing helpers (WizardPricingParts.kt) under the names PricingBufferUpdater and PageRefreshCoroutine call. */
    @JvmStatic
    fun parseWizardPricing(text: String?) = app.ui2.parseWizardPricing(text)

    @JvmStatic
    fun requireFormKey(formKeys: Map<*, *>, occurrenceId: Long?) = app.ui2.requireFormKey(formKeys, occurrenceId)

    @JvmStatic
    fun updateStateValue(buffer: TextPair, state: androidx.compose.runtime.State<*>, value: String) = app.ui2.updateStateValue(buffer, state, value)

    /**
     * [app.ui2.requestWizardPricing] with its continuation passed in, as PageRefreshCoroutine calls it; its frame is a
     * RetryContinuation2, which calls this again with no arguments once the request has answered: the answer (or the
     * failure) it was resumed with is then the call's outcome.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun requestWizardPricing(
        application: M131Application?, organizationId: String?, formValues: String?, requestSource: TextPair?,
        errorState: androidx.compose.runtime.State<*>?, occurrencePricing: Map<*, *>?, actionState: androidx.compose.runtime.State<*>?,
        trialFormKeys: Map<*, *>?, action: String?, formKey: String?, request: com.google.gson.JsonObject?, continuation: kotlin.coroutines.Continuation<*>,
    ): Any? {
        val frame = (continuation as? RetryContinuation2)?.takeIf { it.label and Int.MIN_VALUE != 0 }?.also { it.label -= Int.MIN_VALUE }
            ?: RetryContinuation2(continuation)
        if (frame.label == 1) return (frame.result as Result<*>).getOrThrow()
        frame.label = 1
        val outcome = suspend {
            runCatching {
                app.ui2.requestWizardPricing(application!!, organizationId!!, formValues!!, requestSource!!, errorState!!, occurrencePricing!!,
                    actionState!!, trialFormKeys!!, action!!, formKey, request!!)
            }
        }.startCoroutineUninterceptedOrReturn(frame)
        return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else (outcome as Result<*>).getOrThrow()
    }
}

/** A titled block of the fare form: [title] above its content. */
@Composable
fun showTitle(title: String, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))) {
        Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
        content()
    }
}

/** [showTitle] with the composer passed in, as the recomposition lambdas call it: [content] (a D0.i) gets the column's scope. */
fun showTitle(title: String, content: Any, composer: Composer, changed: Int) =
    composeIn(composer) { showTitle(title) { (content as D0.i).e(this, currentComposer, 0) } }
