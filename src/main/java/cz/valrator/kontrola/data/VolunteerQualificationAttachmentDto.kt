/*
 * Holds one qualification attachment decoded by Gson, whose SerializedName annotations map
 * snake_case JSON keys such as scan_status; only downloadUrl is nullable.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerQualificationAttachmentDto(
    val id: Long,
    @SerializedName("private_file_id") val privateFileId: String,
    val name: String,
    @SerializedName("mime_type") val mimeType: String,
    @SerializedName("scan_status") val scanStatus: String,
    @SerializedName("scan_status_label") val scanStatusLabel: String,
    @SerializedName("download_url") val downloadUrl: String? = null,
)
