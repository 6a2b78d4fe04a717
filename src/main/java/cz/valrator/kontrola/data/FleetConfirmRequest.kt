/*
 * Request body with a single confirm flag that defaults to true.
 */
package cz.valrator.kontrola.data

data class FleetConfirmRequest(val confirm: Boolean = true)
