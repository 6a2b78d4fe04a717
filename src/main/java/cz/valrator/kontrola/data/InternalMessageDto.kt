/*
 * Models one message with its body, author details, report and block permissions, creation time as
 * a raw string, attachments and an optional receipt.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The three flags default to false, attachments to an empty list and receipt to null, so only
 * these may be omitted when constructing.
 */
data class InternalMessageDto(
    val id: String,
    val body: String,
    @b_2("author_id") val authorId: Long?,
    @b_2("author_name") val authorName: String,
    @b_2("is_mine") val isMine: Boolean = false,
    @b_2("can_report_author") val canReportAuthor: Boolean = false,
    @b_2("can_block_author") val canBlockAuthor: Boolean = false,
    @b_2("author_organization_id") val authorOrganizationId: String?,
    @b_2("author_organization_name") val authorOrganizationName: String,
    @b_2("created_at") val createdAt: String,
    val attachments: List<InternalMessageAttachmentDto> = emptyList(),
    val receipt: InternalMessageReceiptDto? = null,
)
