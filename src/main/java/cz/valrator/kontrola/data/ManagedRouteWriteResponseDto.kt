/*
 * Holds the server's reply to a route write as Gson maps it from JSON: a message, the saved route,
 * its organization, any active dataset and technical details.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The trailing fields are nullable, so a reply that omits them still maps; each then reads null,
 * which callers must treat as not provided.
 */
data class ManagedRouteWriteResponseDto(
    val message: String,
    val organization: ManagedRouteOrganizationDto,
    val route: ManagedRouteDto,
    @SerializedName("active_dataset") val activeDataset: ManagedRouteDatasetDto?,
    @SerializedName("can_recalculate") val canRecalculate: Boolean,
    val technical: ManagedRouteTechnicalDto,
    @SerializedName("can_manage") val canManage: Boolean? = null,
    @SerializedName("copy_defaults") val copyDefaults: ManagedRouteCopyRequest? = null,
    @SerializedName("reverse_action") val reverseAction: ManagedRouteReverseActionDto? = null,
    @SerializedName("delete_preview_available") val deletePreviewAvailable: Boolean? = null,
    @SerializedName("sharing") val sharing: ManagedRouteSharingDto? = null,
)
