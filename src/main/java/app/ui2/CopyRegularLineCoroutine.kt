/*
 * Copies a regular line by calling the repository's regularLines.copyTrain and returns that call's
 * result unchanged.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto

class CopyRegularLineCoroutine(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val lineDetail: RegularLineDetailDto,
    private val copyName: String,
    private val copyIndex: Int
) {
    suspend fun run(): Any? {
        // The line's id and editToken are passed together with the new name and index, and a null
        // editToken is sent as an empty string.
        return application.repository.regularLines.copyTrain(
            organization.id,
            lineDetail.id,
            copyName,
            lineDetail.editToken.orEmpty(),
            copyIndex
        )
    }
}
