/*
 * Forwards a name to the repository's managedEvent call for the held organization's id and event
 * type, returning its result.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

internal class ManagedEventCoroutine(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val eventType: String
) {
    suspend fun invoke(name: String): Any {
        return application.repository.managedEvent(organization.id, eventType, name)
    }
}
