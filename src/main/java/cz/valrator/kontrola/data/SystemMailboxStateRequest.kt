/*
 * Holds the single state string that this request carries.
 */
package cz.valrator.kontrola.data

data class SystemMailboxStateRequest(
    val state: String,
)
