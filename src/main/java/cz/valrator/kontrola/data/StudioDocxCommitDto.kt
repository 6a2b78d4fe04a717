/*
 * Pairs a committed project with its revision and the number of assets.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioDocxCommitDto(
    val project: StudioProjectDto,
    val revision: StudioRevisionDto,
    @SerializedName("asset_count") val assetCount: Int,
)
