/*
 * Suspending call that updates one train of a regular line through the application's regularLines
 * repository, using the organization id, the line id and edit token from lineDetail, and the given
 * train id and request; a null edit token is sent as an empty string.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineTrainRequest

class UpdateTrainCoroutine(private val application: M131Application, private val organization: OrganizationEntity, private val lineDetail: RegularLineDetailDto, private val trainId: String, private val request: RegularLineTrainRequest) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repository = application.appContainer.regularLines
        val organizationId = organization.id
        val lineId = lineDetail.id
        val editToken = lineDetail.editToken
        return repository.updateTrain(organizationId, lineId, trainId, request, editToken.orEmpty())
    }
}
