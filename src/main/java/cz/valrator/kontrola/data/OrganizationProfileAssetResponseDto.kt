/*
 * Carries an asset reply: success flag, asset kind and its URL.
 */
package cz.valrator.kontrola.data

data class OrganizationProfileAssetResponseDto(
    val ok: Boolean,
    val kind: String,
    val url: String,
)
