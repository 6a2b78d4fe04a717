/*
 * Builds a suspend lambda that, only when invoked later, asks the repository for one
 * organization's brake-calculation PDF.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.OrganizationEntity

internal fun brakePdfRequest(application: M131Application, organization: OrganizationEntity, calculation: BrakeCalculationDto) = suspend {
    application.repository.brakeCalculationPdf(organization.id, calculation.id)
}
