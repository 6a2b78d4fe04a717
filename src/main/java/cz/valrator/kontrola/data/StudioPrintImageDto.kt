/*
 * Holds the image settings Gson reads for a studio print: the chosen option or asset, its crop, a
 * prompt with reference assets, and accepted and pending proposal state.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin adds a no-argument constructor; Gson uses it, and keys
 * missing from the JSON keep these values, for example mode stays "homepage".
 */
data class StudioPrintImageDto(
    val mode: String = "homepage",
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("asset_id") val assetId: String? = null,
    val crop: StudioPrintCropDto = StudioPrintCropDto(),
    val prompt: String = "",
    @SerializedName("reference_asset_ids") val referenceAssetIds: List<String> = emptyList(),
    @SerializedName("target_object_id") val targetObjectId: String? = null,
    @SerializedName("accepted_proposal_id") val acceptedProposalId: String? = null,
    @SerializedName("pending_proposal_id") val pendingProposalId: String? = null,
    @SerializedName("pending_proposal_status") val pendingProposalStatus: String? = null,
    @SerializedName("pending_preview_url") val pendingPreviewUrl: String? = null,
    val credit: String = "",
)
