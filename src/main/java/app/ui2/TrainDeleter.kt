package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto

/**
 * Deletes a train of a regular line.
 */
internal suspend fun deleteTrain(
    application: M131Application,
    organization: OrganizationEntity,
    detail: RegularLineDetailDto,
    trainId: String
) = application.repository.regularLines.deleteTrain(
    organizationId = organization.id,
    lineId = detail.id,
    trainId = trainId,
    editToken = detail.editToken.orEmpty()
)
