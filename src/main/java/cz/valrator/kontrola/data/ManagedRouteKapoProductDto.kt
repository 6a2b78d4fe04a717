/*
 * A product option with a value, a label and a default flag that Gson reads from the JSON key
 * is_default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRouteKapoProductDto(
  val value: String,
  val label: String,
  @field:SerializedName("is_default") val isDefault: Boolean = false
)
