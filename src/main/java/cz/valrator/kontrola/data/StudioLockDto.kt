/*
 * Lock token, its expiry as raw text, and heartbeat seconds.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioLockDto(
    val token: String,
    @b_2("expires_at") val expiresAt: String,
    @b_2("heartbeat_interval_seconds") val heartbeatIntervalSeconds: Int
)
