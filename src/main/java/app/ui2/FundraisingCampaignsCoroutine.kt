/*
 * Fetches fundraising campaigns for the organization's filter and returns an empty list on any
 * failure. A CancellationException is rethrown so that cancellation still propagates.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlin.coroutines.cancellation.CancellationException

private suspend fun fundraisingCampaigns(
    app: M131Application,
    organization: PublicOrganizationDetailDto,
) = runCatching {
    app.repo().publicFundraisingCampaigns(organization.fundraisingFilter)
}.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
