/*
 * A titled group of label and value rows for a creation review.
 */
package cz.valrator.kontrola.data

data class CreationReviewSectionDto(
    val title: String,
    val rows: List<CreationReviewRowDto>
)
