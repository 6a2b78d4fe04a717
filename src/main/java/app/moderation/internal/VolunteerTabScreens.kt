@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")

package app.moderation.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.TextEntry
import app.ui2.TitleSubtitle
import app.ui2.TitledCard
import app.ui2.composeIn
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerProfileDto

/** The volunteer screen's scrolling column. */
@Composable
internal fun VolunteerColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

/**
 * The catalogue tab: the search fields ([query], [category], [region], each edit handed to its
 * callback), "Vyhledat" running [onSearch], and the [opportunities]; a tap hands one to [onOpen].
 */
fun CatalogScreen(
    opportunities: List<*>,
    query: String,
    category: String,
    region: String,
    onQueryChange: (Any?) -> Unit,
    onCategoryChange: (Any?) -> Unit,
    onRegionChange: (Any?) -> Unit,
    onSearch: () -> Unit,
    onOpen: (Any?) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composeIn(composer) {
    VolunteerColumn {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { TextEntry("Obec", query, true) { onQueryChange(it) } }
            androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { TextEntry("Kraj", region, true) { onRegionChange(it) } }
            androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { TextEntry("Druh", category, true) { onCategoryChange(it) } }
        }
        TextButton(onClick = onSearch) { Text("Vyhledat") }
        if (opportunities.isEmpty()) Text("Žádné příležitosti.")
        opportunities.filterIsInstance<VolunteerOpportunityDto>().forEach { opportunity ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onOpen(opportunity) }.padding(vertical = 6.dp)) {
                TitleSubtitle(
                    opportunity.title,
                    listOf(opportunity.organization.name, opportunity.municipality, opportunity.summary)
                        .filter { it.isNotBlank() }.joinToString(" · "),
                )
            }
        }
    }
}

/**
 * The "my volunteering" tab: the VolunteerReservationContent (kind 2) fills its list: the
 * [profile] with an [activeBan] (AdminScreenContent 27; "Upravit profil"/"Vytvořit profil" run
 * [onEditProfile]), the [applications] (VolunteerApplicationItem: cancelling hands one to [onCancel],
 * accepting an offered place to [onAccept], the conversation id to [onOpenConversation], a private
 * document to [onOpenDocument]) and the [coordination] entries (LazyItemContent5 5: a private link to
 * [onOpenLink]); [busy] disables the applications' actions. Guess: the callbacks go to the list in the
 * order this screen takes them.
 */
fun ProfileScreen(
    profile: VolunteerProfileDto?,
    coordination: List<*>,
    applications: List<*>,
    opportunityName: String,
    positionName: String,
    activeBan: VolunteerActiveBanDto?,
    busy: Boolean,
    onEditProfile: () -> Unit,
    onCancel: (Any?) -> Unit,
    onAccept: (Any?) -> Unit,
    onOpenConversation: (Any?) -> Unit,
    onOpenDocument: (Any?) -> Unit,
    onOpenLink: (Any?) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composeIn(composer) {
    androidx.compose.foundation.lazy.LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = app.ui2.VolunteerReservationContent(
            applications, coordination, activeBan, onEditProfile, profile, opportunityName, onCancel, busy, onAccept,
            onOpenConversation, onOpenDocument, positionName, onOpenLink,
        ),
    )
}

/**
 * The management tab: the [organizations] the account manages (a tap hands one to
 * [onSelectOrganization]; [organization] is the selected one), "Nová příležitost" running [onCreate],
 * and the organization's [opportunities] with "Upravit" ([onEdit]), "Přihlášky" ([onOpenApplications])
 * and "Smazat" ([onDelete]); [history] holds the organization's active bans, each drawn by the
 * LazyListItemContent2 row (kind 5: VolunteerBanContent), whose "Zrušit zákaz" hands it to [onOpenHistory].
 * [busy] disables the actions.
 */
