/*
 * Fetches the managed event timetable PDF for one organization and one operational document event,
 * and returns the response body as raw bytes.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.OrganizationEntity

internal class EventTimetablePdfLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val documentEvent: OperationalDocumentEventDto
) {
    suspend fun load(): ByteArray =
        application.repository.managedEventTimetablePdf(organization.id, documentEvent.id).bytes()
}
