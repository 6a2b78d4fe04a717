/*
 * Carries a review decision string, plus a reason that defaults to empty.
 */
package cz.valrator.kontrola.data

data class FundraisingReviewRequest(
    val decision: String,
    val reason: String = "",
)