fun OrganizationScreen(
    organizations: List<*>,
    organization: VolunteerOrganizationDto?,
    opportunities: List<*>,
    history: List<*>,
    busy: Boolean,
    onSelectOrganization: (Any?) -> Unit,
    onCreate: () -> Unit,
    onEdit: (Any?) -> Unit,
    onOpenHistory: (Any?) -> Unit,
    onOpenApplications: (Any?) -> Unit,
    onDelete: (Any?) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composeIn(composer) {
    androidx.compose.foundation.lazy.LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (organizations.size > 1) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        organizations.filterIsInstance<VolunteerOrganizationDto>().forEach { item ->
                            FilterChip(selected = item.id == organization?.id, onClick = { onSelectOrganization(item) }, label = { Text(item.name) })
                        }
                    }
                }
                if (organization == null) Text("Žádná organizace ke správě.")
                organization?.let { Text(it.name, style = MaterialTheme.typography.titleMedium) }
                Button(onClick = onCreate, enabled = organization != null && !busy) { Text("Nová příležitost") }
                if (organization != null && opportunities.isEmpty()) Text("Žádné příležitosti.")
                opportunities.filterIsInstance<VolunteerOpportunityDto>().forEach { opportunity ->
                    TitledCard(opportunity.title, @Composable {
                        Text(listOf(opportunity.statusLabel, opportunity.kindLabel).filter { it.isNotBlank() }.joinToString(" · "))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Each hands the opportunity on through the OpportunityCallbackAction (its kinds act alike).
                            OutlinedButton(onClick = { app.ui.actions2.OpportunityCallbackAction(M5.c_2 { onEdit(it) }, opportunity, 1).a() }, enabled = !busy) { Text("Upravit") }
                            TextButton(onClick = { app.ui.actions2.OpportunityCallbackAction(M5.c_2 { onOpenApplications(it) }, opportunity, 2).a() }, enabled = !busy) { Text("Přihlášky") }
                            TextButton(onClick = { app.ui.actions2.OpportunityCallbackAction(M5.c_2 { onDelete(it) }, opportunity, 3).a() }, enabled = !busy) { Text("Smazat") }
                        }
                    })
                }
            }
        }
        items(history.size) { index -> app.ui2.LazyListItemContent2(history, onOpenHistory, busy, 5)(this, index, v0.n_2.of(androidx.compose.runtime.currentComposer), 0) }
    }
}

/**
 * What the volunteer screen keeps between its tabs, the opened opportunity and the editors: the
 * catalogue filters and results, the signed-in volunteer's profile, coordination, ban and
 * applications, the organizations managed, the busy flag, the error and notice texts, and the
 * targets the tabs' callbacks set (the profile editor flag, the application to cancel, the
 * position applied for, the opportunity picked in the catalogue).
 */
class VolunteerHomeState(tab: app.ui.actions2.VolunteerTab) {
    val tab = androidx.compose.runtime.mutableStateOf(tab)
    val query = androidx.compose.runtime.mutableStateOf("")
    val category = androidx.compose.runtime.mutableStateOf("")
    val region = androidx.compose.runtime.mutableStateOf("")
    val loading = androidx.compose.runtime.mutableStateOf(false)
    val error = androidx.compose.runtime.mutableStateOf<String?>(null)
    val notice = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val opportunities = androidx.compose.runtime.mutableStateOf<List<*>>(emptyList<Any?>())
    val profile = androidx.compose.runtime.mutableStateOf<VolunteerProfileDto?>(null)
    val coordination = androidx.compose.runtime.mutableStateOf<List<*>>(emptyList<Any?>())
    val activeBan = androidx.compose.runtime.mutableStateOf<VolunteerActiveBanDto?>(null)
    val applications = androidx.compose.runtime.mutableStateOf<List<*>>(emptyList<Any?>())
    val organizations = androidx.compose.runtime.mutableStateOf<List<*>>(emptyList<Any?>())
    val organization = androidx.compose.runtime.mutableStateOf<VolunteerOrganizationDto?>(null)
    val picked = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val busy = androidx.compose.runtime.mutableStateOf(false)
    val editProfile = androidx.compose.runtime.mutableStateOf<Boolean?>(null)
    val cancelTarget = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val applyPosition = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val managedOpportunities = androidx.compose.runtime.mutableStateOf<List<*>>(emptyList<Any?>())
    val managedHistory = androidx.compose.runtime.mutableStateOf<List<*>>(emptyList<Any?>())
    val createOpportunity = androidx.compose.runtime.mutableStateOf<Boolean?>(null)
    val editOpportunity = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val historyEntry = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val applicationsOf = androidx.compose.runtime.mutableStateOf<Any?>(null)
    val deleteTarget = androidx.compose.runtime.mutableStateOf<Any?>(null)
}

/**
 * The profile form of the volunteer screen, filled from [profile]: "Uložit profil" hands the
 * request to [onSave] (while not [busy]), "Zrušit" runs [onCancel].
 */
