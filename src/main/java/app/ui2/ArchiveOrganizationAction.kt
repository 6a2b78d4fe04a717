/*
 * Archives one organization by id through the application repository.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

suspend fun archiveOrganizationAction(
    application: M131Application,
    organizationId: String
) {
    application.repository.archiveSystemOrganization(organizationId)
}
