/*
 * Wraps a single status string; being a data class, it compares by value.
 */
package cz.valrator.kontrola.data

data class InterestStatusRequest(
    val status: String,
)
