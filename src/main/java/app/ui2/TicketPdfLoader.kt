/*
 * Fetches an individual ticket PDF through the application repository, keyed by the organization,
 * workshop event and inventory item ids, and returns the body as bytes.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto

internal suspend fun TicketPdfLoader(
    application: M131Application,
    organization: OrganizationEntity,
    workshopEvent: TicketWorkshopEventDto,
    inventoryItem: TicketInventoryItemDto,
): ByteArray {
    // Nothing is caught here, so a failed request propagates to the caller.
    return application.repository.individualTicketPdf(
        organization.id,
        workshopEvent.id,
        inventoryItem.id,
    ).bytes()
}
