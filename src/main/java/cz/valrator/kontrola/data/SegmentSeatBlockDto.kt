/*
 * Describes a block over listed seat keys for one ride, direction and segment path; expiry and
 * release times default to null when absent.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentSeatBlockDto(
    val id: String,
    @b_2("group_id") val groupId: String,
    val kind: String,
    @b_2("ride_id") val rideId: Long,
    val direction: String,
    val path: SegmentPathDto,
    @b_2("seat_keys") val seatKeys: List<String>,
    val reason: String,
    @b_2("created_at") val createdAt: String,
    @b_2("expires_at") val expiresAt: String? = null,
    @b_2("released_at") val releasedAt: String? = null,
)
