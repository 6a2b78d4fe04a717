/*
 * Holds only a token string for a project lock request.
 */
package cz.valrator.kontrola.data

data class StudioProjectLockRequest(
    val token: String
)
