/*
 * Holds a required access string and an optional refresh string that may be null.
 */
package cz.valrator.kontrola.data

data class RefreshResponse(
    val access: String,
    val refresh: String?,
)
