/*
 * Changes a regular line's state through the repository, sending the organization id, the line id,
 * newState and the line's edit token, with a null token replaced by orEmpty.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto

class RegularLineStateChanger(private val application: M131Application, private val entity: OrganizationEntity, private val dto: RegularLineDetailDto, private val newState: String) {
    suspend fun change() =
        application.repository.regularLines.changeState(entity.id, dto.id, newState, dto.editToken.orEmpty())
}
