/*
 * Wraps the assets array of a list response, defaulting to empty.
 */
package cz.valrator.kontrola.data

data class StudioAssetListDto(
    val assets: List<StudioAssetDto> = emptyList()
)
