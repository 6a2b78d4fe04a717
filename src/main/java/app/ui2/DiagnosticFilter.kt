package app.ui2

/**
 * Položka filtru diagnostiky: hodnota a zobrazovaný popisek.
 */
internal data class DiagnosticFilter(val value: String, val label: String)
