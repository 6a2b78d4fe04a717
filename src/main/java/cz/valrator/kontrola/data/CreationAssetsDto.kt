/*
 * A list of creation assets tagged with a revision number.
 */
package cz.valrator.kontrola.data

data class CreationAssetsDto(
    val revision: Int,
    val assets: List<CreationAssetDto>,
)
