/*
 * Wraps the single reason string that accompanies an entitlement restore.
 */
package cz.valrator.kontrola.data

data class EntitlementRestoreRequest(
    val reason: String,
)
