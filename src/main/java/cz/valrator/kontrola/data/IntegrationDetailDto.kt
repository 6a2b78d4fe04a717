/*
 * Groups one platform, its scope definitions and a single client into one detail object.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationDetailDto(
    val platform: IntegrationPlatformDto,
    @b_2("scope_definitions") val scopeDefinitions: List<IntegrationScopeDto>,
    val client: IntegrationClientDto
)
