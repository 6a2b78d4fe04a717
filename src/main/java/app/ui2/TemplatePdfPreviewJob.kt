/*
 * Fetches one page of a template's PDF preview for an organization; the mapped flag is passed
 * through unchanged.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

internal suspend fun runTemplatePdfPreview(app: M131Application, org: OrganizationEntity, template: TicketWorkshopTemplateDto, page: Int, mapped: Boolean) = app.repository.ticketTemplatePreviewPdf(org.id, template.id, page, mapped)
