/*
 * Holds an image compose request in which only expectedVersion is required and the other non-flag
 * fields default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintImageComposeRequest(
    @b_2("expected_version") val expectedVersion: Int,
    val prompt: String? = null,
    @b_2("reference_asset_ids") val referenceAssetIds: List<String>? = null,
    @b_2("target_object_id") val targetObjectId: String? = null,
    @b_2("option_id") val optionId: String? = null,
    @b_2("proposal_id") val proposalId: String? = null,
    val accept: Boolean = false,
    val reject: Boolean = false,
)
