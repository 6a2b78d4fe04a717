/*
 * Holds one managed revision; its content stays an untyped Gson JsonObject that readers must pick
 * apart themselves.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

data class SegmentManagedRevisionDto(
    val id: String,
    val revision: Int,
    val status: String,
    @b_2("edit_version") val editVersion: Int,
    val content: JsonObject,
)
