package cz.valrator.kontrola.data

import json.JsonName

/**
 * Server reply to a route write. Fields with a null default may be absent from the response, so
 * callers must treat null as not provided rather than false.
 */
data class ManagedRouteWriteResponseDto(
    val message: String,
    val organization: ManagedRouteOrganizationDto,
    val route: ManagedRouteDto,
    @JsonName("active_dataset") val activeDataset: ManagedRouteDatasetDto?,
    @JsonName("can_recalculate") val canRecalculate: Boolean,
    val technical: ManagedRouteTechnicalDto,
    @JsonName("can_manage") val canManage: Boolean? = null,
    @JsonName("copy_defaults") val copyDefaults: ManagedRouteCopyRequest? = null,
    @JsonName("reverse_action") val reverseAction: ManagedRouteReverseActionDto? = null,
    @JsonName("delete_preview_available") val deletePreviewAvailable: Boolean? = null,
    @JsonName("sharing") val sharing: ManagedRouteSharingDto? = null,
)
