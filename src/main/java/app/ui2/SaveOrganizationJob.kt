/*
 * Saves an organization through the repository, picking create or update from the id held in the
 * shared state.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.SystemOrganizationWriteRequest

// Creates the organization when the current one has no id yet, otherwise updates it.
internal suspend fun SaveOrganizationJob(
    app: M131Application,
    context: Context,
    request: SystemOrganizationWriteRequest,
    logoUri: Uri?,
    organizationState: MutableState<SystemOrganizationDto?>,
) {
    // A null state and a state whose id is null both lead to creation.
    val id = organizationState.value?.id
    if (id == null) {
        // Storing the created organization gives the state an id, so the next save updates it
        // instead of creating a duplicate.
        organizationState.value = app.repository.createSystemOrganization(context, request, logoUri)
    } else {
        // The update result is not written back, so the state keeps its earlier values.
        app.repository.updateSystemOrganization(context, id, request, logoUri)
    }
}
