/*
 * Groups the session id, device id and start time for starting a session.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TrainLocationSessionStartRequest(
    @b_2("session_id") val sessionId: String,
    @b_2("device_id") val deviceId: String,
    @b_2("started_at") val startedAt: String
)
