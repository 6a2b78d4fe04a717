/*
 * Holds the device registration payload. The two pending counts decide whether
 * registerDeviceWithOwnershipRecovery may switch the installation id, and capabilities defaults to
 * the single entry segment_offline_v1.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
    @SerializedName("installation_id") val installationId: String,
    val name: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("pending_scan_count") val pendingScanCount: Int,
    @SerializedName("pending_legacy_scan_count") val pendingLegacyScanCount: Int,
    val capabilities: List<String> = listOf("segment_offline_v1"),
)
