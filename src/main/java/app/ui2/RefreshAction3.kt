package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.OperationalDocumentsDto
import cz.valrator.kontrola.data.PartnerPromotionDto

/**
 * Refresh callback shared by several organization screens; [kind] selects the screen.
 */
class RefreshAction3 private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val loading: MutableState<Any?>,
    private val application: M131Application,
    private val organization: OrganizationEntity?,
    private val error: MutableState<Any?>,
    private val items: MutableState<Any?>,
) : () -> Unit {

    /**
     * This constructor always creates kind 3, the operational documents refresh.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity?,
        loading: MutableState<Any?>,
        error: MutableState<Any?>,
        items: MutableState<Any?>,
    ) : this(3, scope, loading, application, organization, error, items)

    constructor(
        scope: CoroutineScope,
        loading: MutableState<Any?>,
        application: M131Application,
        organization: OrganizationEntity?,
        error: MutableState<Any?>,
        items: MutableState<Any?>,
        kind: Int,
    ) : this(kind, scope, loading, application, organization, error, items)

    /**
     * An unknown kind falls through to the sites refresh.
     */
    override fun invoke() {
        when (kind) {
            0 -> refreshMembers(scope, application, organization, loading, error, items)
            1 -> refreshIntegrations(scope, application, organization, loading, error, items)
            2 -> refreshTrash(scope, application, organization, loading, error, items)
            3 -> {
                // Without an organization nothing happens and loading stays unchanged.
                if (organization != null) {
                    // Loading is set and the old error cleared before launch, so the UI updates at
                    // once.
                    loading.value = true
                    items.value = null
                    scope.launch {
                        loadOperationalDocumentsJob(application, organization, error, items, loading)
                    }
                }
            }

            4 -> {
                // Unlike kind 3, this runs even when organization is null and leaves the previous
                // error in place.
                loading.value = true
                scope.launch {
                    loadPromotionJob(application, organization, error, items, loading)
                }
            }

            else -> refreshSites(scope, application, organization, loading, error, items)
        }
    }
}

// The loads RefreshAction3 starts. Its callers (OrganizationSectionItems) pass the loaded data
// in the fifth and the error text in the sixth state, so [data] and [message] name them so; each
// load mirrors the loader of the same data beside it (IntegrationsLoader, refreshTrashItems,
// LoadOrganizationSites, OperationalDocsLoader, PartnerPromotionLoader).

/** The organization's members (its contacts list, as OrganizationScreens.OrganizationMembers loads it). */
private fun refreshMembers(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity?,
    loading: MutableState<Any?>,
    data: MutableState<Any?>,
    message: MutableState<Any?>,
) = refreshList(scope, organization, loading, data, message) { application.repository.governance.contacts(it) }

/** The organization's integrations through [IntegrationsLoader]. */
@Suppress("UNCHECKED_CAST")
private fun refreshIntegrations(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity?,
    loading: MutableState<Any?>,
    data: MutableState<Any?>,
    message: MutableState<Any?>,
) {
    val current = organization ?: return
    loading.value = true
    scope.launch {
        IntegrationsLoader(
            application, current, data as MutableState<IntegrationListDto?>,
            message as MutableState<String?>, loading as MutableState<Boolean>,
        )
    }
}

/** The organization's trash through [refreshTrashItems]. */
@Suppress("UNCHECKED_CAST")
private fun refreshTrash(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity?,
    loading: MutableState<Any?>,
    data: MutableState<Any?>,
    message: MutableState<Any?>,
) = refreshTrashItems(
    scope, application, organization, data, loading as MutableState<Boolean>, message as MutableState<String?>,
)

/** The organization's web sites, as LoadOrganizationSites loads them. */
private fun refreshSites(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity?,
    loading: MutableState<Any?>,
    data: MutableState<Any?>,
    message: MutableState<Any?>,
) = refreshList(scope, organization, loading, data, message) { application.repository.governance.sites(it) }

/** Loads [load] of the organization's id into [data], or its error text into [message]; nothing without an organization. */
private fun refreshList(
    scope: CoroutineScope,
    organization: OrganizationEntity?,
    loading: MutableState<Any?>,
    data: MutableState<Any?>,
    message: MutableState<Any?>,
    load: suspend (String) -> Any?,
) {
    val current = organization ?: return
    loading.value = true
    scope.launch {
        runCatching { load(current.id) }
            .onSuccess { data.value = it }
            .onFailure { message.value = describeError(it) }
        loading.value = false
    }
}

/** The operational documents through [OperationalDocsLoader]. */
@Suppress("UNCHECKED_CAST")
private suspend fun loadOperationalDocumentsJob(
    application: M131Application,
    organization: OrganizationEntity,
    documents: MutableState<Any?>,
    error: MutableState<Any?>,
    loading: MutableState<Any?>,
) = OperationalDocsLoader(
    application, organization, documents as MutableState<OperationalDocumentsDto?>,
    error as MutableState<String?>, loading as MutableState<Boolean>,
)()

/** The partner promotion through [PartnerPromotionLoader]; without an organization only loading ends. */
@Suppress("UNCHECKED_CAST")
private suspend fun loadPromotionJob(
    application: M131Application,
    organization: OrganizationEntity?,
    promotion: MutableState<Any?>,
    error: MutableState<Any?>,
    loading: MutableState<Any?>,
) {
    if (organization == null) {
        loading.value = false
        return
    }
    PartnerPromotionLoader(
        application, organization, promotion as MutableState<PartnerPromotionDto?>,
        error as MutableState<String?>, loading as MutableState<Boolean>,
    ).load()
}
