/*
 * Request body for confirming a station point, serialized with the revision as expected_revision
 * and a fingerprint string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationStationConfirmRequest(
    @SerializedName("expected_revision") val revision: Int,
    @SerializedName("point_id") val pointId: Long,
    val fingerprint: String,
)
