package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationMediaDto
import cz.valrator.kontrola.data.OrganizationProfileDto
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes one media item, then reloads the whole media screen so every form and selection state is
 * refreshed together. Only governance.deleteOrganizationMedia is wrapped; a failure there sets
 * error and skips the reload.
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
    runCatching { app.repository.governance.deleteOrganizationMedia(entity.id, media.id) }
        .onSuccess {
            // The success message is set before the reload starts, so the user sees it even while
            // the list is loading.
            message.value = "Fotografie byla přesunuta do koše."
            // The reload runs only after the delete succeeded, so the refreshed list no longer
            // shows the removed item.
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
