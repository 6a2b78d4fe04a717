package app.ui2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.foundation.Image
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.StudioAssetDto
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.StudioPublishedDataDto
import cz.valrator.kontrola.data.StudioPublishedEventDto
import cz.valrator.kontrola.data.StudioDocxImportDto
import cz.valrator.kontrola.data.StudioIdentityDto
import cz.valrator.kontrola.data.StudioLockDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintDocumentUpdateRequest
import cz.valrator.kontrola.data.StudioProjectDto
import kotlinx.coroutines.launch
import studio.design.PrintProgramDraft
import studio.design.ViewMode

/**
 * Routes "creative-studio" and "creative-studio-print": the studio session of the organization
 * (OpenStudioCoroutine over CreativeStudioRepository), then in the studio its design projects
 * (active or archived, a new one, archive and restore, a DOCX made a project, a project handed to
 * an event as its poster) and in print mode its print materials (one made for an event, A4 poster or
 * A6 flyer, exported as PDF or DOCX into the app's downloads). A ticket template's design (the route's
 * [productId], from the ticket workshop) is the project the studio prepares for it, opened as the route's
 * project; once handed to the ticket printer the route's [onSaved] takes the product back to the workshop.
 * [onOpen] (the route's creation builder) goes to the list's organisation card. The session closes with the screen.
 */
