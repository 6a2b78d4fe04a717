/*
 * Combines the organization, route, active dataset, recalculation flag and technical data for one
 * route; the optional later fields default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The first five parameters have no defaults, so activeDataset must be passed even when it is
 * null.
 */
data class ManagedRouteDetailDto(
    val organization: ManagedRouteOrganizationDto,
    val route: ManagedRouteDto,
    @b_2("active_dataset")
    val activeDataset: ManagedRouteDatasetDto?,
    @b_2("can_recalculate")
    val canRecalculate: Boolean,
    val technical: ManagedRouteTechnicalDto,
    @b_2("can_manage")
    val canManage: Boolean? = null,
    @b_2("copy_defaults")
    val copyDefaults: ManagedRouteCopyRequest? = null,
    @b_2("reverse_action")
    val reverseAction: ManagedRouteReverseActionDto? = null,
    @b_2("delete_preview_available")
    val deletePreviewAvailable: Boolean? = null,
    @b_2("sharing")
    val sharing: ManagedRouteSharingDto? = null
)
