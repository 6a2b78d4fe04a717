/*
 * Carries one inventory's id, sales-open flag, acceptance epoch and fare revision id as immutable
 * values.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentManagedInventoryDto(
    @b_2("inventory_id") val inventoryId: String,
    @b_2("sales_open") val salesOpen: Boolean,
    @b_2("acceptance_epoch") val acceptanceEpoch: Int,
    @b_2("fare_revision_id") val fareRevisionId: String,
)
