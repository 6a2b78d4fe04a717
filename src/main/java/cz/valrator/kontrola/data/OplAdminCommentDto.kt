/*
 * One admin comment; author and recipientNotifiedAt may be null, and both timestamps are kept as
 * strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OplAdminCommentDto(
    val id: Long,
    val author: OplAdminUserDto?,
    val body: String,
    @b_2("is_internal") val isInternal: Boolean,
    @b_2("recipient_notified_at") val recipientNotifiedAt: String?,
    @b_2("created_at") val createdAt: String,
)