@Composable
internal fun VolunteerProfileForm(
    profile: VolunteerProfileDto?,
    busy: Boolean,
    onSave: (cz.valrator.kontrola.data.VolunteerProfileSaveRequest) -> Unit,
    onCancel: () -> Unit,
) {
    // The fields in VolunteerFormItem's order (kinds 0-4 texts, 5 the terms' checkbox).
    val fields = listOf(profile?.legalName, profile?.phone, profile?.nickname, profile?.region, profile?.municipality).map {
        androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf<Any?>(it.orEmpty()) }
    } + androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf<Any?>(profile != null) }
    val (legalName, phone, nickname, region, municipality) = fields.take(5).map { it.value as String }
    val terms = fields[5].value as Boolean
    VolunteerColumn {
        Text("Profil dobrovolníka", style = MaterialTheme.typography.titleMedium)
        fields.forEachIndexed { kind, state -> app.ui.actions2.VolunteerFormItem(kind, state).Content() }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = {
                    onSave(cz.valrator.kontrola.data.VolunteerProfileSaveRequest(legalName.trim(), phone.trim(), nickname.trim(), region.trim(), municipality.trim(), terms))
                },
                enabled = !busy && legalName.isNotBlank() && terms,
            ) { Text("Uložit profil") }
            TextButton(onClick = onCancel) { Text("Zrušit") }
        }
    }
}

/**
 * The application form for one [position] of an opportunity: motivation, experience,
 * qualifications and availability, and the qualification documents picked with "Přiložit doklady" (PDF, JPEG
 * or PNG); "Odeslat přihlášku" hands the request and the documents to [onSubmit] (while not [busy] and with a
 * motivation), "Zrušit" runs [onCancel].
 */
@Composable
internal fun VolunteerApplicationForm(
    position: cz.valrator.kontrola.data.VolunteerPositionDto,
    busy: Boolean,
    onSubmit: (cz.valrator.kontrola.data.VolunteerApplicationRequest, List<android.net.Uri>) -> Unit,
    onCancel: () -> Unit,
) {
    var documents by androidx.compose.runtime.remember(position.id) { androidx.compose.runtime.mutableStateOf(emptyList<android.net.Uri>()) }
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments(),
    ) { documents = documents + it }
    var motivation by androidx.compose.runtime.saveable.rememberSaveable(position.id) { androidx.compose.runtime.mutableStateOf("") }
    var experience by androidx.compose.runtime.saveable.rememberSaveable(position.id) { androidx.compose.runtime.mutableStateOf("") }
    var qualifications by androidx.compose.runtime.saveable.rememberSaveable(position.id) { androidx.compose.runtime.mutableStateOf("") }
    var availability by androidx.compose.runtime.saveable.rememberSaveable(position.id) { androidx.compose.runtime.mutableStateOf("") }
    TitledCard("Přihláška: ${position.title}", @Composable {
        TextEntry("Motivace", motivation, !busy) { motivation = it as String }
        TextEntry("Zkušenosti", experience, !busy) { experience = it as String }
        TextEntry("Kvalifikace", qualifications, !busy) { qualifications = it as String }
        TextEntry("Dostupnost", availability, !busy) { availability = it as String }
        androidx.compose.material3.OutlinedButton(onClick = { picker.launch(arrayOf("application/pdf", "image/jpeg", "image/png")) }, enabled = !busy) {
            Text("Přiložit doklady (${documents.size})")
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = {
                    onSubmit(cz.valrator.kontrola.data.VolunteerApplicationRequest(position.id, motivation.trim(), experience.trim(), qualifications.trim(), availability.trim()), documents)
                },
                enabled = !busy && motivation.isNotBlank(),
            ) { Text("Odeslat přihlášku") }
            TextButton(onClick = onCancel) { Text("Zrušit") }
        }
    })
}

/**
 * The form of an organization's opportunity, filled from [opportunity] (null: a new one with one
 * empty position): title, summary, description, region, municipality, "Zveřejnit" (published, else a
 * draft) and its positions, each the PositionSlotEditor (LazyItemContent4's position
 * rows: title, "Co bude potřeba", start, end, capacity, "Soukromé místo srazu"; removed while more
 * than one is left), "Přidat pozici" adding an empty one. The OfferSlotSection (kind 12)
 * is the save button: with the title, summary, description and each position's title and needs
 * filled, its ScreenActionTask hands the request (positions in their order, each keeping its id
 * and active flag) to [onSave].
 */
