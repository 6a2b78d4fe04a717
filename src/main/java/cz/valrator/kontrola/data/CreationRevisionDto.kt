/*
 * Carries a single draft revision number returned by creation calls.
 */
package cz.valrator.kontrola.data

data class CreationRevisionDto(
    val revision: Int
)
