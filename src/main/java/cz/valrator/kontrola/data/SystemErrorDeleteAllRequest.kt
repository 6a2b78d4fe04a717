/*
 * Request body with a single confirm flag, true unless set otherwise.
 */
package cz.valrator.kontrola.data

data class SystemErrorDeleteAllRequest(val confirm: Boolean = true)
