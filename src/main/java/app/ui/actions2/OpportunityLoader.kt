/*
 * Refreshes the volunteering screen: the public opportunity search, the managed data when
 * requested, and the organizations the user can manage together with the current selection. The
 * steps run in order and stop at the first exception. Values already written stay, while later
 * states keep their old contents. The error message is then set, and loading is cleared
 * regardless.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.loadVolunteerData
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerParticipationFlagDto
import cz.valrator.kontrola.data.VolunteerPositionDto

internal class OpportunityLoader(
  private val application: M131Application,
  private val loadManagement: Boolean,
  private val loadManaged: Boolean,
  private val searchText: MutableState<String?>,
  private val locationFilter: MutableState<String?>,
  private val categoryFilter: MutableState<String?>,
  private val opportunities: MutableState<List<VolunteerOpportunityDto>>,
  private val managedResults: MutableState<List<VolunteerOpportunityDto>>,
  private val managedBans: MutableState<List<VolunteerOpportunityBanDto>>,
  private val managedPositions: MutableState<List<VolunteerPositionDto>>,
  private val managedFlags: MutableState<List<VolunteerParticipationFlagDto>>,
  private val organizations: MutableState<List<VolunteerOrganizationDto>>,
  private val selectedOrganization: MutableState<VolunteerOrganizationDto?>,
  private val organizationId: String,
  private val error: MutableState<String?>,
  private val loading: MutableState<Boolean>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    try {
      opportunities.value = application.repository.volunteerOpportunities(
        searchText.value.orEmpty(),
        locationFilter.value.orEmpty(),
        categoryFilter.value.orEmpty(),
      ).results
      // Managed data loads only when both flags are set. With loadManagement alone this step is
      // skipped, but organizations are still loaded below.
      if (loadManagement && loadManaged) {
        loadVolunteerData(
          application,
          managedResults,
          managedBans,
          managedPositions,
          managedFlags,
        )
      }
      if (!loadManagement) return
      organizations.value = application.repository.volunteerManagementOrganizations().results
      // Keep the current selection while it is still among the loaded organizations.
      val selected = selectedOrganization.value
      // For example, if the selected id is no longer in the list and organizationId matches a
      // loaded entry, that entry becomes the selection. With no match the first entry is chosen,
      // and with an empty list the selection becomes null.
      if (selected == null || organizations.value.none { it.id == selected.id }) {
        selectedOrganization.value = organizations.value
          .firstOrNull { it.id == organizationId }
          ?: organizations.value.firstOrNull()
      }
    } catch (exception: Exception) {
      error.value = errorMessage(exception, "Dobrovolnictví se nepodařilo načíst.")
    } finally {
      loading.value = false
    }
  }
}
