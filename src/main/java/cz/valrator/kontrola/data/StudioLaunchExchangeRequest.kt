/*
 * Wraps the single token string of a launch exchange request.
 */
package cz.valrator.kontrola.data

data class StudioLaunchExchangeRequest(val token: String)
