/*
 * One scan to sync, with device, event, code and scan time; wasOffline defaults to true.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class LegacyScanRequest(
    val id: String,
    @b_2("device_id") val deviceId: String,
    @b_2("event_id") val eventId: String,
    val code: String,
    @b_2("scanned_at") val scannedAt: String,
    @b_2("was_offline") val wasOffline: Boolean = true,
)