@Composable
internal fun VolunteerOpportunityForm(
    opportunity: VolunteerOpportunityDto?,
    busy: Boolean,
    onSave: (cz.valrator.kontrola.data.VolunteerOpportunitySaveRequest) -> Unit,
    onCancel: () -> Unit,
) {
    val key = opportunity?.id
    fun state(value: String) = androidx.compose.runtime.mutableStateOf(value)
    // The states in the roles ScreenActionTask's save reads them: kind, status, title, summary, description, region,
    // municipality, closing time (kept, no field shows it).
    val kind = androidx.compose.runtime.remember(key) { state(opportunity?.kind ?: "event") }
    val status = androidx.compose.runtime.remember(key) { state(if (opportunity?.status == "published") "published" else "draft") }
    val title = androidx.compose.runtime.remember(key) { state(opportunity?.title.orEmpty()) }
    val summary = androidx.compose.runtime.remember(key) { state(opportunity?.summary.orEmpty()) }
    val description = androidx.compose.runtime.remember(key) { state(opportunity?.description.orEmpty()) }
    val region = androidx.compose.runtime.remember(key) { state(opportunity?.region.orEmpty()) }
    val municipality = androidx.compose.runtime.remember(key) { state(opportunity?.municipality.orEmpty()) }
    val closesAt = androidx.compose.runtime.remember(key) { state(opportunity?.closesAt.orEmpty()) }
    val positions = androidx.compose.runtime.remember(key) {
        androidx.compose.runtime.mutableStateListOf<app.ui.actions2.PositionDraft>().apply {
            opportunity?.positions.orEmpty().mapTo(this) {
                app.ui.actions2.PositionDraft(it.id, it.title, it.description, it.startsAt.orEmpty(), it.endsAt.orEmpty(), it.capacity?.toString().orEmpty(),
                    it.privateMeetingPlace, it.isActive)
            }
            if (isEmpty()) add(app.ui.actions2.PositionDraft())
        }
    }
    androidx.compose.foundation.lazy.LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The OpportunityHeader's heading (any kind past 2): a new offer or the edited one.
                app.ui.actions2.OpportunityHeader(opportunity, 3).invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
                TextEntry("Název", title.value, !busy) { title.value = it as String }
                TextEntry("Shrnutí", summary.value, !busy) { summary.value = it as String }
                TextEntry("Popis", description.value, !busy) { description.value = it as String }
                TextEntry("Kraj", region.value, !busy) { region.value = it as String }
                TextEntry("Obec", municipality.value, !busy) { municipality.value = it as String }
                app.ui2.CheckLine("Zveřejnit", status.value == "published", !busy) { status.value = if (it as Boolean) "published" else "draft" }
            }
        }
        // The positions: the LazyItemContent4's position rows (RowItem, PositionSlotEditor).
        e0.f_2.Of.of(this).o(positions.size, null, { _: Int -> null }, D0.i(app.ui2.LazyItemContent4(1, positions), true, 423303040))
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { positions.add(app.ui.actions2.PositionDraft()) }, enabled = !busy) {
                    // The label of the button that adds a position.
                    app.ui.actions2.ADD_POSITION_BUTTON(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    app.ui2.OfferSlotSection(positions, onSave, kind, status, title, summary, description, region, municipality, closesAt)
                        .invoke(androidx.compose.runtime.currentComposer, 0)
                    TextButton(onClick = onCancel) { Text("Zrušit") }
                }
            }
        }
    }
}

/**
 * The applications of a managed [opportunity] (the loadVolunteerLists, again after each
 * change): each applicant with position, status and motivation, "Přijmout" / "Odmítnout" (the
 * ReviewActionHandler kind 0, decision accept or reject) and "Nedostavil se" (its
 * kind 1, with a required reason). Texts go to [onError] and [onNotice].
 */
