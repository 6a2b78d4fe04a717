/*
 * Wraps a list of organizations together with manager and sandbox-feature choices, and each list
 * defaults to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemOrganizationListDto(
    val results: List<SystemOrganizationDto> = emptyList(),
    @b_2("manager_choices") val managerChoices: List<PlatformChoiceDto> = emptyList(),
    @b_2("sandbox_feature_choices") val sandboxFeatureChoices: List<PlatformChoiceDto> = emptyList(),
)
