package cz.valrator.kontrola.data

import Y4.b_2

/** Request body for adding a comment; isInternal marks an internal note. */
data class OplAdminCommentRequest(
    val body: String,
    @b_2("is_internal") val isInternal: Boolean,
)