@Composable
internal fun CreativeStudioPages(application: M131Application, organizationId: String?, designId: String?, printMode: Boolean, productId: Long?,
                                 onSaved: (Any?) -> Unit = {}, onOpen: ((Any?, Any?) -> Unit)? = null, onBack: () -> Unit) {
    val repository = application.repository.creativeStudio
    val organizations by application.repository.localOrganizations().collectAsState(emptyList())
    // The organisation picked in the studio's list (OrganizationListContent's selector), else the route's, else the
    // first one (the OrganizationIdSelector, once the organisations are loaded).
    val chosen = remember { mutableStateOf<Any?>(organizationId) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(organizations, block = OrganizationIdSelector(ArrayList(organizations), v0.V_2.of<Any?>(chosen), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    val organization = organizations.firstOrNull { it.id == chosen.value }
    val identity = remember { mutableStateOf<StudioIdentityDto?>(null) }
    val openedOrganization = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val attempt = remember { mutableStateOf(0) }
    val project = remember { mutableStateOf<StudioProjectDto?>(null) }
    // The route's project (designId), opened once the list holds it.
    val design = remember { mutableStateOf(designId) }
    LaunchedEffect(organization?.id) {
        OpenStudioCoroutine(organization, repository, null, productId, organizationId, identity, openedOrganization, mutableStateOf(emptyList()), error, busy, design, attempt)(this)
    }
    DisposableEffect(repository) { onDispose { repository.close() } }
    // The open editor's leave (StudioEditorActions: the project saved when it holds changes, its lock released).
    val leave = remember { mutableStateOf<(() -> Unit)?>(null) }
    RouteScreenFrame(if (printMode) "Tiskoviny" else "Kreativní studio", if (project.value == null) onBack else leave.value ?: { project.value = null }) {
      val open = project.value
      val session = identity.value
      // A project opened from the list is worked on in the studio editor; its back returns to the list.
      if (open != null && session != null) StudioProjectEditor(repository, session, open, productId, onSaved, leave) { project.value = null } else {
      // An open print document's editor is a list that scrolls itself in the height left below.
      val editing = remember { mutableStateOf(false) }
      Column(if (editing.value) Modifier else Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        identity.value?.let { Text("${it.organization.name} · ${it.roles.joinToString()}") }
        // The print editor shows them in its own rows.
        if (!editing.value && printMode) {
            error.value?.let { MessageText(it, true) }
            message.value?.let { MessageText(it) }
        }
        val organizationIdOpen = openedOrganization.value
        if (identity.value != null && organizationIdOpen != null) {
            if (printMode) PrintMaterials(application, repository, organizationIdOpen, error, message, busy, editing)
            else organization?.let { StudioProjects(application, repository, organizations, it, chosen, identity, attempt.value, error, message, busy, project, design, onOpen) }
        }
      }
      }
    }
}

/**
 * A design project open in the studio editor (StudioScreen over StudioScreenContent): each
 * state made of the type its parts read. The latest revision's layout with its JSON text (the advanced
 * properties), the revision (rendered as the preview) and the project; the error and notice rows, the preview, the busy and
 * unsaved-changes flags; the project's assets (the asset panel's list, the AI panel's references; loaded when the editor opens): a picked file is
 * uploaded as the project's asset of the panel's kind by CreativeImportHandler (AssetUploadJob: an image becomes the layout's top
 * layer, selected, its notice in the notice row; a font's rights confirmed are its normalise flag); the AI panel's action (the layout improvement) and
 * its chosen references (none); the rest starts empty. [productId] is the
 * route's ticket product: the printer card's button raises [pending], which shows the hand-off button
 * (TicketLayoutComposable variant 0: CreativeStudioActionRunner, HandoffTemplateContinuation) in a confirmation, then
 * [onSaved] with the product. The project's lock is taken when the editor opens (the lock state the
 * saves and the acceptance take their token from, kept by the heartbeat); [leave] holds the editor's leave
 * (StudioEditorActions kind 1: saved when it holds changes, the lock released, then [onLeft]).
 */
@Composable
private fun StudioProjectEditor(repository: CreativeStudioRepository, identity: StudioIdentityDto, project: StudioProjectDto, productId: Long?,
                                onSaved: (Any?) -> Unit, leave: MutableState<(() -> Unit)?>, onLeft: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val files = remember(project.id) { mutableStateOf<List<*>>(emptyList<StudioAssetDto>()) }
    val layout = project.latestRevision?.layout ?: JsonObject()
    val error = remember(project.id) { mutableStateOf<String?>(null) }
    val notice = remember(project.id) { mutableStateOf<String?>(null) }
    val document = remember(project.id) { mutableStateOf<JsonObject?>(layout.deepCopy()) }
    val selected = remember(project.id) { mutableStateOf<String?>(null) }
    // The asset panel's kind (its chips) and the font's rights confirmed, which the upload sends as its kind and normalise flag.
    val kind = remember(project.id) { mutableStateOf("image") }
    val fontRights = remember(project.id) { mutableStateOf(false) }
    val upload = remember(project.id) {
        CreativeImportHandler(scope, context, repository, project.id, mutableStateOf(false), error, kind, fontRights, files, document,
            mutableStateOf<FluxSelectionPreviewDto?>(null), mutableStateOf<SelectionBounds?>(null), selected, mutableStateOf<String?>(null), notice)
    }
    @Suppress("UNCHECKED_CAST")
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), upload as (Uri?) -> Unit)
    val preview = remember(project.id) { mutableStateOf<Bitmap?>(null) }
    val revision = remember(project.id) { mutableStateOf(project.latestRevision) }
    // The revision in the editor as the server renders it, the preview's picture (RevisionPreviewRenderer).
    LaunchedEffect(revision.value) { RevisionPreviewRenderer(repository, revision, preview, error)(this) }
    val busy = remember(project.id) { mutableStateOf(false) }
    val dirty = remember(project.id) { mutableStateOf(false) }
    val blocks = remember(project.id) { mutableStateOf(false) }
    val layoutText = remember(project.id) { mutableStateOf(layout.toString()) }
    val proposals = remember(project.id) { mutableStateOf<List<*>?>(null) }
    val review = remember(project.id) { mutableStateOf<StudioAIProposalReview?>(null) }
    val reviewLoading = remember(project.id) { mutableStateOf(false) }
    // The project's lock, taken when the editor opens and kept alive by the heartbeat while it stays open; its assets loaded then.
    val lock = remember(project.id) { mutableStateOf<StudioLockDto?>(null) }
    LaunchedEffect(project.id) {
        runCatching { repository.acquireLock(project.id) }.onSuccess { lock.value = it }
            .onFailure { error.value = AiSettingsScreens.describeError("Projekt se nepodařilo zamknout pro úpravy.", it) }
        runCatching { repository.assets(project.id) }.onSuccess { files.value = it }
            .onFailure { error.value = AiSettingsScreens.describeError("Podklady projektu se nepodařilo načíst.", it) }
        heartbeatStudioLock(lock, repository, project.id, notice)
    }
    // The autosave (AutoSaveStudio): 1.2 s after the layout changes, an unsaved edit under the held lock becomes the next
    // revision; its states in the roles its callee (autosaveRevision, as ReleaseStudioLockTask hands them) gives them.
    LaunchedEffect(document.value, dirty.value) {
        AutoSaveStudio(repository, project.id, dirty.typed(), lock, blocks, busy.typed(), document.typed(), revision.typed(), layoutText.typed(), notice, error)
    }
    val leaving = remember(project.id) {
        StudioEditorActions(onLeft, scope, repository, identity, project.id, busy, dirty.typed(), document.typed(), revision.typed(), lock.typed(),
            blocks.typed(), layoutText.typed(), error.typed())
    }
    DisposableEffect(leaving) { leave.value = leaving; onDispose { leave.value = null } }
    val pending = remember(project.id) { mutableStateOf(false) }
    val screen = remember(project.id) {
        @Suppress("UNCHECKED_CAST")
        StudioScreen(scope, context, repository, identity, launcher as ActivityResultLauncher<Any?>, productId, project.id, "", "", "Zveřejněná data akcí",
            mutableStateOf(true), error, notice, document, preview, busy,
            dirty, revision, lock, blocks, layoutText,
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(project), pending, mutableStateOf(project.title), mutableStateOf(""), files,
            mutableStateOf(""), kind, fontRights, selected, mutableStateOf(false), proposals, mutableStateOf(null),
            mutableStateOf("improve-layout"), mutableStateOf(false), mutableStateOf(false), mutableStateOf(emptySet<String>()), review, reviewLoading, mutableStateOf(""),
            mutableStateOf(null), mutableStateOf(null), true)
    }
    Box(Modifier.fillMaxWidth().heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) { screen(PaddingValues(0.dp)) }
    if (pending.value) {
        // The printer card's confirmation: the texts, its hand-off button (saved edits first, then the notice,
        // the flag cleared and its callback with the product: the held lock released quietly, then the route's onSaved) and its cancel.
        val state = { it: MutableState<*> -> v0.V_2.of<Any?>(it) }
        val handoff = remember(project.id) {
            val handedOver = object : M5.c_2 {
                override fun invoke(p1: Any?): Any? = scope.launch { lock.value?.let { StudioLockRelease(repository, project.id, it)() }; onSaved(p1) }
            }
            TicketLayoutComposable(handedOver, scope, repository, productId,
                project.id, state(busy), state(dirty), state(document), state(revision), state(lock), state(blocks), state(layoutText), state(notice),
                state(pending), state(error))
        }
        AlertDialog(
            onDismissRequest = { pending.value = false },
            title = { ButtonColors.lambda57.invoke(currentComposer, 0) },
            text = { ButtonColors.lambda58.invoke(currentComposer, 0) },
            confirmButton = { handoff.invoke(v0.n_2.of(currentComposer), 0) },
            dismissButton = { TextButton(onClick = { pending.value = false }) { ButtonColors.lambda56.invoke(this, currentComposer, 0) } },
        )
    }
    review.value?.let { shown ->
        // The proposal opened from the AI panel ("Použít", loadAiProposal), for review: accepted as the project's next
        // revision under the held lock (ActionTask3 kind 0: AcceptAiProposalAction) or discarded (the panel's rejector).
        val accept = remember(shown) {
            val state = { it: MutableState<*> -> v0.V_2.of<Any?>(it) }
            ActionTask3(scope, repository, project.id, shown, shown.generatedImage, state(busy), state(lock), state(revision), state(document), state(layoutText),
                state(dirty), state(mutableStateOf(0)), state(notice), state(proposals), state(files), state(mutableStateOf<StudioAssetDto?>(null)),
                state(reviewLoading), state(error))
        }
        AlertDialog(
            onDismissRequest = { review.value = null },
            title = { LabelContent(6, shown.generatedImage)() },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(shown.message)
                    Text("Změny rozvržení: ${shown.layoutChangeCount} · nové podklady: ${shown.newAssetCount}")
                    shown.warnings.forEach { Text("Upozornění: $it") }
                    shown.sources.forEach { Text("Zdroj: $it") }
                    shown.proposal.result?.getAsJsonObject("layout")?.getAsJsonArray("layers")?.let { with(LayersCardContent(it, 0)) { cardContent() } }
                    shown.generatedImage?.let { image ->
                        image.preview?.let { Image(it.asImageBitmap(), image.altText, Modifier.fillMaxWidth()) }
                    }
                }
            },
            confirmButton = { Button(onClick = { accept.a(); review.value = null }, enabled = !busy.value && lock.value != null) { Text("Přijmout návrh") } },
            dismissButton = {
                OutlinedButton(onClick = { OfferConditionHandler(scope, repository, project.id, proposals, error)(shown.proposal); review.value = null }, content = StudioAiLabels.discard)
            },
        )
    }
}

