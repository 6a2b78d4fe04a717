/*
 * Revokes one ticket through the repository and then reloads the inventory page using the current
 * search text, status and page, so the list reflects the revoke. Outcomes are written into the
 * passed-in holders: error and successMessage on success, errorMessage on failure, and
 * inventoryPage only if the reload succeeds.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import v0.V_2

internal suspend fun revokeTicket(
    application: M131Application,
    organization: OrganizationEntity,
    event: TicketWorkshopEventDto,
    item: TicketInventoryItemDto,
    searchFilter: V_2<String>,
    statusFilter: V_2<String?>,
    inventoryPage: V_2<TicketInventoryPageDto?>,
    error: V_2<String?>,
    successMessage: V_2<String?>,
    errorMessage: V_2<String?>,
    loading: V_2<Boolean>
) {
    // A thrown revoke call goes to onFailure below. A successful one clears error before the
    // reload starts.
    runCatching {
        application.repository.revokeIndividualTicket(organization.id, event.id, item.id)
    }.onSuccess { result ->
        error.value = null
        successMessage.value = result.message
        // Po zneplatnění znovu načti aktuální stránku inventáře.
        // The reload runs in its own runCatching, so if it throws after a successful revoke,
        // the old page stays shown.
        runCatching {
            application.repository.ticketInventory(
                organizationId = organization.id,
                eventId = event.id,
                query = searchFilter.value,
                status = statusFilter.value ?: "",
                page = inventoryPage.value?.page ?: 1
            )
        }.onSuccess { freshInventory ->
            inventoryPage.value = freshInventory
        }
    }.onFailure {
        // Failure sets errorMessage, not error, and leaves successMessage as it was. The Czech
        // text is the fallback message.
        errorMessage.value =
            ErrorMessages.extractErrorMessage(it as Exception, "Jízdenku se nepodařilo zneplatnit.", null)
    }
    // Runs after both branches, so loading is reset once the revoke and any reload have finished.
    loading.value = false
}
