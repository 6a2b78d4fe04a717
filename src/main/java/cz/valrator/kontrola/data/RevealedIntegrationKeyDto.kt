/*
 * Gson reads this from JSON, and expires_at stays an unparsed string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RevealedIntegrationKeyDto(
  val id: String,
  val kind: String,
  val prefix: String,
  @SerializedName("expires_at") val expiresAt: String,
)
