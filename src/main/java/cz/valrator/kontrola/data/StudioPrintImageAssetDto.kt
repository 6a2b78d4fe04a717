/*
 * Only assetId is nullable; url and altText default to empty strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintImageAssetDto(
    @b_2("asset_id") val assetId: String? = null,
    val url: String = "",
    @b_2("alt_text") val altText: String = "",
)
