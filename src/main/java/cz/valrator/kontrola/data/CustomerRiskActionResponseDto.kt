/*
 * Response that carries only the server's message after a risk action.
 */
package cz.valrator.kontrola.data

data class CustomerRiskActionResponseDto(
    val message: String,
)
