/*
 * Carries the fields for creating a print document: only title is required, and the other four
 * fields fall back to fixed string defaults.
 */
package cz.valrator.kontrola.data

data class StudioPrintDocumentCreateRequest(
    val title: String,
    val scope: String = "own",
    val format: String = "a4-poster",
    val sides: String = "single",
    val imposition: String = "none",
)
