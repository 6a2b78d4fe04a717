/*
 * Counts in the reply to emptying trash: purged, failed and skipped items.
 */
package cz.valrator.kontrola.data

data class TrashEmptyResponseDto(
    val purged: Int,
    val failed: Int,
    val skipped: Int,
)