/**
 * The studio's list, the OrganizationListContent with its states in the roles its parts
 * give them: the organisations to pick ([chosen]), the session's identity, the archive flag, the
 * messages, the projects (ProjectsLoader) as ProjectItemContent cards, the project opened ([open]) and
 * the one being handed to an event as its poster. A new project (its title, as StudioCardContent hands
 * one over) is made by ScreenActionHandler kind 0 (CreateProjectSuspend), a picked DOCX is read by
 * DocxImportCoroutine2 and made a project by ScreenActionTask 0 (DocxImportCommitter), a picked bundle
 * by WizardAction kind 1 (ProjectImporter); the poster hand-off is WorkshopContent kind 3 with
 * ContentLambda7 kind 0 (PosterHandoffBlock).
 */
@Composable
private fun StudioProjects(
    application: M131Application,
    repository: CreativeStudioRepository,
    organizations: List<OrganizationEntity>,
    organization: OrganizationEntity,
    chosen: MutableState<Any?>,
    identity: MutableState<StudioIdentityDto?>,
    attempt: Int,
    error: MutableState<String?>,
    message: MutableState<String?>,
    busy: MutableState<Boolean>,
    open: MutableState<StudioProjectDto?>,
    design: MutableState<String?>,
    onOpen: ((Any?, Any?) -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val archived = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val projects = remember { mutableStateOf<List<StudioProjectDto>>(emptyList()) }
    val refresh = remember { mutableStateOf<Any?>(0) }
    val draftTitle = remember { mutableStateOf<String?>(null) }
    val creating = remember { mutableStateOf(false) }
    val created = remember { mutableStateOf<String?>(null) }
    val editIdentity = remember { mutableStateOf(false) }
    val handoff = remember { mutableStateOf<Any?>(null) }
    val imported = remember { mutableStateOf<StudioDocxImportDto?>(null) }
    val importTitle = remember { mutableStateOf("") }
    val preview = remember { mutableStateOf<Bitmap?>(null) }
    val loader = remember(organization.id) { ProjectsLoader(repository, mutableStateOf(organization.id), archived, loading, error, projects) }
    LaunchedEffect(attempt, archived.value, refresh.value, created.value, design.value) { loader.load() }
    LaunchedEffect(projects.value, design.value) { projects.value.firstOrNull { it.id == design.value }?.let { design.value = null; open.value = it } }
    val pickDocx = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) scope.launch { busy.value = true; DocxImportCoroutine2(repository, context, uri, imported, preview, importTitle, error, busy).run() }
    }
    val pickBundle = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) WizardAction(scope, context, uri, repository, busy.typed(), error.typed(), mutableStateOf(null), message.typed(), created.typed())()
    }
    if (creating.value) {
        val title = remember { mutableStateOf(draftTitle.value.orEmpty()) }
        OutlinedTextField(title.value, { title.value = it }, label = { Text("Název projektu") })
        Row {
            Button(onClick = { ScreenActionHandler(scope, repository, busy, error, creating, created)(title.value.trim(), "") }, enabled = title.value.isNotBlank() && !busy.value) { Text("Vytvořit projekt") }
            TextButton(onClick = { creating.value = false }) { Text("Zrušit") }
        }
    }
    imported.value?.takeIf { it.committedProjectId == null }?.let { dto ->
        Text("DOCX ${dto.originalName}: ${dto.previewLayout?.getAsJsonArray("layers")?.size() ?: 0} odstavců")
        // The original's first page as the studio renders it (DocxImportCoroutine2 loads it when the import offers one).
        preview.value?.let { Image(it.asImageBitmap(), "Náhled originálu DOCX", Modifier.fillMaxWidth()) }
        OutlinedTextField(importTitle.value, { importTitle.value = it }, label = { Text("Název z DOCX") })
        Button(onClick = { ScreenActionTask(0, scope, repository, dto, busy, error, importTitle, preview, mutableStateOf<Bitmap?>(null), message, created)() }, enabled = !busy.value) { Text("Vytvořit projekt z DOCX") }
    }
    (handoff.value as? StudioProjectDto)?.let { PosterHandoff(repository, it, handoff, error, message) }
    LaunchedEffect(created.value) { imported.value = null }
    // The organisation's card (ScreenContentLambda15 kind 15) hands the kind and the organisation's id; the route's onOpen
    // takes the organisation and the creation (none: a new one).
    val openCreation = remember(onOpen) { onOpen?.let { { _: Any?, organizationId: Any? -> it(organizationId, null) } } }
    val list = remember(organization, organizations, loading.value) {
        OrganizationListContent(openCreation, scope, context, application, repository, organization, pickDocx.any(), pickBundle.any(), null, null, ArrayList<Any?>(organizations),
            chosen, identity.typed(), archived.typed(), editIdentity.typed(), draftTitle.typed(), creating.typed(), refresh, message.typed(), error.typed(), projects.typed(),
            busy.typed(), handoff, open.typed(), loading.value)
    }
    Box(Modifier.fillMaxWidth().heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp), content = list)
    }
}

