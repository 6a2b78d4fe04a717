/*
 * Bundles an organization, platform state, scope definitions and a client list; results defaults
 * to an empty list when left out.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationListDto(
    val organization: GovernanceOrganizationDto,
    val platform: IntegrationPlatformDto,
    @b_2("scope_definitions") val scopeDefinitions: List<IntegrationScopeDto>,
    val results: List<IntegrationClientDto> = emptyList(),
)
