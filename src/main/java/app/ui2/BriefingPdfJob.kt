/*
 * Requests a route's driver briefing PDF from the application repository, using the organization's
 * id and the route id.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

private suspend fun briefingPdfJob(
    application: M131Application,
    organization: OrganizationEntity,
    routeId: String,
) = application.getRepository().managedRouteDriverBriefingPdf(
    organization.id,
    routeId,
)
