/*
 * Request body whose confirm flag is true unless the caller passes false.
 */
package cz.valrator.kontrola.data

data class ConfirmRequest(val confirm: Boolean = true)
