/*
 * Wraps the view model's submitReview call as a reusable suspend function value.
 */
package app.ui2

val runSubmitReview: suspend (CreationViewModel) -> Unit = { it.submitReview() }
