package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioIdentityDto
import cz.valrator.kontrola.data.StudioLockDto
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One block (layer) of the studio editor's layout, as the layout's JSON holds it. */
typealias EditorBlock = JsonObject

/**
 * Saves the open studio project's edits as its next revision (the studio's autosave,
 * CreativeStudioRepository.autosave); its callers hand the same eight things in the same order.
 * The base is the revision that [revision] (or another of the states) holds; the layout is the edited
 * document where a state holds one, else the base's layout with the title in [title]; the lock token
 * is the held lock's where a state holds it. The saved revision replaces the base in the states
 * that held it, and the unsaved-changes flag [dirty] is cleared.
 */
suspend fun saveStudioRevision(
    repository: CreativeStudioRepository,
    projectId: String,
    title: MutableState<*>,
    revision: MutableState<*>,
    lock: MutableState<*>,
    blocks: MutableState<*>,
    selected: MutableState<*>,
    dirty: MutableState<*>,
): StudioRevisionDto {
    val states = listOf(revision, title, lock, blocks, selected)
    val base = requireNotNull(states.firstNotNullOfOrNull { it.value as? StudioRevisionDto }) { "Projekt nemá uloženou revizi." }
    val layout = states.firstNotNullOfOrNull { it.value as? JsonObject }
        ?: (base.layout?.deepCopy() ?: JsonObject()).apply { (title.value as? String)?.let { addProperty("title", it) } }
    val token = states.firstNotNullOfOrNull { (it.value as? StudioLockDto)?.token }.orEmpty()
    val saved = repository.autosave(projectId, token, base, layout).revision
    @Suppress("UNCHECKED_CAST")
    states.filter { it.value is StudioRevisionDto || it === revision && it.value == null }.forEach { (it as MutableState<Any?>).value = saved }
    @Suppress("UNCHECKED_CAST")
    if (dirty.value is Boolean) (dirty as MutableState<Any?>).value = false
    return saved
}

/** The studio editor's small steps, under the names HandoffTemplateContinuation calls them by. */
object StudioScreens {
    /** Whether the editor holds changes not saved as a revision yet. */
    fun needsSave(dirty: MutableState<*>): Boolean = dirty.value == true

    fun errorMessage(prefix: String, error: Throwable): String = AiSettingsScreens.describeError(prefix, error)

    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

fun readBooleanField(state: MutableState<Boolean>): Boolean = state.value

fun writeBooleanField(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setLoading(state: MutableState<Boolean?>, value: Boolean) {
    state.value = value
}

/**
 * The studio's top-bar reload of the project list (CreativeStudioTopBar): the active projects are
 * asked for again, their count shown as the status; [isLoading] stands while it runs.
 */
fun refreshItems(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    repository: CreativeStudioRepository,
    statusMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
) {
    isLoading.value = true
    scope.launch {
        runCatching { repository.projects("active") }
            .onSuccess { statusMessage.value = "Aktivní projekty: ${it.size}." }
            .onFailure { errorMessage.value = AiSettingsScreens.describeError("Projekty se nepodařilo načíst.", it) }
        isLoading.value = false
    }
}

/**
 * The detail's reload (CreativeStudioTopBar): the studio's published data (the events a design can
 * be handed to) is asked for again, their count shown as the status.
 */
fun reloadDetail(
    scope: CoroutineScope,
    statusMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    repository: CreativeStudioRepository,
    errorMessage: MutableState<String?>,
) {
    isLoading.value = true
    scope.launch {
        runCatching { repository.publishedData() }
            .onSuccess { statusMessage.value = "Zveřejněné akce: ${it.events.size}." }
            .onFailure { errorMessage.value = AiSettingsScreens.describeError("Údaje se nepodařilo načíst.", it) }
        isLoading.value = false
    }
}

/** StudioProjectLauncher's other variant: an archived project restored (restoreProjectAction), as a launched coroutine. */
@Suppress("UNUSED_PARAMETER")
class StudioProjectAlternateCoroutine(
    private val repository: CreativeStudioRepository,
    private val project: StudioProjectDto,
    private val message: MutableState<String?>,
    private val refreshToken: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val saving: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = restoreProjectAction(repository, project, message, refreshToken, errorMessage, saving)
}

/** The gallery upload workflow's events, under the name the studio editor's steps use. */
typealias FlowEvent = UploadChoice

/**
 * releaseStudioLockTask (the open project saved when it holds changes, its lock released, then
 * [releaser]) as a step: run in a coroutine (StudioEditorActions) or launched as one (SubmitAction).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ReleaseStudioLockTask(
    private val identity: StudioIdentityDto,
    private val dirty: MutableState<*>,
    private val repository: CreativeStudioRepository,
    private val projectId: String,
    private val revisionA: MutableState<*>,
    private val revisionB: MutableState<*>,
    private val lockHolder: MutableState<*>,
    private val revisionC: MutableState<*>,
    private val revisionD: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val releaser: () -> Any?,
    private val busy: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() = releaseStudioLockTask(
        identity, dirty as MutableState<Boolean>, repository, projectId, revisionA as MutableState<Any?>, revisionB as MutableState<Any?>,
        lockHolder as MutableState<StudioLockDto?>, revisionC as MutableState<Any?>, revisionD as MutableState<Any?>,
        errorMessage as MutableState<String?>, releaser, busy,
    )
}

/**
 * The AI panel's proposal that SaveProjectAction launches (StudioListItem): submitAiProposalAction with the
 * source image id [sourceAssetId], the sixteen states in its order and [busy] as its saving flag.
 * [completion] is the decompiled call's, unused.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class CreativeStudioCoroutine(
    private val sourceAssetId: String, private val repository: CreativeStudioRepository, private val projectId: String,
    private val s1: MutableState<*>, private val s2: MutableState<*>, private val s3: MutableState<*>, private val s4: MutableState<*>,
    private val s5: MutableState<*>, private val s6: MutableState<*>, private val s7: MutableState<*>, private val s8: MutableState<*>,
    private val s9: MutableState<*>, private val s10: MutableState<*>, private val s11: MutableState<*>, private val s12: MutableState<*>,
    private val s13: MutableState<*>, private val s14: MutableState<*>, private val s15: MutableState<*>, private val s16: MutableState<*>,
    private val busy: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submitAiProposalAction(
        sourceAssetId.ifEmpty { null }, repository, projectId, s1 as MutableState<Boolean>, s2 as MutableState<String>, s3 as MutableState<StudioRevisionDto?>,
        s4 as MutableState<String>, s5 as MutableState<List<EditorBlock>>, s6 as MutableState<String?>, s7 as MutableState<String>,
        s8 as MutableState<List<cz.valrator.kontrola.data.StudioAssetDto>>, s9 as MutableState<Set<String>>, s10 as MutableState<String>,
        s11 as MutableState<Boolean>, s12 as MutableState<Boolean>, s13 as MutableState<String>, s14 as MutableState<List<cz.valrator.kontrola.data.StudioAIProposalDto>>,
        s15 as MutableState<String?>, s16 as MutableState<String?>, busy as MutableState<Boolean>,
    )
}
