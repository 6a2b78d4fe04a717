/*
 * Records an approval of one project revision, tying it to a snapshot checksum and an approval
 * time kept as a string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioApprovalDto(
    val id: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("revision_id") val revisionId: String,
    @SerializedName("snapshot_checksum") val snapshotChecksum: String,
    @SerializedName("approved_at") val approvedAt: String,
)
