/*
 * Holds one station notice decoded by Gson, mapping snake_case JSON keys to properties;
 * delayMinutes is nullable for notices without a delay.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicCatalogNoticeDto(
    val id: String,
    val kind: String,
    @SerializedName("kind_label")
    val kindLabel: String,
    val message: String,
    @SerializedName("station_name")
    val stationName: String,
    val platform: String,
    @SerializedName("delay_minutes")
    val delayMinutes: Int?,
)
