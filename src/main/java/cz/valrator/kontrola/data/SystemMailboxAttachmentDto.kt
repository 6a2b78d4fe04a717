/*
 * Describes one mail attachment: its name, content type, size in a Long, inline flag and download
 * URL.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemMailboxAttachmentDto(
    val id: String,
    val name: String,
    @b_2("content_type")
    val contentType: String,
    val size: Long,
    @b_2("is_inline")
    val isInline: Boolean,
    @b_2("download_url")
    val downloadUrl: String,
)
