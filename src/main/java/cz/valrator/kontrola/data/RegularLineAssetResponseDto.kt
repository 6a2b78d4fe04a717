/*
 * Carries a success flag, asset kind and URL together with the line's detail.
 */
package cz.valrator.kontrola.data

data class RegularLineAssetResponseDto(
    val ok: Boolean,
    val kind: String,
    val url: String,
    val line: RegularLineDetailDto
)
