/*
 * Notification settings for one organization: the member circulars flag, the ride notice delivery
 * value with its display label, SMS availability, and the update time as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class NotificationPreferenceDto(
    @b_2("organization_id") val organizationId: String,
    @b_2("organization_name") val organizationName: String,
    @b_2("member_circulars") val memberCirculars: Boolean,
    @b_2("ride_notice_delivery") val rideNoticeDelivery: String,
    @b_2("ride_notice_delivery_label") val rideNoticeDeliveryLabel: String,
    @b_2("sms_available") val smsAvailable: Boolean,
    @b_2("updated_at") val updatedAt: String,
)
