/*
 * Loads a PDF preview of one workshop ticket template for an organization and returns the
 * repository call's result unchanged.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

internal class TicketTemplatePdfPreview(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val template: TicketWorkshopTemplateDto
) {
    /**
     * The return type is inferred from the repository call. Ticket type is left null and sample is
     * false.
     */
    suspend fun load() =
        application.repository.ticketTemplatePreviewPdf(
            organizationId = organization.id,
            templateId = template.id,
            ticketTypeId = null,
            sample = false,
        )
}
