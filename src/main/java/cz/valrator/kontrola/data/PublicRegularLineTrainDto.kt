package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing JSON key falls back to an empty string, zero or empty
 * list rather than failing; only "train_number" is read under a different key.
 */
data class PublicRegularLineTrainDto(
    val id: String = "",
    val position: Int = 0,
    @SerializedName("train_number")
    val trainNumber: String = "",
    val name: String = "",
    val stops: List<PublicRegularLineStopDto> = emptyList()
)
