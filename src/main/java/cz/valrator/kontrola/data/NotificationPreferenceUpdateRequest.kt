/*
 * Holds just the circulars flag and the ride notice delivery value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class NotificationPreferenceUpdateRequest(
    @b_2("member_circulars") val memberCirculars: Boolean,
    @b_2("ride_notice_delivery") val rideNoticeDelivery: String,
)
