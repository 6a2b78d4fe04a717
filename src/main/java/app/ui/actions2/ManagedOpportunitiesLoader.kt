/*
 * Loads the opportunities an organization manages, along with their active bans, into two shared
 * UI states. If the call throws, both lists keep their previous values and a message is written
 * into the error state. The loading flag is cleared afterwards whether or not the call failed.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

internal class ManagedOpportunitiesLoader(
  private val application: M131Application,
  private val organization: VolunteerOrganizationDto,
  private val opportunities: MutableState<List<VolunteerOpportunityDto>>,
  private val activeBans: MutableState<List<VolunteerOpportunityBanDto>>,
  private val error: MutableState<String?>,
  private val loading: MutableState<Boolean>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    try {
      val result = application.repository.managedVolunteerOpportunities(organization.id)
      // Both lists come from the same response, so they are updated together.
      opportunities.value = result.results
      activeBans.value = result.activeBans
    } catch (exception: Exception) {
      error.value = errorMessage(exception, "Správu dobrovolníků se nepodařilo načíst.")
    } finally {
      setFlag(loading, false)
    }
  }
}
