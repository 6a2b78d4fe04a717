/*
 * Pairs a manual mail result's state text with its detail text.
 */
package app.ui2

internal data class ManualMailOutcome(val state: String, val detail: String)
