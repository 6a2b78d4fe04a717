/*
 * Asks the repository for the print sheet of one ticket workshop package, keyed by organization id
 * and package id, and returns its result.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopPackageDto

private suspend fun printTicketPackageSheet(
    application: M131Application,
    organization: OrganizationEntity,
    package_: TicketWorkshopPackageDto,
) = application.repository.ticketPackagePrintSheet(
    organizationId = organization.id,
    packageId = package_.id,
)
