/*
 * Maps an inventory record from JSON: its id, acceptance epoch, sales-open flag and catalog
 * revision.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentInventoryDto(
    @SerializedName("inventory_id") val inventoryId: String,
    @SerializedName("acceptance_epoch") val acceptanceEpoch: Int,
    @SerializedName("sales_open") val salesOpen: Boolean,
    @SerializedName("catalog_revision") val catalogRevision: Long,
)
