/*
 * A request body carrying a single confirm flag, which defaults to true.
 */
package cz.valrator.kontrola.data

data class RegularLineConfirmRequest(
    val confirm: Boolean = true,
)
