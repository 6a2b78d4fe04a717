/*
 * Summarises one unmatched message: sender, subject, brand, timestamps and attachment count.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemMailboxUnmatchedSummaryDto(
    val id: String,
    val brand: String,
    @b_2("brand_label")
    val brandLabel: String,
    val sender: String,
    val subject: String,
    @b_2("received_at")
    val receivedAt: String?,
    @b_2("created_at")
    val createdAt: String,
    @b_2("attachment_count")
    val attachmentCount: Int,
)
