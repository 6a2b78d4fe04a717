/*
 * Pairs a date with an error message from a schedule preview.
 */
package cz.valrator.kontrola.data

data class ManagedRecurringPreviewErrorDto(
    val date: String,
    val message: String,
)
