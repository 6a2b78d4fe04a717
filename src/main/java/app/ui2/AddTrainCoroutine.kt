/*
 * Wraps one suspending call that asks the repository's regular-line store to add a train to a
 * given line of an organization.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto

internal class AddTrainCoroutine(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val lineDetail: RegularLineDetailDto,
) {
    /**
     * A null editToken on the line detail is sent as an empty string, and the repository call's
     * result is returned unchanged.
     */
    suspend operator fun invoke() =
        application.repository.regularLines.addTrain(
            organizationId = organization.id,
            lineId = lineDetail.id,
            editToken = lineDetail.editToken.orEmpty(),
        )
}
