/*
 * Wrapper for a JSON response whose top-level key is asset.
 */
package cz.valrator.kontrola.data

data class StudioAssetResponseDto(
    val asset: StudioAssetDto
)
