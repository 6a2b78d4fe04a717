/*
 * One labelled line of a review section: a label and its value text.
 */
package cz.valrator.kontrola.data

data class CreationReviewRowDto(
    val label: String,
    val value: String
)
