/*
 * Holds a Gson payload with a single `action` string, serialized under the key `action`.
 */
package cz.valrator.kontrola.data

data class ManagedRecurringStateRequest(
    val action: String,
)
