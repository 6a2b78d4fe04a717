/*
 * Describes route editor state for one organization: an availability flag with its message, an
 * optional dataset, and lists of networks, points, segments and consists.
 */
package cz.valrator.kontrola.data

data class ManagedRouteEditorDto(
    val organization: ManagedRouteOrganizationDto,
    val available: Boolean,
    val message: String,
    val dataset: ManagedRouteDatasetDto?,
    val network: ManagedRailNetworkDto? = null,
    val networks: List<ManagedRailNetworkDto> = emptyList(),
    val points: List<ManagedRoutePointDto> = emptyList(),
    val segments: List<ManagedRouteSegmentChoiceDto> = emptyList(),
    val consists: List<ManagedRouteConsistChoiceDto> = emptyList(),
    val capabilities: ManagedRouteEditorCapabilitiesDto = ManagedRouteEditorCapabilitiesDto(),
)
