/*
 * Holds one comment: id, author, body and creation time as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OplCommentDto(
    val id: Long,
    val author: String,
    val body: String,
    @b_2("created_at") val createdAt: String,
)
