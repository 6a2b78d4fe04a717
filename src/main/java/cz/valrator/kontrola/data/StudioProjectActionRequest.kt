/*
 * Holds one action string, with data-class equality and copy.
 */
package cz.valrator.kontrola.data

data class StudioProjectActionRequest(
    val action: String
)
