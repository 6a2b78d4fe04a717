/*
 * Access and refresh tokens as one value, compared whole during token swaps.
 */
package cz.valrator.kontrola.data

internal data class SessionTokenState(
    val access: String? = null,
    val refresh: String? = null
)
