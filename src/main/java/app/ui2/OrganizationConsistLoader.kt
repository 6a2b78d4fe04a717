/*
 * Loads the public gallery filtered to one organization and stores that organization's consists in
 * a Compose state. If the fetch throws, it stores a fallback error text instead.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryDto

import androidx.compose.runtime.MutableState

class OrganizationConsistLoader(
    private val application: M131Application,
    private val organizationId: String,
    private val consistsState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) {
    suspend fun load() {
        val result = runCatching {
            application.getRepository().publicGallery(false, "", organizationId, "")
        }
        if (result.isSuccess) {
            val gallery = result.getOrNull() as PublicGalleryDto
            // When no organization has the matching id, or its consists are null, an empty list is
            // stored.
            val groups = gallery.organizations.firstOrNull { it.id == organizationId }?.consists.orEmpty()
            consistsState.value = groups
        }
        if (result.isFailure) {
            errorState.value = "Soupravy se nepodařilo načíst; fotografii lze přiřadit jednotlivému vozidlu."
        }
    }
}
