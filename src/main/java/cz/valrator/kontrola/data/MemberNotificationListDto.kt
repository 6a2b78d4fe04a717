/*
 * Pairs the unread count with notification results, which default to empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class MemberNotificationListDto(
    @SerializedName("unread_count") val unreadCount: Int,
    val results: List<MemberNotificationDto> = emptyList(),
)
