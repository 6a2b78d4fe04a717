/*
 * Gson maps starts_at to startsAt and keeps it as a raw, unparsed string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentReturnCandidateDto(
    val id: Long,
    val label: String,
    @SerializedName("starts_at") val startsAt: String,
)
