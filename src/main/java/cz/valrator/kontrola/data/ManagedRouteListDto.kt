/*
 * Groups an organization with its optional active dataset, networks, routes and filter.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteListDto(
    val organization: ManagedRouteOrganizationDto,
    @b_2("active_dataset")
    val activeDataset: ManagedRouteDatasetDto?,
    val networks: List<ManagedRailNetworkDto> = emptyList(),
    val routes: List<ManagedRouteDto> = emptyList(),
    @b_2("can_manage")
    val canManage: Boolean = false,
    val filter: ManagedRouteFilterDto? = null
)
