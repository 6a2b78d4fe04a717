/*
 * Holds the end time and reason for stopping a session.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TrainLocationSessionStopRequest(
    @b_2("ended_at") val endedAt: String,
    val reason: String
)