@Suppress("UNCHECKED_CAST")
private fun ActivityResultLauncher<*>.any() = this as ActivityResultLauncher<Any?>

/**
 * The hand-off of [project]'s latest revision as the poster of one of the organisation's published
 * events (the studio's published data): the panel WorkshopContent kind 3 picks the
 * event, ContentLambda7 kind 0 ("Předat akci") hands it over (ScreenAction kind 0, PosterHandoffBlock).
 */
@Composable
private fun PosterHandoff(
    repository: CreativeStudioRepository,
    project: StudioProjectDto,
    handoff: MutableState<Any?>,
    error: MutableState<String?>,
    message: MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    val published = remember { mutableStateOf<StudioPublishedDataDto?>(null) }
    LaunchedEffect(project.id) {
        runCatching { repository.publishedData() }.onSuccess { published.value = it }
            .onFailure { error.value = AiSettingsScreens.describeError("Zveřejněná data se nepodařilo načíst.", it) }
    }
    val selected = remember(project.id) { mutableStateOf<String?>(null) }
    val confirming = remember(project.id) { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val states = remember(project.id) { listOf<Any?>(false, null, project.latestRevision, false, false, false, null).map { mutableStateOf(it) } }
    val composer = v0.n_2.of(currentComposer)
    Column {
        WorkshopContent(published.value, null, null, selected.value, { id: Any? -> selected.value = (id as? StudioPublishedEventDto)?.eventId ?: id as? String; confirming.value = false }, { handoff.value = null },
            !busy.value, { confirming.value = true }).invoke(this, composer, 0)
        val event = published.value?.events?.firstOrNull { it.eventId == selected.value }
        if (confirming.value && event != null) {
            val state = { it: MutableState<*> -> v0.V_2.of<Any?>(it) }
            ContentLambda7(scope, repository, event, project.id, state(busy), state(states[0]), state(states[1]), state(states[2]), state(states[3]),
                state(states[4]), state(states[5]), state(message), state(states[6]), state(error)).invoke(composer, 0)
        }
    }
}

/** The organization's active events, each a choice for [onPick]. */
@Composable
private fun EventChoices(application: M131Application, organizationId: String, label: (ManagedEventDto) -> String, onPick: (ManagedEventDto) -> Unit) {
    val events = rememberLoaded(organizationId) { application.repository.managedEvents(organizationId, "active", "", null).events }
    ((events as? Loaded.Done)?.data as? List<*>).orEmpty().filterIsInstance<ManagedEventDto>().forEach { event ->
        OutlinedButton(onClick = { onPick(event) }) { Text(label(event)) }
    }
}

@Composable
private fun PrintMaterials(
    application: M131Application,
    repository: CreativeStudioRepository,
    organizationId: String,
    error: MutableState<String?>,
    message: MutableState<String?>,
    busy: MutableState<Boolean>,
    editing: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val documents = remember { mutableStateOf<List<*>?>(null) }
    val loading = remember { mutableStateOf(true) }
    val document = remember { mutableStateOf<StudioPrintDocumentDto?>(null) }
    LaunchedEffect(document.value?.id) { PrintDocumentsCoroutine(repository, documents, error, loading)(this) }
    val open = document.value
    SideEffect { editing.value = open != null }
    if (open == null) {
        EventChoices(application, organizationId, { "Nová tiskovina: ${it.title}" }) { event ->
            busy.value = true
            scope.launch { printDocumentCreation(repository, event.id, {}, loading, document, mutableStateOf(ViewMode.CONTENT), error, busy) }
        }
        documents.value.orEmpty().filterIsInstance<StudioPrintDocumentDto>().forEach { item ->
            OutlinedButton(onClick = { document.value = item }) { Text("${item.title} · ${item.format}") }
        }
        return
    }
    PrintDocumentEditor(repository, open, document, message, error, busy)
}

/**
 * An open print document in the editor (PrintDocumentPanel, StudioPrintScreen): its
 * steps content, print settings, program, cover and export, each saved by the step button. The
 * step's fields are taken from the document again whenever a save gives a new version. Pages edited
 * by hand are built again from the template after the question (PrintStudioTask 0).
 */
@Composable
private fun PrintDocumentEditor(
    repository: CreativeStudioRepository,
    open: StudioPrintDocumentDto,
    document: MutableState<StudioPrintDocumentDto?>,
    message: MutableState<String?>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val step = remember(open.id) { mutableStateOf(ViewMode.CONTENT) }
    // Each side's page as the studio draws it (the export step's), and the flag of the question whether to restore the pages.
    val previews = remember(open.id) { mutableStateOf<Any?>(emptyMap<String, Bitmap?>()) }
    val manualEdits = remember { mutableStateOf<Any?>(null) }
    val unused = remember { List(3) { mutableStateOf<Any?>(null) } }
    val fields = remember(open.id, open.version) {
        listOf<Any>(open.scope, open.format, open.sides, open.imposition,
            open.program.items.mapIndexed { i, it -> PrintProgramDraft(it.id, position = i, sourceTitle = it.title, sourceDescription = it.description, dateLabel = it.startsAt) },
            open.image.mode, open.image.optionId.orEmpty(), open.image.assetId.orEmpty(), open.image.crop.scale.toFloat(), open.image.crop.x.toFloat(),
            open.image.prompt, open.image.targetObjectId.orEmpty()).map { mutableStateOf<Any?>(it) }
    }
    // A picked picture is the document's own image (ActionHandler3's upload: PrintDocumentUploader), its mode then "upload".
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
        ActionHandler3(scope, unused[0], repository, open, context, fields[5], document.typed(), fields[5], fields[6], message.typed(), error.typed()))
    val onDismiss = object : M5.c_2 { override fun invoke(p1: Any?): Any? { document.value = null; return Unit } }
    val state = { it: MutableState<*> -> v0.V_2.of<Any?>(it) }
    // The steps' loaders run in the editor's scope, not in a step's row: the editor's own rows coming and going (the busy
    // banner, the message and error rows) compose the step's row anew, which cancelled its load.
    LaunchedEffect(open.id, open.version, step.value) {
        if (step.value == ViewMode.EXPORT) scope.launch { loadPrintPreviews(repository, open, previews.typed(), error, mutableStateOf(true)) }
    }
    LaunchedEffect(open.image.pendingProposalId) {
        if (open.image.pendingProposalId != null) scope.launch { StudioPrintPreviewLoader(repository, open, document, unused[1].typed(), unused[2].typed(), error, unused[2].typed())(this) }
    }
    // A saved version gets a list of its own: the list kept showing the version before the save beside the next step.
    Box(Modifier.fillMaxWidth().heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) { key(open.id, open.version) {
        PrintDocumentPanel(
            onDismiss, scope, context, repository, open, launcher as ActivityResultLauncher<Any?>,
            state(fields[0]), state(fields[1]), state(fields[2]), state(fields[3]), state(fields[4]), state(fields[5]), state(fields[6]),
            state(fields[7]), state(fields[8]), state(fields[9]), state(fields[10]), state(unused[0]), state(fields[11]), state(unused[1]),
            state(unused[2]), state(previews), state(step), state(busy), state(error), state(message), state(document), state(manualEdits),
            true, true,
        ).e(PaddingValues(0.dp), v0.n_2.of(currentComposer), 0)
    } }
    if (manualEdits.value == true) {
        // The question of the manual-edits row's button (the texts): its confirmation ScreenContentLambda2 6 runs
        // PrintStudioTask 0 (the question closed, the busy flag, the error cleared; RestorePrintDocumentJob into the document, the
        // previews and the notice); keeping the edits closes it.
        AlertDialog(
            onDismissRequest = { manualEdits.value = false },
            title = { FieldSpecTableA.restoreTemplateLabelLambda.invoke(currentComposer, 0) },
            text = { FieldSpecTableA.manualEditsInfoActionLambda.invoke(currentComposer, 0) },
            confirmButton = {
                ScreenContentLambda2(6, scope, repository, open, state(previews), state(busy), state(manualEdits), state(error), state(document), state(message))
                    .invoke(v0.n_2.of(currentComposer), 0)
            },
            dismissButton = { TextButton(onClick = { manualEdits.value = false }) { FieldSpecTableA.keepManualEditsButtonLambda.invoke(this, currentComposer, 0) } },
        )
    }
}
