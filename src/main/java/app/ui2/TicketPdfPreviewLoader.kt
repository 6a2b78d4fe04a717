/*
 * Requests the preview PDF of one ticket template for one organization from the application
 * repository, passing null and false as the last two arguments.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

class TicketPdfPreviewLoader(
    val application: M131Application,
    val organization: OrganizationEntity,
    val template: TicketWorkshopTemplateDto
)
{
    suspend operator fun invoke() =
        application.repository.ticketTemplatePreviewPdf(organization.id, template.id, null, false)

}
