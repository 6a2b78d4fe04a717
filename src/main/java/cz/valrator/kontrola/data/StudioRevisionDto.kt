/*
 * Describes a numbered layout revision with its checksum, creator, creation time and optional
 * layout JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * When a Kotlin caller omits them, the creation time and creator default to empty strings and the
 * layout defaults to null.
 */
data class StudioRevisionDto(
    val id: String,
    val number: Int,
    @SerializedName("layout_checksum") val layoutChecksum: String,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("created_by_subject") val createdBySubject: String = "",
    val layout: JsonObject? = null,
)