@Composable
internal fun VolunteerApplicantList(
    application: cz.valrator.kontrola.M131Application,
    organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto,
    onError: (String) -> Unit,
    onNotice: (String) -> Unit,
) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val applicants = androidx.compose.runtime.remember(opportunity.id) { androidx.compose.runtime.mutableStateOf<List<VolunteerApplicationDto>?>(null) }
    val coordinations = androidx.compose.runtime.remember(opportunity.id) { androidx.compose.runtime.mutableStateOf<List<VolunteerCoordinationDto>?>(null) }
    val loading = androidx.compose.runtime.remember(opportunity.id) { androidx.compose.runtime.mutableStateOf(true) }
    val reviewing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<VolunteerApplicationDto?>(null) }
    val noShowTarget = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<VolunteerApplicationDto?>(null) }
    var reason by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    androidx.compose.runtime.LaunchedEffect(opportunity.id) {
        app.ui.actions2.loadVolunteerLists(application, organization, opportunity, onError, applicants, coordinations, loading)
    }
    fun review(item: VolunteerApplicationDto, decision: String) {
        reviewing.value = item
        app.ui.actions2.ReviewActionHandler(scope, application, organization, item, onNotice, onError, reviewing, loading, opportunity,
            applicants, coordinations, 0)(cz.valrator.kontrola.data.VolunteerReviewRequest(decision))
    }
    Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Přihlášky", style = MaterialTheme.typography.titleMedium)
        if (applicants.value?.isEmpty() == true) Text("Zatím žádné přihlášky.")
        applicants.value.orEmpty().forEach { item ->
            TitledCard(listOf(item.legalName, item.position.title).filter { it.isNotBlank() }.joinToString(" · "), @Composable {
                Text(item.statusLabel)
                if (item.motivation.isNotBlank()) Text(item.motivation)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { review(item, "accept") }, enabled = !loading.value) { Text("Přijmout") }
                    TextButton(onClick = { review(item, "reject") }, enabled = !loading.value) { Text("Odmítnout") }
                }
                TextButton(onClick = { reason = ""; noShowTarget.value = item }, enabled = !loading.value) { Text("Nedostavení") }
            })
        }
        VolunteerCoordinationEditor(application, organization, opportunity, onError, onNotice, scope, loading, applicants, coordinations)
    }
    noShowTarget.value?.let { target ->
        app.ui2.ReasonPrompt("Evidovat nedostavení?", target.legalName, true, reason, true, "Důvod", loading.value, { reason = it as String }, {
            app.ui.actions2.ReviewActionHandler(scope, application, organization, target, onNotice, onError, noShowTarget, loading, opportunity,
                applicants, coordinations, 1)(reason.trim())
        }, { noShowTarget.value = null })
    }
}

/**
 * The coordination entries of a managed [opportunity] and a form for a new one (title, address,
 * instructions; "Upravit koordinaci" fills it from an entry): "Uložit koordinaci" runs the
 * ActionHandler3's coordination save (saveVolunteerCoordination), which creates an entry while none is being edited, else updates it, and reloads both lists.
 */
@Composable
private fun VolunteerCoordinationEditor(
    application: cz.valrator.kontrola.M131Application,
    organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto,
    onError: (String) -> Unit,
    onNotice: (String) -> Unit,
    scope: kotlinx.coroutines.CoroutineScope,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    applicants: androidx.compose.runtime.MutableState<List<VolunteerApplicationDto>?>,
    coordinations: androidx.compose.runtime.MutableState<List<VolunteerCoordinationDto>?>,
) {
    val edited = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<VolunteerCoordinationDto?>(null) }
    val open = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    var title by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    var address by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    var instructions by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    Text("Koordinace", style = MaterialTheme.typography.titleMedium)
    coordinations.value.orEmpty().forEach { entry ->
        TitledCard(entry.title, @Composable {
            Text(listOf(entry.privateAddress, entry.instructions).filter { it.isNotBlank() }.joinToString(" · "))
            TextButton(onClick = {
                // The CoordinationAction (kind 0) puts the entry into the edited state.
                app.ui.actions2.CoordinationAction(0, entry, v0.V_2.of<Any?>(edited)).a(); title = entry.title; address = entry.privateAddress; instructions = entry.instructions
            }, enabled = !loading.value) { Text("Upravit koordinaci") }
        })
    }
    TextEntry("Název koordinace", title, !loading.value) { title = it as String }
    TextEntry("Adresa", address, !loading.value) { address = it as String }
    TextEntry("Pokyny", instructions, !loading.value) { instructions = it as String }
    Button(onClick = {
        val request = cz.valrator.kontrola.data.VolunteerCoordinationSaveRequest(title = title.trim(), privateAddress = address.trim(), instructions = instructions.trim())
        open.value = true
        // The ActionHandler3 (its coordination save) runs saveVolunteerCoordination; a saved entry's notice
        // also empties the form.
        @Suppress("UNCHECKED_CAST")
        app.ui2.ActionHandler3(
            { onNotice(it as String); title = ""; address = ""; instructions = "" }, { onError(it as String) }, scope, application, opportunity,
            organization, edited as androidx.compose.runtime.MutableState<Any?>, open as androidx.compose.runtime.MutableState<Any?>, loading as androidx.compose.runtime.MutableState<Any?>,
            applicants as androidx.compose.runtime.MutableState<Any?>, coordinations as androidx.compose.runtime.MutableState<Any?>,
        )(request)
    }, enabled = !loading.value && title.isNotBlank()) { Text("Uložit koordinaci") }
}
