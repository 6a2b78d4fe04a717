/*
 * Holds one customer risk alert read from JSON, with Gson mapping the snake_case keys onto the
 * camelCase properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CustomerRiskAlertDto(
    val id: String,
    val kind: String,
    @SerializedName("kind_label") val kindLabel: String,
    @SerializedName("streak_count") val streakCount: Int,
    @SerializedName("reservation_id") val reservationId: String,
    val surname: String,
    val email: String,
    val phone: String,
    @SerializedName("created_at") val createdAt: String,
)
