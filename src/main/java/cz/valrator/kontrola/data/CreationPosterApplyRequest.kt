/*
 * Request to apply a poster, carrying an expected revision, a fingerprint and a confirmation flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationPosterApplyRequest(
  @b_2("expected_revision") val revision: Int,
  val fingerprint: String,
  val confirmed: Boolean
)
