/*
 * Wraps one of two screen refresh operations as a no-argument function, chosen by the public
 * constructor that built it. Both constructors pass the same shared Compose states through. They
 * differ in the kind they fix and in the payload they store: an organization entity, or the
 * current creation category state. Invoking it either starts a coroutine in the given scope or
 * delegates to dispatchCreationSearchState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.NotificationPreferenceDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 loads notification preferences for an organization, kind 1 refreshes the public account.
class ScreenRefreshAction private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val contentLoading: MutableState<Boolean>,
    val contentError: MutableState<String?>,
    val contentData: MutableState<NotificationPreferenceDto?>,
    val forceJson: Boolean,
    val application: M131Application,
    val loadData: MutableState<Boolean?>,
    val selection: MutableState<String?>,
    val payload: Any?,
) : () -> Unit {
    /**
     * Builds kind 1 and stores the current category state as the payload.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        contentLoading: MutableState<Boolean>,
        contentError: MutableState<String?>,
        contentData: MutableState<NotificationPreferenceDto?>,
        loadData: MutableState<Boolean?>,
        selection: MutableState<String?>,
        current: MutableState<CreationCategory?>,
        forceJson: Boolean,
    ) : this(1, scope, contentLoading, contentError, contentData, forceJson, application, loadData, selection, current)

    constructor(
        entity: OrganizationEntity?,
        forceJson: Boolean,
        scope: CoroutineScope,
        contentLoading: MutableState<Boolean>,
        contentError: MutableState<String?>,
        application: M131Application,
        contentData: MutableState<NotificationPreferenceDto?>,
        loadData: MutableState<Boolean?>,
        selection: MutableState<String?>,
    ) : this(0, scope, contentLoading, contentError, contentData, forceJson, application, loadData, selection, entity)

    override fun invoke() {
        // The class constructor is private, so kind is only 0 or 1 and always matches the payload
        // type each branch casts to.
        when (kind) {
            0 -> {
                // With no entity and forceJson false nothing happens, and the loading and error
                // states are left as they were.
                val entity = payload as OrganizationEntity?
                if (forceJson || entity != null) {
                    // Loading is raised and any old error is cleared before the coroutine is
                    // launched. The loader receives these same states to update.
                    contentLoading.value = true
                    contentError.value = null
                    scope.launch(
                        block = NotificationPreferenceLoader(
                            application,
                            forceJson,
                            entity,
                            contentData,
                            loadData,
                            selection,
                            contentError,
                            contentLoading,
                        ),
                    )
                }
            }
            else -> {
                // Every kind other than 0 lands here, with the payload cast back to the category
                // state.
                dispatchCreationSearchState(
                    scope,
                    application,
                    contentLoading,
                    contentError,
                    contentData,
                    loadData,
                    selection,
                    payload as MutableState<CreationCategory?>,
                    forceJson,
                )
            }
        }
    }
}
