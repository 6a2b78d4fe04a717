/*
 * Pairs a public external booking action's label with its URL.
 */
package app.ui2

data class PublicExternalBookingAction(val label: String, val url: String)
