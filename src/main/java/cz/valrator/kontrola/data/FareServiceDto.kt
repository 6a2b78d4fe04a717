/*
 * Fare service record read through Gson, where SerializedName binds snake_case JSON keys such as
 * is_active to camelCase properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FareServiceDto(
    val id: String,
    val name: String,
    val position: Int,
    @SerializedName("default_allowed_uses") val defaultAllowedUses: Int,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("edit_version") val editVersion: Long,
)
