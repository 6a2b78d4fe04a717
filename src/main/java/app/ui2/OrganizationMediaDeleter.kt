/*
 * Deletes one organization media item through the governance repository, then reloads the
 * organization's media list with the same screen state. On success, a Czech confirmation that the
 * photo was moved to the trash goes into message, and then loadOrganizationMedia runs. On failure,
 * only error is written. OrganizationMediaDeleter holds every argument as a field and exposes the
 * deletion as a suspend (CoroutineScope) -> Unit, so it can be passed to a coroutine builder as
 * its block.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationMediaDto
import cz.valrator.kontrola.data.OrganizationProfileDto
import kotlinx.coroutines.CoroutineScope

/**
 * Of all the parameters, this function reads only app, entity and media (for the repository call)
 * and writes only message and error. Every other state, and scope, goes unchanged to
 * loadOrganizationMedia. It adds no parameters or logic of its own, so a new screen field has to
 * be threaded through the signature and passed on in the same position.
 */
suspend fun deleteOrganizationMedia(
    app: M131Application,
    entity: OrganizationEntity,
    media: OrganizationMediaDto,
    message: MutableState<String?>,
    scope: CoroutineScope,
    state: MutableState<OrganizationProfileDto?>,
    sort: MutableState<String>,
    search: MutableState<String>,
    page: MutableState<Int>,
    selectedSection: MutableState<String>,
    selectedIds: MutableState<Set<Long>>,
    createVisible: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    progress: MutableState<Float?>,
    title: MutableState<String>,
    description: MutableState<String>,
    tags: MutableState<String>,
    takenAt: MutableState<String>,
    location: MutableState<String>,
    category: MutableState<String>,
    visibility: MutableState<String>,
    sortOrder: MutableState<String>,
    publicUrl: MutableState<String>,
    altText: MutableState<String>,
    caption: MutableState<String>,
    rating: MutableState<String>,
    cropX: MutableState<String>,
    cropY: MutableState<String>,
    isCover: MutableState<Boolean>,
    detailVisible: MutableState<Boolean>,
    selectedMedia: MutableState<OrganizationMediaDto?>,
    deleteCandidate: MutableState<OrganizationMediaDto?>,
    error: MutableState<String?>,
) {
    // runCatching turns any exception from the repository call into a failed Result, so neither
    // branch lets it propagate out of this suspend function. The entity id and the media id are
    // the only values sent to the repository.
    runCatching { app.repository.governance.deleteOrganizationMedia(entity.id, media.id) }
        .onSuccess {
            // The confirmation is written before the reload starts, so it is already set while the
            // list refreshes.
            message.value = "Fotografie byla přesunuta do koše."
            // The arguments are positional, and most of them are MutableState<String>. Swapping
            // two of them, such as title and description or cropX and cropY, would still compile
            // but would bind the wrong state, so this order must follow loadOrganizationMedia's
            // parameter order exactly. scope comes first here, unlike in this function's own
            // signature.
            loadOrganizationMedia(
                scope,
                app,
                entity,
                state,
                sort,
                search,
                page,
                selectedSection,
                selectedIds,
                createVisible,
                loading,
                saving,
                progress,
                title,
                description,
                tags,
                takenAt,
                location,
                category,
                visibility,
                sortOrder,
                publicUrl,
                altText,
                caption,
                rating,
                cropX,
                cropY,
                isCover,
                detailVisible,
                selectedMedia,
                deleteCandidate,
                error,
            )
        }
        .onFailure { error.value = it.errorMessage() }
}

/**
 * The task OrganizationSaveAction3 launches (a class under this name exists nowhere; this file holds its body,
 * [deleteOrganizationMedia]): the media item deleted with the states it is handed. [completion] is the decompiled
 * call's continuation, taken and unused (as DataSourceCollector).
 */
internal class OrganizationMediaDeleter(
    private val app: M131Application,
    private val entity: OrganizationEntity,
    private val media: OrganizationMediaDto,
    private val message: MutableState<String?>,
    private val scope: CoroutineScope,
    private val state: MutableState<OrganizationProfileDto?>,
    private val sort: MutableState<String>,
    private val search: MutableState<String>,
    private val page: MutableState<Int>,
    private val selectedSection: MutableState<String>,
    private val selectedIds: MutableState<Set<Long>>,
    private val createVisible: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val progress: MutableState<Float?>,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val tags: MutableState<String>,
    private val takenAt: MutableState<String>,
    private val location: MutableState<String>,
    private val category: MutableState<String>,
    private val visibility: MutableState<String>,
    private val sortOrder: MutableState<String>,
    private val publicUrl: MutableState<String>,
    private val altText: MutableState<String>,
    private val caption: MutableState<String>,
    private val rating: MutableState<String>,
    private val cropX: MutableState<String>,
    private val cropY: MutableState<String>,
    private val isCover: MutableState<Boolean>,
    private val detailVisible: MutableState<Boolean>,
    private val selectedMedia: MutableState<OrganizationMediaDto?>,
    private val deleteCandidate: MutableState<OrganizationMediaDto?>,
    private val error: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The launched scope the block receives is ignored. The stored scope is what goes to
    // deleteOrganizationMedia and from there to the reload, so the reload runs in the stored
    // scope, not the one that invoked this block.
    override suspend fun invoke(launched: CoroutineScope) =
        deleteOrganizationMedia(app, entity, media, message, scope, state, sort, search, page, selectedSection, selectedIds, createVisible, loading, saving, progress, title, description, tags, takenAt, location, category, visibility, sortOrder, publicUrl, altText, caption, rating, cropX, cropY, isCover, detailVisible, selectedMedia, deleteCandidate, error)
}
