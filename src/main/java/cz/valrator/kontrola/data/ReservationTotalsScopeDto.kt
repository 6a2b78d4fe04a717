/*
 * Gson fills these nullable fields from JSON by mapping the snake_case keys, and any missing key
 * stays null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationTotalsScopeDto(
  val period: String? = null,
  @SerializedName("include_cancelled") val includeCancelled: Boolean? = null,
  @SerializedName("list_filter_independent") val listFilterIndependent: Boolean? = null,
)
