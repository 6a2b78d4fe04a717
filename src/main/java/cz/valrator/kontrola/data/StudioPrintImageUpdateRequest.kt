/*
 * Gson model of a request body for updating a print image, sending its fields under the snake_case
 * JSON keys named in the annotations.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only mode must be given; every other field has a default, so a caller sets just the fields its
 * mode uses.
 */
data class StudioPrintImageUpdateRequest(
    val mode: String,
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("asset_id") val assetId: String? = null,
    val crop: StudioPrintCropDto = StudioPrintCropDto(),
    val prompt: String = "",
    @SerializedName("reference_asset_ids") val referenceAssetIds: List<String> = emptyList(),
    @SerializedName("target_object_id") val targetObjectId: String? = null,
    @SerializedName("accepted_proposal_id") val acceptedProposalId: String? = null,
)
