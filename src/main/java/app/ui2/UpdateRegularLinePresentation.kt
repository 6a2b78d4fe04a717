/*
 * Forwards a regular line's presentation map to the repository's updatePresentation with the
 * organization id, line id and the line's edit token, using orEmpty when the token is null, and
 * returns that call's result.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto

internal suspend fun updateRegularLinePresentation(
    application: M131Application,
    organization: OrganizationEntity,
    regularLine: RegularLineDetailDto,
    presentation: Map<String, Any?>
) =
    application.repository.regularLines.updatePresentation(
        organization.id,
        regularLine.id,
        presentation,
        regularLine.editToken.orEmpty()
    )
