/*
 * Wraps one action name as a plain string.
 */
package cz.valrator.kontrola.data

data class RegularLineActionRequest(val action: String)
