/*
 * Holds a single refresh string as the whole content of the request.
 */
package cz.valrator.kontrola.data

data class RefreshRequest(
    val refresh: String,
)
