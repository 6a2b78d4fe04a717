/*
 * Forwards the organization's new workspace defaults to the repository's fare workshop and returns
 * its result.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal suspend fun updateDefaultsAction(
    application: M131Application,
    organizationId: String,
    defaults: JsonObject,
) = application.repository.fareWorkshop.updateWorkspaceDefaults(organizationId, defaults)
