/*
 * Request body with a status string and a reason that defaults to empty.
 */
package cz.valrator.kontrola.data

data class FundraisingVisibilityRequest(
    val status: String,
    val reason: String = ""
)
