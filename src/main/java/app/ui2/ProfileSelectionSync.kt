/*
 * Repairs three Compose selection states in place, in a fixed order: the organization first, then
 * the first profile, then the second profile.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIProfileDto

/**
 * Keeps the organization and both profile selections valid for the available options;
 * the second selected profile must differ from the first one.
 */
class ProfileSelectionSync(
    private val administration: AIAdministrationDto,
    private val profiles: List<AIProfileDto>,
    private val organizationId: MutableState<String>,
    private val profileId: MutableState<String>,
    private val selectedProfileId: MutableState<String>,
) {
    fun run() {
        if (organizationId.value.isNullOrBlank()) {
            organizationId.value = administration.organizations.firstOrNull()?.id.orEmpty()
        }
        // An id that matches none of the profiles falls back to the first profile, or to an empty
        // string when the list is empty.
        if (profiles.none { profile -> profile.id == profileId.value }) {
            profileId.value = profiles.firstOrNull()?.id.orEmpty()
        }
        val hasSelectedProfile = profiles.any { profile -> profile.id == selectedProfileId.value }
        // This check runs after the first profile is fixed, so the comparison uses its final
        // value. With a single profile, the second selection becomes an empty string.
        if (!hasSelectedProfile || selectedProfileId.value == profileId.value) {
            selectedProfileId.value =
                profiles.firstOrNull { profile -> profile.id != profileId.value }?.id.orEmpty()
        }
    }
}
