/*
 * Event map branding read from JSON: a color string plus shared and can_manage flags.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventMapBrandingDto(
    val color: String = "",
    val shared: Boolean = false,
    @SerializedName("can_manage") val canManage: Boolean = false,
)
