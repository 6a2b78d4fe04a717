/*
 * Creates a site for the given organization through the application's governance service, using
 * the name and description from Compose state, and writes the outcome back into state: the created
 * site on success or a formatted error on failure. The function never sets the saving flag to
 * true; it only clears it.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CreateOrganizationSiteCoroutine(
    application: M131Application,
    organization: OrganizationEntity,
    siteName: MutableState<String>,
    siteDescription: MutableState<String>,
    saving: MutableState<Boolean>,
    createdSite: MutableState<OrganizationSiteDto?>,
    error: MutableState<String?>,
) {
    // runCatching captures any exception from createSite, so the state updates below run instead
    // of the exception reaching the caller.
    val result = runCatching {
        application.container.governance.createSite(
            organization.id,
            siteName.value,
            siteDescription.value,
        )
    }

    // Saving is cleared on success and on failure; on failure the error message is also set.
    result.onSuccess {
        saving.value = false
        createdSite.value = it
    }.onFailure {
        saving.value = false
        error.value = MembershipScreens.errorMessage(it)
    }
}
