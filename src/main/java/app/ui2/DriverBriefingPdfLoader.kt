/*
 * Fetches a route's driver-briefing PDF from the repository using the organisation and route ids.
 * It must be called from a coroutine, and the caller closes the body.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OrganizationEntity
import okhttp3.ResponseBody

internal class DriverBriefingPdfLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val route: ManagedRouteDto,
) {
    suspend operator fun invoke(): ResponseBody {
        return application.repository.managedRouteDriverBriefingPdf(organization.id, route.id)
    }
}
