/*
 * Holds the fingerprint, changed flag and message of a route review.
 */
package cz.valrator.kontrola.data

data class SegmentManagementRouteReviewDto(
  val fingerprint: String,
  val changed: Boolean,
  val message: String,
)
