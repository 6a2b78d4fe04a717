/*
 * Loads an event's public fundraising support data into support, then optionally starts loading
 * the organization's campaigns and opens the direct-support dialog. A failed fetch sets error
 * instead.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import kotlinx.coroutines.CoroutineScope

suspend fun loadFundraisingEventSupport(
    eventId: String?,
    application: M131Application,
    openDirectSupport: Boolean,
    support: MutableState<FundraisingEventSupportDto?>,
    scope: CoroutineScope,
    campaigns: MutableState<Any?>,
    error: MutableState<String?>,
    campaignsLoading: MutableState<Any?>,
    directSupport: MutableState<SupportDialogState?>,
) {
    // With a null eventId nothing is fetched and no state changes.
    val id = eventId ?: return
    runCatching { application.repository.publicFundraisingEventSupport(id, null) }
        .onSuccess { dto ->
            support.value = dto
            // Campaigns load only when the event enables them, using the organization id from the
            // fetched data.
            if (dto.showCampaignsEnabled) {
                val organizationId = dto.organization.id
                loadCampaigns(scope, application, organizationId, campaigns, error, campaignsLoading)
            }
            // The dialog opens only if the caller asked for it and the event allows direct
            // support.
            if (openDirectSupport && dto.directSupportEnabled) {
                directSupport.value = SupportDialogState(null, dto, 1)
            }
        }
        .onFailure {
            error.value = errorMessage("Podporu u akce se nepodařilo načíst.", it)
        }
}
