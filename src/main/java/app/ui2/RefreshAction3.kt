package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
                    error.value = null
                    scope.launch {
                        loadOperationalDocumentsJob(application, organization, items, error, loading)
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
