/*
 * Gson-mapped record of one allocation of a block between two named points, with kind and
 * direction as raw strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Both timestamps stay unparsed strings; releasedAt is null when released_at is missing.
 */
data class SegmentReportAllocationHistoryDto(
    @SerializedName("block_id")
    val blockId: String,
    val kind: String,
    val direction: String,
    @SerializedName("from_name")
    val fromName: String,
    @SerializedName("to_name")
    val toName: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("released_at")
    val releasedAt: String? = null,
)
