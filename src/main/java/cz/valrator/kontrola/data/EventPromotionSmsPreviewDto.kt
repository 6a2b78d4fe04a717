/*
 * Holds an SMS preview: its text, length and part count beside the length and part limits, plus an
 * error string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventPromotionSmsPreviewDto(
    val text: String = "",
    val length: Int = 0,
    val parts: Int = 0,
    @SerializedName("max_length") val maxLength: Int = 0,
    @SerializedName("max_parts") val maxParts: Int = 0,
    val error: String = ""
)
