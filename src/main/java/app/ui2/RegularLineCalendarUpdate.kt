/*
 * Forwards a regular line's calendar update to the app repository with the organization id, the
 * line id and the line's edit token, or empty when null.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineDetailDto

suspend fun regularLineCalendarUpdate(
    app: M131Application,
    slug: OrganizationEntity,
    title: RegularLineDetailDto,
    request: RegularLineCalendarRequest
) = app.repository.regularLines.updateCalendar(slug.id, title.id, request, title.editToken.orEmpty())
