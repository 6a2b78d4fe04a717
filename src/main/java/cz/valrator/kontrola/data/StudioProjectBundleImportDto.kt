/*
 * Pairs an imported project with its revision and an asset count.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioProjectBundleImportDto(
    val project: StudioProjectDto,
    val revision: StudioRevisionDto,
    @b_2("asset_count") val assetCount: Int
)
