/*
 * Carries the outcome of reversing a managed route: a message, a created flag, the organization,
 * the route, its technical data and the permission and sharing details that go with it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Fields from canManage onward default to null, so they may be left out, while activeDataset is
 * nullable but must be given.
 */
data class ManagedRouteReverseResponseDto(
    val message: String,
    val created: Boolean,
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
    val sharing: ManagedRouteSharingDto? = null,
)
