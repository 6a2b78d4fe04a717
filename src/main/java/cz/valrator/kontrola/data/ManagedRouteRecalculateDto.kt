/*
 * Carries the outcome of a managed route recalculation: a message, the organization, route,
 * optional active dataset, a recalculation flag and technical details.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The last five properties are nullable and default to null, so an instance can be built without
 * them.
 */
data class ManagedRouteRecalculateDto(
    val message: String,
    val organization: ManagedRouteOrganizationDto,
    val route: ManagedRouteDto,
    @b_2("active_dataset") val activeDataset: ManagedRouteDatasetDto?,
    @b_2("can_recalculate") val canRecalculate: Boolean,
    val technical: ManagedRouteTechnicalDto,
    @b_2("can_manage") val canManage: Boolean? = null,
    @b_2("copy_defaults") val copyDefaults: ManagedRouteCopyRequest? = null,
    @b_2("reverse_action") val reverseAction: ManagedRouteReverseActionDto? = null,
    @b_2("delete_preview_available") val deletePreviewAvailable: Boolean? = null,
    @b_2("sharing") val sharing: ManagedRouteSharingDto? = null,
)
