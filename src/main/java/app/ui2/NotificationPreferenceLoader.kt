/*
 * Refreshes member notifications and, unless skipRefresh is set, loads the organization's
 * notification preference into Compose state. The class is itself a suspending function of a
 * CoroutineScope, so it can be launched directly, and invoke just delegates to load. On success
 * the preference, circulars flag and ride notice delivery are copied into their states. On failure
 * an extracted message goes to errorState, and in both cases loadingState ends false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.NotificationPreferenceDto
import cz.valrator.kontrola.data.OrganizationEntity

internal class NotificationPreferenceLoader(
    private val application: M131Application,
    private val skipRefresh: Boolean,
    private val organization: OrganizationEntity?,
    private val preferenceState: MutableState<NotificationPreferenceDto?>,
    private val circularsState: MutableState<Boolean?>,
    private val rideNoticeState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form OpenFormCoroutine launches (the trailing continuation is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        application: M131Application, skipRefresh: Boolean, organization: OrganizationEntity?,
        preferenceState: MutableState<NotificationPreferenceDto?>, circularsState: MutableState<Boolean?>,
        rideNoticeState: MutableState<String?>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(application, skipRefresh, organization, preferenceState, circularsState, rideNoticeState, errorState, loadingState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val loadResult = runCatching {
            application.repository.refreshMemberNotifications()
            // When skipRefresh is true the result is null, so preferenceState is cleared while the
            // circulars and ride notice states keep their values.
            if (skipRefresh) {
                null
            } else {
                // organization must be non-null on this path; a null throws here and runCatching
                // routes it to the failure branch.
                application.repository.notificationPreference(organization!!.id)
            }
        }
        loadResult.onSuccess { preference ->
            preferenceState.value = preference
            if (preference != null) {
                circularsState.value = preference.memberCirculars
                rideNoticeState.value = preference.rideNoticeDelivery
            }
        }.onFailure { error ->
            errorState.value = extractErrorMessage(
                error as? Exception ?: Exception(error),
                "Upozornění se nepodařilo obnovit.",
                null
            )
        }
        // This runs after both branches, so loadingState becomes false whether the load succeeded
        // or failed.
        loadingState.value = false
    }
}
