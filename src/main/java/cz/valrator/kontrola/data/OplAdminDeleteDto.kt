package cz.valrator.kontrola.data

import Y4.b_2

/** Delete response: a status message and the number of deleted items. */
data class OplAdminDeleteDto(
    val message: String,
    @b_2("deleted_count") val deletedCount: Int,
)
