package cz.valrator.kontrola.data

/**
 * The fingerprint identifies this preview; it is sent back to confirm the export of exactly what
 * was shown.
 */
data class CreationExportPreviewDto(val content: X4.i, val documents: X4.i, val instructions: String, val fingerprint: String)
